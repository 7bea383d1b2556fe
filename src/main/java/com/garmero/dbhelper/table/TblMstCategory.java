/*
 * Reads the categories of one language from MST_Category into BeanCategory objects. Callers reach
 * it through the instance that getInstance creates lazily and then reuses. getCategory runs one
 * query on the readable database from DBHelper, copies each row into a bean, closes the cursor and
 * returns the list.
 */
package com.garmero.dbhelper.table;

import android.database.Cursor;

import com.garmero.bean.BeanCategory;
import com.garmero.dbhelper.DBHelper;

import java.util.ArrayList;

/**
 * <h1>TblMstCategory</h1>
 * <p>
 * <b>Used </b> to define manage Category
 */
public class TblMstCategory extends DBHelper {

    private static final String TBL_MST_CATEGORY = "MST_Category";

    // Table columns name
    private static final String COLUMN_CATEGORYID = "CategoryID";
    private static final String COLUMN_CATEGORYNAME = "CategoryName";
    private static final String COLUMN_LANGUAGEID = "LanguageID";
    private static final String COLUMN_CATEGORYURL = "CategoryURL";
    private static final String COLUMN_DESCRIPTION = "Description";
    private static final String COLUMN_SEQUENCE = "Sequence";

    /**
     * Null until the first getInstance call, then reused by every later call.
     */
    public static TblMstCategory instance;


    /**
     * <h1>getInstance</h1>
     * <p>
     * <b>Used </b> to getInstance of TblMstCategory
     *
     * @return TblMstCategory
     */

    public static TblMstCategory getInstance() {
        if (instance == null)
            instance = new TblMstCategory();
        return instance;
    }

    /**
     * <h1>getCategory</h1>
     * <p>
     * <b>Used </b> to getCategory
     *
     * @param languageID -  int languageID
     */

    public ArrayList<BeanCategory> getCategory(int languageID) {
        ArrayList<BeanCategory> beanAllCategories = new ArrayList<>();
        // The int id is quoted into the WHERE text, so languageID 2 yields LanguageID='2'. Rows
        // come back in ascending Sequence order, and the list keeps that order.
        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TBL_MST_CATEGORY + " where " + COLUMN_LANGUAGEID + "='" + languageID + "' ORDER BY Sequence", null);
        // A fresh cursor sits before its first row, so moveToFirst must run before the do-while.
        // With zero rows the loop is skipped and an empty list is returned.
        if (cursor.getCount() != 0) {

            cursor.moveToFirst();
            do {
                BeanCategory category = new BeanCategory();
                // Only LanguageID, CategoryID and CategoryName are copied; the URL, Description
                // and Sequence of each bean keep their defaults.
                category.setLanguageID(cursor.getInt(cursor.getColumnIndex(COLUMN_LANGUAGEID)));
                category.setCategoryID(cursor.getInt(cursor.getColumnIndex(COLUMN_CATEGORYID)));
                category.setCategoryName(cursor.getString(cursor.getColumnIndex(COLUMN_CATEGORYNAME)));
                beanAllCategories.add(category);
            } while (cursor.moveToNext());
        }
        // Runs on both the empty and the filled path, so the cursor is released before the list is
        // returned.
        cursor.close();
        return beanAllCategories;
    }
}

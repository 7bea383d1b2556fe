/*
 * Reads every row of MST_Language into BeanLanguage objects, with no filter. Callers reach it
 * through the instance that getInstance creates lazily and then reuses. getLanguage queries the
 * readable database from DBHelper, copies each row into a bean in Sequence order, closes the
 * cursor and returns the list. An empty table gives an empty list.
 */
package com.garmero.dbhelper.table;

import android.database.Cursor;

import com.garmero.bean.BeanLanguage;
import com.garmero.dbhelper.DBHelper;

import java.util.ArrayList;

/**
 * <h1>TblMstLanguage</h1>
 * <p>
 * <b>Used </b> to define manage Language
 */

public class TblMstLanguage extends DBHelper {

    private static final String TBL_MST_LANGUAGE = "MST_Language";

    // Table columns name
    private static final String COLUMN_LANGUAGEID = "LanguageID";
    private static final String COLUMN_LANGUAGENAME = "LanguageName";
    private static final String COLUMN_LANGUAGEURL = "LanguageURL";
    private static final String COLUMN_LANGUAGEICON = "LanguageIcon";
    private static final String COLUMN_DESCRIPTION = "Description";
    private static final String COLUMN_SEQUENCE = "Sequence";

    /**
     * Null until the first getInstance call, then returned to every caller.
     */
    public static TblMstLanguage instance;


    /**
     * <h1>getInstance</h1>
     * <p>
     * <b>Used </b> to getInstance of TblMstLanguage
     *
     * @return TblMstLanguage
     */
    public static TblMstLanguage getInstance() {
        if (instance == null)
            instance = new TblMstLanguage();
        return instance;
    }

    /**
     * <h1>getLanguage</h1>
     * <p>
     * <b>Used </b> to getLanguage
     */
    public ArrayList<BeanLanguage> getLanguage() {
        ArrayList<BeanLanguage> beanLanguages = new ArrayList<>();
        // Without a WHERE clause every language is returned, sorted by ascending Sequence.
        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TBL_MST_LANGUAGE + " ORDER BY Sequence", null);
        if (cursor.getCount() != 0) {
            // Needed because a new cursor sits before the first row. With zero rows this branch is
            // skipped and the list stays empty.
            cursor.moveToFirst();
            do {
                BeanLanguage language = new BeanLanguage();
                // Copies five columns: LanguageID, LanguageName, LanguageURL, LanguageIcon and
                // Description. Sequence is used only to order the rows and is left unset on the
                // bean.
                language.setLanguageID(cursor.getInt(cursor.getColumnIndex(COLUMN_LANGUAGEID)));
                language.setLanguageName(cursor.getString(cursor.getColumnIndex(COLUMN_LANGUAGENAME)));
                language.setLanguageURL(cursor.getString(cursor.getColumnIndex(COLUMN_LANGUAGEURL)));
                language.setLanguageIcon(cursor.getString(cursor.getColumnIndex(COLUMN_LANGUAGEICON)));
                language.setDescription(cursor.getString(cursor.getColumnIndex(COLUMN_DESCRIPTION)));
                beanLanguages.add(language);
            } while (cursor.moveToNext());
        }
        // Closed on both paths before returning, so no cursor stays open after the call.
        cursor.close();
        return beanLanguages;
    }
}

/*
 * Reads the programs that match a given language, category and topic from MST_Program into
 * BeanProgram objects. Callers reach it through the instance that getInstance creates lazily and
 * then reuses. getProgram runs one query on the readable database from DBHelper, copies the id,
 * name, code and output of each row, closes the cursor and returns the list.
 */
package com.garmero.dbhelper.table;

import android.database.Cursor;

import com.garmero.bean.BeanProgram;
import com.garmero.dbhelper.DBHelper;

import java.util.ArrayList;

/**
 * <h1>TblMstProgram</h1>
 * <p>
 * <b>Used </b> to define manage Program
 */

public class TblMstProgram extends DBHelper {

    private static final String TBL_MST_PROGRAM = "MST_Program";

    // Table columns name
    private static final String COLUMN_PROGRAMID = "ProgramID";
    private static final String COLUMN_PROGRAMNAME = "ProgramName";
    private static final String COLUMN_CATEGORYID = "CategoryID";
    private static final String COLUMN_LANGUAGEID = "LanguageID";
    private static final String COLUMN_TOPICID = "TopicID";
    private static final String COLUMN_PROGRAMURL = "ProgramURL";
    private static final String COLUMN_PROGRAMCODE = "ProgramCode";
    private static final String COLUMN_PROGRAMOUTPUT = "ProgramOutput";
    private static final String COLUMN_SEQUENCE = "Sequence";
    private static final String COLUMN_DESCRIPTION = "Description";

    /**
     * Null until the first getInstance call, then reused for every later call.
     */
    public static TblMstProgram instance;


    /**
     * <h1>getInstance</h1>
     * <p>
     * <b>Used </b> to getInstance of TblMstProgram
     *
     * @return TblMstProgram
     */

    public static TblMstProgram getInstance() {
        if (instance == null)
            instance = new TblMstProgram();
        return instance;
    }

    /**
     * <h1>getProgram</h1>
     * <p>
     * <b>Used </b> to getProgram
     *
     * @param languageID -  int languageID
     * @param categoryID -  int categoryID
     * @param topicID    -  int topicID
     */
    public ArrayList<BeanProgram> getProgram(int languageID, int categoryID, int topicID) {
        ArrayList<BeanProgram> beanProgramList = new ArrayList<>();
        // All three ids must match; languageID 1, categoryID 3 and topicID 7 give LanguageID='1'
        // AND CategoryID='3' AND TopicID='7'. There is no ORDER BY, so row order is whatever
        // SQLite returns, unlike the category and topic queries.
        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TBL_MST_PROGRAM + " where " + COLUMN_LANGUAGEID + "='" + languageID + "' AND " + COLUMN_CATEGORYID + "='" + categoryID + "' AND " + COLUMN_TOPICID + "='" + topicID + "'"
                , null);
        // Any id without a match yields zero rows, so this branch is skipped and an empty list is
        // returned.
        if (cursor.getCount() != 0) {

            // A new cursor starts before the first row, so it must be positioned before the
            // do-while reads from it.
            cursor.moveToFirst();
            do {
                BeanProgram program = new BeanProgram();
                // Only these four fields are copied. The ids used in the filter, along with URL,
                // Sequence and Description, are not set on the bean.
                program.setProgramID(cursor.getInt(cursor.getColumnIndex(COLUMN_PROGRAMID)));
                program.setProgramName(cursor.getString(cursor.getColumnIndex(COLUMN_PROGRAMNAME)));
                program.setProgramCode(cursor.getString(cursor.getColumnIndex(COLUMN_PROGRAMCODE)));
                program.setProgramOutput(cursor.getString(cursor.getColumnIndex(COLUMN_PROGRAMOUTPUT)));
                beanProgramList.add(program);
            } while (cursor.moveToNext());
        }
        // Reached on both paths, so the cursor is closed before the list is returned.
        cursor.close();
        return beanProgramList;
    }
}

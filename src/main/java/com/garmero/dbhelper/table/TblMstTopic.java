/*
 * Reads the topics for one language and category from MST_Topic into BeanTopic objects. Callers
 * reach it through the instance that getInstance creates lazily and then reuses. getTopics runs
 * one query on the readable database from DBHelper, copies each row into a bean in Sequence order,
 * closes the cursor and returns the list, which is empty when nothing matches.
 */
package com.garmero.dbhelper.table;

import android.database.Cursor;

import com.garmero.bean.BeanTopic;
import com.garmero.dbhelper.DBHelper;

import java.util.ArrayList;

/**
 * <h1>TblMstTopic</h1>
 * <p>
 * <b>Used </b> to define manage Topic
 */

public class TblMstTopic extends DBHelper {

    private static final String TBL_MST_TOPIC = "MST_Topic";

    // Table columns name
    private static final String COLUMN_TOPICID = "TopicID";
    private static final String COLUMN_TOPICNAME = "TopicName";
    private static final String COLUMN_TOPICURL = "TopicURL";
    private static final String COLUMN_LANGUAGEID = "LanguageID";
    private static final String COLUMN_CATEGORYID = "CategoryID";
    private static final String COLUMN_DESCRIPTION = "Description";
    private static final String COLUMN_SEQUENCE = "Sequence";
    /**
     * Null until the first getInstance call, then returned to every caller.
     */
    public static TblMstTopic instance;


    /**
     * <h1>getInstance</h1>
     * <p>
     * <b>Used </b> to getInstance of TblMstTopic
     *
     * @return TblMstTopic
     */
    public static TblMstTopic getInstance() {
        if (instance == null)
            instance = new TblMstTopic();

        return instance;
    }

    /**
     * <h1>getTopics</h1>
     * <p>
     * <b>Used </b> to getTopics
     *
     * @param languageID -  int languageID
     * @param categoryID -  int categoryID
     */

    public ArrayList<BeanTopic> getTopics(int languageID, int categoryID) {
        ArrayList<BeanTopic> beanTopics = new ArrayList<>();
        // Both ids are quoted into the WHERE text; languageID 1 and categoryID 4 give
        // LanguageID='1' AND CategoryID='4'. Matches are sorted by ascending Sequence.
        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TBL_MST_TOPIC + " where " + COLUMN_LANGUAGEID + "='" + languageID + "' AND " + COLUMN_CATEGORYID + "='" + categoryID + "' ORDER BY Sequence", null);
        // With zero rows the loop is skipped and an empty list is returned. Otherwise moveToFirst
        // moves the cursor off its starting position before the first read.
        if (cursor.getCount() != 0) {

            cursor.moveToFirst();
            do {
                BeanTopic topic = new BeanTopic();
                // Copies LanguageID, TopicID, TopicName and CategoryID. TopicURL, Description and
                // Sequence keep their defaults on each bean.
                topic.setLanguageID(cursor.getInt(cursor.getColumnIndex(COLUMN_LANGUAGEID)));
                topic.setTopicID(cursor.getInt(cursor.getColumnIndex(COLUMN_TOPICID)));
                topic.setTopicName(cursor.getString(cursor.getColumnIndex(COLUMN_TOPICNAME)));
                topic.setCategoryID(cursor.getInt(cursor.getColumnIndex(COLUMN_CATEGORYID)));

                beanTopics.add(topic);
            } while (cursor.moveToNext());
        }
        // Runs on both paths, so the cursor is released before the list is returned.
        cursor.close();
        return beanTopics;
    }
}

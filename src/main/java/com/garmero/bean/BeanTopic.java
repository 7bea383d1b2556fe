/*
 * Holds one topic record as plain mutable data, filled through setters and read back through
 * getters. No value is validated, so int fields stay 0 and String fields stay null until their
 * setter runs.
 */
package com.garmero.bean;

public class BeanTopic {

    private int CategoryID;
    private String Description;
    private int LanguageID;
    private int Sequence;
    private int TopicID;
    private String TopicName;
    private String TopicURL;

    public int getCategoryID() {
        return CategoryID;
    }

    public String getDescription() {
        return Description;
    }

    public int getLanguageID() {
        return LanguageID;
    }

    /**
     * TblMstTopic.getTopics sets only LanguageID, TopicID, TopicName and CategoryID. Its beans
     * return 0 here, and null for Description and TopicURL.
     */
    public int getSequence() {
        return Sequence;
    }

    public int getTopicID() {
        return TopicID;
    }

    public String getTopicName() {
        return TopicName;
    }

    public String getTopicURL() {
        return TopicURL;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setLanguageID(int languageID) {
        LanguageID = languageID;
    }

    public void setSequence(int sequence) {
        Sequence = sequence;
    }

    public void setTopicID(int topicID) {
        TopicID = topicID;
    }

    public void setTopicName(String topicName) {
        TopicName = topicName;
    }

    public void setTopicURL(String topicURL) {
        TopicURL = topicURL;
    }


}

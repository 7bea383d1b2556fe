/*
 * Holds one program record as plain mutable data, filled through setters and read back through
 * getters. No value is checked or copied, and nothing ties the category, language and topic ids
 * together. Int fields stay 0 and String fields stay null until their setter runs.
 */
package com.garmero.bean;

public class BeanProgram {

    private int CategoryID;
    private String Description;
    private int LanguageID;
    private String ProgramCode;
    private int ProgramID;
    private String ProgramName;
    private String ProgramOutput;
    private String ProgramURL;
    private int Sequence;
    private int TopicID;

    /**
     * TblMstProgram.getProgram sets only ProgramID, ProgramName, ProgramCode and ProgramOutput. In
     * its beans this id, LanguageID and TopicID read 0, and the URL and Description read null,
     * although the query matched on those ids.
     */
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
     * Holds the text read from the ProgramCode column unchanged; the getter hands back that same
     * String.
     */
    public String getProgramCode() {
        return ProgramCode;
    }

    public int getProgramID() {
        return ProgramID;
    }

    public String getProgramName() {
        return ProgramName;
    }

    public String getProgramOutput() {
        return ProgramOutput;
    }

    public String getProgramURL() {
        return ProgramURL;
    }

    /**
     * Never set by getProgram, so its beans return 0 here.
     */
    public int getSequence() {
        return Sequence;
    }

    public int getTopicID() {
        return TopicID;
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

    public void setProgramCode(String programCode) {
        ProgramCode = programCode;
    }

    public void setProgramID(int programID) {
        ProgramID = programID;
    }

    public void setProgramName(String programName) {
        ProgramName = programName;
    }

    public void setProgramOutput(String programOutput) {
        ProgramOutput = programOutput;
    }

    public void setProgramURL(String programURL) {
        ProgramURL = programURL;
    }

    public void setSequence(int sequence) {
        Sequence = sequence;
    }

    public void setTopicID(int topicID) {
        TopicID = topicID;
    }
}

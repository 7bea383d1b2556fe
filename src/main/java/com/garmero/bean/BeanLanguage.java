/*
 * Holds one language record as plain mutable data, filled through setters and read back through
 * getters. Nothing is validated or copied, so int fields stay 0 and String fields stay null until
 * their setter runs.
 */
package com.garmero.bean;

public class BeanLanguage {

    private String Description;
    private int LanguageID;
    private String LanguageIcon;
    private String LanguageName;
    private String LanguageURL;
    private int Sequence;

    public String getDescription() {
        return Description;
    }

    public int getLanguageID() {
        return LanguageID;
    }

    /**
     * Returned exactly as TblMstLanguage.getLanguage read it from the LanguageIcon column.
     */
    public String getLanguageIcon() {
        return LanguageIcon;
    }

    public String getLanguageName() {
        return LanguageName;
    }

    public String getLanguageURL() {
        return LanguageURL;
    }

    /**
     * getLanguage sets every field but this one, so its beans report 0 here while arriving in
     * Sequence order.
     */
    public int getSequence() {
        return Sequence;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setLanguageID(int languageID) {
        LanguageID = languageID;
    }

    public void setLanguageIcon(String languageIcon) {
        LanguageIcon = languageIcon;
    }

    public void setLanguageName(String languageName) {
        LanguageName = languageName;
    }

    public void setLanguageURL(String languageURL) {
        LanguageURL = languageURL;
    }

    public void setSequence(int sequence) {
        Sequence = sequence;
    }
}

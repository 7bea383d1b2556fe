/*
 * Holds one category record as plain mutable data, filled through setters and read back through
 * getters. No constructor or setter checks a value, so int fields stay 0 and String fields stay
 * null until their setter runs.
 */
package com.garmero.bean;

public class BeanCategory {

    /**
     * TblMstCategory.getCategory sets only this field, CategoryName and LanguageID on the beans it
     * builds.
     */
    private int CategoryID;
    private String CategoryName;
    private String CategoryURL;
    private String Description;
    private int LanguageID;
    private int Sequence;

    public int getCategoryID() {
        return CategoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getCategoryURL() {
        return CategoryURL;
    }

    public String getDescription() {
        return Description;
    }

    public int getLanguageID() {
        return LanguageID;
    }

    /**
     * getCategory never sets Sequence, so its beans return 0 here even though their rows were
     * sorted by it.
     */
    public int getSequence() {
        return Sequence;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setCategoryURL(String categoryURL) {
        CategoryURL = categoryURL;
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


}

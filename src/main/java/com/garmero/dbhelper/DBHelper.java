/*
 * Opens the SQLite database named and versioned in Constant through SQLiteAssetHelper, using the
 * app-wide instance as Context.
 */
package com.garmero.dbhelper;

import com.garmero.AppController;
import com.garmero.utility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DBHelper extends SQLiteAssetHelper {

    public DBHelper() {
        super(AppController.getInstance(), Constant.DB_NAME, null, Constant.DB_VERSION);
    }
}

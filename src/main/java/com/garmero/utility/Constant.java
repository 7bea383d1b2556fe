/*
 * Compile-time constants, so classes that read them inline the values when compiled.
 */
package com.garmero.utility;

/**
 * Database settings read by DBHelper. The database ships as assets/databases/DB_NAME.
 */
public class Constant {

    public static final String DB_NAME = "programs.db";
    public static final int DB_VERSION = 1;
}

/*
 * Keeps the running Application in a public static field set in onCreate, so getInstance returns
 * null until then.
 */
package com.garmero;

import android.app.Application;

public class AppController extends Application {

    public static AppController instance;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

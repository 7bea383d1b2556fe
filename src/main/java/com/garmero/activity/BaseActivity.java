package com.garmero.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: an AppCompatActivity, for the support action bar and fragment
 * manager.
 */
public class BaseActivity extends AppCompatActivity {
}

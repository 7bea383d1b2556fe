/*
 * Shows the languages from the TblMstLanguage singleton in a two-column grid. onCreate sets the
 * layout and the portrait lock, then init binds the RecyclerView and gives it its layout manager.
 * Only after that does setLanguage load the list and attach an AdapterLanguage built with the
 * list_language row layout. The order matters, because setLanguage sets the adapter on the view
 * that init looked up.
 */
package com.garmero.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmero.R;
import com.garmero.adapter.AdapterLanguage;
import com.garmero.bean.BeanLanguage;
import com.garmero.dbhelper.table.TblMstLanguage;

import java.util.ArrayList;

/**
 * Lists every language of the database as an icon with its name.
 */
public class ActivityDashboard extends BaseActivity {

    public RecyclerView recyclerView;
    public AdapterLanguage adapter;
    public ArrayList<BeanLanguage> languages;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Keep view in portrate mode
        init();
        setLanguage();
    }

    private void init() {
        recyclerView = findViewById(R.id.dashboard_rv_language);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    private void setLanguage() {
        languages = TblMstLanguage.getInstance().getLanguage();
        adapter = new AdapterLanguage(languages, this, R.layout.list_language);
        recyclerView.setAdapter(adapter);
    }
}

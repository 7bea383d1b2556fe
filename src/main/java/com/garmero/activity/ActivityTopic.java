/*
 * Lists the topics of one category in one language, chosen by LanguageID and CategoryID from the
 * intent, in a RecyclerView that a search box filters. onCreate reads the extras before it builds
 * the list, because setTopic queries with both ids and fills the RecyclerView that init creates.
 * If the query returns nothing, the screen toasts and finishes, and the adapter stays null.
 */
package com.garmero.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmero.R;
import com.garmero.adapter.AdapterTopic;
import com.garmero.bean.BeanTopic;
import com.garmero.dbhelper.table.TblMstTopic;

import java.util.ArrayList;

public class ActivityTopic extends BaseActivity {

    public RecyclerView recyclerView;
    public AdapterTopic adapter;

    public int languageId, categoryId;

    public String categoryName;
    public ArrayList<BeanTopic> topics;




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Keep view in portrate mode

        setActionBarContent();
        init();
        setTopic();
    }


    private void setActionBarContent() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);


        //Bundle get
        languageId = getIntent().getIntExtra("LanguageID", 0);
        // Both ids default to 0 when their extras are absent, and setTopic queries with them as
        // they are.
        categoryId = getIntent().getIntExtra("CategoryID", 0);
        categoryName = getIntent().getStringExtra("CategoryName");

        // For example, CategoryName "Loops" gives "Loops Programs", and a missing name gives "null
        // Programs".
        setTitle(categoryName + " Programs");

    }

    private void init() {
        // Enter animation for this screen, mirrored in onSupportNavigateUp.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

        recyclerView = findViewById(R.id.topic_rv_topic);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    private void setTopic() {
        topics = TblMstTopic.getInstance().getTopics(languageId, categoryId);

        // An empty result closes the screen; topics still holds the empty list, which the search
        // listener checks.
        if (topics.isEmpty()) {
            Toast.makeText(this, "Opss sorry", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            adapter = new AdapterTopic(topics, this, R.layout.list_topic);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_serch, menu);

        MenuItem menuItem = menu.findItem(R.id.action_serch);
        SearchView searchView = (SearchView) menuItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Guards against the null adapter left by an empty load; otherwise every change of
                // the query text goes to the adapter's filter.
                if (topics.isEmpty()) {
                    Toast.makeText(ActivityTopic.this, "Opss sorry", Toast.LENGTH_SHORT).show();
                } else {
                    adapter.getFilter().filter(s);
                }
                return false;
            }
        });


        // Returning true makes the search menu appear.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // below statement finish current activity and go back to previous activity
        finish();
        // After finish(), so the slide pair applies to leaving this screen.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        return true;
    }
}

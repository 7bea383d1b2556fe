/*
 * Lists the categories of one language, chosen by the intent's LanguageID, in a RecyclerView with
 * a search box that filters the entries. onCreate reads the extras, then sets up the RecyclerView,
 * then loads the list. That order must stay, because the load needs both languageId and
 * recyclerView. When the language has no categories, the screen toasts and closes itself, and the
 * adapter is never created.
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
import com.garmero.adapter.AdapterCategory;
import com.garmero.bean.BeanCategory;
import com.garmero.dbhelper.table.TblMstCategory;

import java.util.ArrayList;

public class ActivityCategory extends BaseActivity {

    public RecyclerView recyclerView;
    public AdapterCategory adapter;
    public ArrayList<BeanCategory> categories;

    public int languageId;
    public String languageName;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Keep view in portrate mode
        setActionBarContent();
        init();
        setCategory();

    }


    private void setActionBarContent() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);


        //Bundle get
        languageName = getIntent().getStringExtra("LanguageName");
        // Defaults to 0 when the extra is missing; setCategory queries with this value.
        languageId = getIntent().getIntExtra("LanguageID", 0);

        // For example, LanguageName "Java" gives the title "Java Language Topics", and a missing
        // name gives "null Language Topics".
        setTitle(languageName + " Language Topics");

    }

    private void init() {

        // Sets this screen's enter animation; onSupportNavigateUp plays the mirrored pair on exit.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

        recyclerView = findViewById(R.id.category_rv_category);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    private void setCategory() {
        categories = TblMstCategory.getInstance().getCategory(languageId);

        // With no rows the adapter stays null; the search listener checks this same list before it
        // touches the adapter.
        if (categories.isEmpty()) {
            Toast.makeText(this, "Opss sorry", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            adapter = new AdapterCategory(categories,this, R.layout.view_row_item_category);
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
                // Returns false so the SearchView keeps its default submit handling; filtering has
                // already happened on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each change hands the whole query to the adapter's filter; the empty check keeps
                // the null adapter left by an empty load from being used.
                if (categories.isEmpty()) {
                    Toast.makeText(ActivityCategory.this, "Opss sorry", Toast.LENGTH_SHORT).show();
                } else {
                    adapter.getFilter().filter(s);
                }
                return false;
            }
        });


        // Returning true makes the menu with the search item appear.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // below statement finish current activity and go back to previous activity
        finish();
        // Comes after finish() so this slide pair applies to leaving this screen.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        return true;
    }
}

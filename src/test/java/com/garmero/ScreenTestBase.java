/*
 * Base for the Robolectric screen tests. Its @Before clears the table singletons, and its helpers
 * read a RecyclerView's visible rows as text, build an activity's options menu to reach its
 * SearchView, and pump the main looper while results arrive from another thread.
 */
package com.garmero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.garmero.dbhelper.table.TblMstCategory;
import com.garmero.dbhelper.table.TblMstLanguage;
import com.garmero.dbhelper.table.TblMstProgram;
import com.garmero.dbhelper.table.TblMstTopic;

import org.junit.Before;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up of the screen tests: each test gets a new Application, so the table singletons
 * must not keep the helper of an earlier one.
 */
public abstract class ScreenTestBase {

    @Before
    public void forgetTables() {
        // Every table the screens read must be listed here, or it keeps its object from an earlier
        // test.
        TblMstLanguage.instance = null;
        TblMstCategory.instance = null;
        TblMstTopic.instance = null;
        TblMstProgram.instance = null;
    }

    /** The text of each row that the list shows, its TextViews joined by a space. */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only attached children are read, so rows not laid out or scrolled away are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i)).trim());
        }
        return rows;
    }

    /**
     * Walks the tree depth-first; each TextView adds its text plus a space, and other leaves add
     * nothing. For example, TextViews "1." and "Basics" give "1. Basics " before rows trims it.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** The search action's view, from the activity's own options menu. */
    public static SearchView searchView(Activity activity) {
        // A fresh MenuBuilder receives the inflated menu, so the action view is reached without
        // opening any menu.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return (SearchView) menu.findItem(R.id.action_serch).getActionView();
    }

    /** Runs the main looper until the condition holds, for work that a background thread posts. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds of 10 ms of real sleep plus 10 ms of looper time, about two
        // seconds, then returns quietly and leaves the caller's assertion to fail.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}

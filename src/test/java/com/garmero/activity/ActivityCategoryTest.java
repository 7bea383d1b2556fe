/*
 * Drives ActivityCategory with the LanguageID and LanguageName extras against the bundled data. It
 * checks the title and the numbered rows for language 1, the extras handed to ActivityTopic when a
 * row is tapped, the toast and close for a language without categories, and the case-insensitive
 * search filter.
 */
package com.garmero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.garmero.R;
import com.garmero.ScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ActivityCategoryTest extends ScreenTestBase {

    /**
     * setup brings the activity to resumed, so its list is bound and any toast or finish from
     * onCreate has already happened.
     */
    private static ActivityCategory start(int languageId, String languageName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCategory.class)
                .putExtra("LanguageID", languageId)
                .putExtra("LanguageName", languageName);
        return Robolectric.buildActivity(ActivityCategory.class, intent).setup().get();
    }

    @Test
    public void listsTheCategoriesOfTheLanguageAndOpensTheTappedOne() {
        ActivityCategory activity = start(1, "C");
        RecyclerView list = activity.findViewById(R.id.category_rv_category);

        assertEquals("C Language Topics", activity.getTitle().toString());
        // Rows are numbered by their position in the list, not by CategoryID.
        assertEquals(Arrays.asList("1. Basics", "2. Loops"), rows(list));

        // Tapping the second row passes its CategoryID 2 and its bare name on, with the language
        // id carried over from the incoming intent.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityTopic.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("LanguageID", 0));
        assertEquals(2, started.getIntExtra("CategoryID", 0));
        assertEquals("Loops", started.getStringExtra("CategoryName"));

        // Up navigation is handled by the activity and finishes it.
        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void languageWithoutCategoriesToastsAndCloses() {
        // Language 99 has no categories in the bundled data, so the activity toasts and finishes
        // at once.
        ActivityCategory activity = start(99, "Cobol");

        assertEquals("Opss sorry", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchNarrowsTheRowsIgnoringCaseAndAnEmptyQueryShowsAll() throws Exception {
        ActivityCategory activity = start(1, "C");
        RecyclerView list = activity.findViewById(R.id.category_rv_category);
        SearchView search = searchView(activity);

        // Filtering posts its result to the main looper, so waitFor pumps it until the count
        // changes; the single match is renumbered 1.
        search.setQuery("LOO", false);
        waitFor(() -> rows(list).size() == 1);
        assertEquals(Collections.singletonList("1. Loops"), rows(list));

        search.setQuery("", false);
        waitFor(() -> rows(list).size() == 2);
        assertEquals(Arrays.asList("1. Basics", "2. Loops"), rows(list));
    }
}

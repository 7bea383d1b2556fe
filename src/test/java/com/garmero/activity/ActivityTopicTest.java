/*
 * Drives ActivityTopic with LanguageID, CategoryID and CategoryName extras against the bundled
 * data. It checks the title built from the category name, the numbered topic rows, and the extras
 * handed to ActivityProgram on a tap. It also checks the toast and close when the pair of ids has
 * no topics, and the case-insensitive search filter.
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
public class ActivityTopicTest extends ScreenTestBase {

    /**
     * Each test builds a new intent, and setup resumes the activity so the list is bound before it
     * is read.
     */
    private static ActivityTopic start(int languageId, int categoryId, String categoryName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTopic.class)
                .putExtra("LanguageID", languageId)
                .putExtra("CategoryID", categoryId)
                .putExtra("CategoryName", categoryName);
        return Robolectric.buildActivity(ActivityTopic.class, intent).setup().get();
    }

    @Test
    public void listsTheTopicsOfTheCategoryAndOpensTheTappedOne() {
        ActivityTopic activity = start(1, 2, "Loops");
        RecyclerView list = activity.findViewById(R.id.topic_rv_topic);

        assertEquals("Loops Programs", activity.getTitle().toString());
        assertEquals(Arrays.asList("1. For Loop", "2. While Loop"), rows(list));

        // The second row, While Loop, carries TopicID 4, and both parent ids pass through
        // unchanged.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityProgram.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("LanguageID", 0));
        assertEquals(2, started.getIntExtra("CategoryID", 0));
        assertEquals(4, started.getIntExtra("TopicID", 0));
        assertEquals("While Loop", started.getStringExtra("TopicName"));

        // Up navigation is handled by the activity and finishes it.
        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void categoryOfAnotherLanguageHasNoTopicsToastsAndCloses() {
        // Category 5 paired with language 1 yields no topics, so topics are selected by both ids,
        // not by the category alone.
        ActivityTopic activity = start(1, 5, "Basics");

        assertEquals("Opss sorry", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchNarrowsTheRowsIgnoringCaseAndAnEmptyQueryShowsAll() throws Exception {
        ActivityTopic activity = start(1, 2, "Loops");
        RecyclerView list = activity.findViewById(R.id.topic_rv_topic);
        SearchView search = searchView(activity);

        // Upper-case WHILE still matches While Loop, and the surviving row is renumbered 1;
        // waitFor is needed because the filtered list arrives through the main looper.
        search.setQuery("WHILE", false);
        waitFor(() -> rows(list).size() == 1);
        assertEquals(Collections.singletonList("1. While Loop"), rows(list));

        // An empty query brings back both rows in their original order and numbering.
        search.setQuery("", false);
        waitFor(() -> rows(list).size() == 2);
        assertEquals(Arrays.asList("1. For Loop", "2. While Loop"), rows(list));
    }
}

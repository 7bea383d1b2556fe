/*
 * Opens ActivityDashboard on the bundled data and checks three things. The grid lists the
 * languages in sequence order, and the table still holds the description that the rows do not
 * show. The C icon has a drawable, and tapping it starts ActivityCategory with C's id and name.
 */
package com.garmero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmero.R;
import com.garmero.ScreenTestBase;
import com.garmero.dbhelper.table.TblMstLanguage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ActivityDashboardTest extends ScreenTestBase {

    @Test
    public void listsLanguagesInSequenceOrderAndOpensTheTappedOne() {
        ActivityDashboard activity = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.dashboard_rv_language);

        assertEquals(Arrays.asList("Python", "C", "Java"), rows(list));
        // Read from the table directly, because rows only yields the name, so no row TextView
        // shows the description.
        assertEquals("Python programs", TblMstLanguage.getInstance().getLanguage().get(0).getDescription());
        ImageView icon = list.getChildAt(1).findViewById(R.id.listLanguage_iv_languageIcon);
        assertNotNull(icon.getDrawable());

        // The click goes to the icon view itself, not the row.
        icon.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityCategory.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("LanguageID", 0));
        assertEquals("C", started.getStringExtra("LanguageName"));
    }
}

package com.garmero.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.garmero.R;
import com.garmero.ScreenTestBase;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityProgramTest extends ScreenTestBase {

    private static final String NAME = "Reverse a string with slicing";
    private static final String CODE = "text = \"Python\"\nprint(\"Original:\", text)\nprint(\"Reversed:\", text[::-1])\n";
    private static final String OUTPUT = "Original: Python\nReversed: nohtyP\n";

    private static ActivityProgram start(int topicId, String topicName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityProgram.class)
                .putExtra("LanguageID", 3)
                .putExtra("CategoryID", 6)
                .putExtra("TopicID", topicId)
                .putExtra("TopicName", topicName);
        return Robolectric.buildActivity(ActivityProgram.class, intent).setup().get();
    }

    private static String text(ActivityProgram activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProgramInTheInputAndOutputTabs() {
        ActivityProgram activity = start(11, "Reverse a String");

        assertEquals("Reverse a String", activity.getTitle().toString());
        TabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Input", tabs.getTabAt(0).getText().toString());
        assertEquals("Output", tabs.getTabAt(1).getText().toString());
        assertEquals(NAME, text(activity, R.id.program_tv_programName));
        assertEquals(CODE, text(activity, R.id.program_tv_programCode));
        assertEquals(OUTPUT, text(activity, R.id.program_tv_programOutput));
    }

    @Test
    public void withoutAProgramItToasts() {
        start(99, "Nothing");
        assertEquals("Opss sorry", ShadowToast.getTextOfLatestToast());
    }
}

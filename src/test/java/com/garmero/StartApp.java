/*
 * Resolves the app's launcher intent and starts that activity, then lets 5000 ms of main-looper
 * time pass so the splash delay fires. It then starts the activity the splash asked for and prints
 * that screen's class, its title and the rows of the first RecyclerView in its content view.
 */
package com.garmero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as the launcher does, in the Robolectric host, and prints the screen that shows
 * once the splash delay has passed. Run by name (README); not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends ScreenTestBase {

    @Test
    public void start() throws Exception {
        // The launcher entry comes from the manifest, so the first screen is whatever is declared
        // there.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.garmero");
        Activity splash = start(launch);
        // The storage permission request is recorded as a started activity too: only the one
        // that the splash delay starts is wanted.
        shadowOf(splash).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // If nothing was started within the 5000 ms this is null, and start then throws on the
        // null intent.
        Activity screen = start(shadowOf(splash).getNextStartedActivity());

        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Title: " + screen.getTitle());
        RecyclerView list = findList(screen.findViewById(android.R.id.content));
        for (String row : rows(list)) {
            System.out.println("  " + row);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is loaded by the intent's component name, so an intent without a component
        // throws here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static RecyclerView findList(View view) {
        // Searches depth-first and returns the first RecyclerView it meets, or null; rows would
        // then fail on null.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}

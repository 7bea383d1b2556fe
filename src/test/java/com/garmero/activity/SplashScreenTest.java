/*
 * Checks that SplashScreen starts ActivityDashboard and finishes exactly 5000 ms after setup. It
 * asks for READ_EXTERNAL_STORAGE with request code 1, and only while the permission is not
 * granted. When a rationale is due it shows an AlertDialog first, and it toasts the answer only
 * for request code 1. The main looper is paused, so the tests move time themselves and can land on
 * either side of the deadline.
 */
package com.garmero.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.app.AlertDialog;

import com.garmero.ScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest extends ScreenTestBase {

    private static final String[] READ = {Manifest.permission.READ_EXTERNAL_STORAGE};

    private static SplashScreen start() {
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    @Test
    public void opensTheDashboardAfterFiveSecondsAndFinishes() {
        // Clock readings before and after setup bound the moment the delay was posted, since setup
        // itself may advance the clock.
        long beforeStart = SystemClock.uptimeMillis();
        SplashScreen activity = start();
        long afterStart = SystemClock.uptimeMillis();
        // The permission request is recorded as a started activity and is cleared, so only the
        // dashboard intent can appear.
        shadowOf(activity).clearNextStartedActivities();

        // Idles to 1 ms before the earliest possible deadline: if posted between 100 and 120, it
        // idles 100 + 4999 − 120 = 4979 ms and lands at 5099, before any deadline of 5100 or
        // later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(beforeStart + 4999 - afterStart));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Then idles up to afterStart + 5000, the latest the deadline can be, so the dashboard
        // must have been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(afterStart + 5000 - SystemClock.uptimeMillis()));
        assertEquals(ActivityDashboard.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void asksForStorageOnlyWhileItIsNotGranted() {
        PermissionsRequest request = shadowOf(start()).getLastRequestedPermission();
        assertArrayEquals(READ, request.requestedPermissions);
        assertEquals(1, request.requestCode);

        // Once granted, a newly started splash makes no request at all.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void explainsFirstWhenARationaleIsDue() {
        Application app = RuntimeEnvironment.getApplication();
        // With a rationale due, the request waits until the dialog's positive button is pressed.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ[0], true);
        SplashScreen activity = start();
        assertNull(shadowOf(activity).getLastRequestedPermission());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(READ, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void showsThePermissionAnswer() {
        SplashScreen activity = start();

        activity.onRequestPermissionsResult(1, READ, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission GRANTED", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1, READ, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission DENIED", ShadowToast.getTextOfLatestToast());
        // An empty result array, as delivered when a request is cancelled, still toasts as denied.
        activity.onRequestPermissionsResult(1, READ, new int[0]);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Permission DENIED", ShadowToast.getTextOfLatestToast());

        // Request code 2 is ignored, so the toast count stays at 3.
        activity.onRequestPermissionsResult(2, READ, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(3, ShadowToast.shownToastCount());
    }
}

/*
 * Tests the app's entry. Launching through the package's launch intent shows the home tab with a
 * running timer and prints every counter. A first start with nothing saved opens the info form
 * once, creates the notification channel, asks for the notification permission, and on denial
 * offers the app's settings page.
 */
package com.renvolor.QuitSmoking;

import static com.renvolor.QuitSmoking.TestSupport.context;
import static com.renvolor.QuitSmoking.TestSupport.idleUntil;
import static com.renvolor.QuitSmoking.TestSupport.started;
import static com.renvolor.QuitSmoking.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

/** The start: `mvn test -Dtest=StartTest` is the README's command that starts the app and shows its Home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsHomeWithTheTimerCounting() throws Exception {
        // The launcher activity comes from the package manager's launch intent rather than being
        // named, so the test starts what the manifest declares.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        // asSubclass throws if the launch activity is not a MainActivity, since the rest of the
        // test relies on its views.
        MainActivity activity = (MainActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(MainActivity.class), launch).setup().get();

        idleUntil(() -> !text(activity, R.id.milisecond_count).isEmpty());
        String first = text(activity, R.id.milisecond_count);
        // Waiting for the milliseconds text to change shows the timer keeps updating, not just
        // that it was filled once.
        idleUntil(() -> !text(activity, R.id.milisecond_count).equals(first));

        assertEquals("Quit Smoking", activity.getSupportActionBar().getTitle());
        assertEquals("0", text(activity, R.id.year_count));
        // The figures are printed so that a run of this test shows the whole home screen.
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        String[] names = {"years", "months", "weeks", "days", "hours", "minutes", "seconds", "milliseconds",
                "lung health", "cigarettes not smoked", "money saved", "saved days", "saved hours", "saved minutes"};
        int[] ids = {R.id.year_count, R.id.month_count, R.id.week_count, R.id.day_count, R.id.hour_count,
                R.id.minute_count, R.id.second_count, R.id.milisecond_count, R.id.lungs_text, R.id.unsmoked_count,
                R.id.money_count, R.id.saved_day_count, R.id.saved_hour_count, R.id.saved_minute_count};
        for (int i = 0; i < ids.length; i++) {
            System.out.println(names[i] + ": " + text(activity, ids[i]));
        }
    }

    @Test
    public void firstStartOpensTheFormOnceAndAsksForNotifications() {
        MainActivity activity = TestSupport.start();
        // Counted with frequency, so a second start of the form would fail the check.
        assertEquals(1, Collections.frequency(started(), UserInfoActivity.class.getName()));
        assertNotNull(context().getSystemService(NotificationManager.class)
                .getNotificationChannel(context().getString(R.string.default_notification_channel_id)));
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));

        // Denied: the dialog offers the app's settings page
        activity.onRequestPermissionsResult(333, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // The positive button opens the app details settings for this package, identified by a
        // package: URI.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + context().getPackageName(), settings.getDataString());

        // A later start does not open the form again
        TestSupport.start();
        // The earlier calls drained the first start's activities, so the list holds only this
        // start's.
        assertFalse(started().contains(UserInfoActivity.class.getName()));
    }
}

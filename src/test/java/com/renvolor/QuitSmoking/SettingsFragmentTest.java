/*
 * Tests the settings tab for a user who quit two days ago. The notifications switch and its row
 * turn the alarms off and on, the restart dialog resets the quit date only on confirm, and the
 * edit-info and about rows open their activities.
 */
package com.renvolor.QuitSmoking;

import static com.renvolor.QuitSmoking.TestSupport.MINUTE;
import static com.renvolor.QuitSmoking.TestSupport.alarms;
import static com.renvolor.QuitSmoking.TestSupport.context;
import static com.renvolor.QuitSmoking.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Switch;

import com.renvolor.QuitSmoking.Helper.SharedPrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private static final long QUIT = (2 * 24 * 60 + 1) * MINUTE;

    private MainActivity activity;

    @Before
    public void openSettings() {
        TestSupport.saveUser(QUIT);
        activity = TestSupport.start();
        TestSupport.select(activity, R.id.navigation_settings);
        // Drains the activities started while MainActivity started, so later calls return only the
        // ones the clicks open.
        started();
    }

    @Test
    public void switchAndItsRowTurnNotificationsOffAndOn() {
        Switch notifications = activity.findViewById(R.id.notifications_switch);
        assertTrue(notifications.isChecked());
        // 35 alarms: the 15 health milestones and 20 achievements still ahead.
        assertEquals(35, alarms().size());

        notifications.performClick();
        assertFalse(notifications.isChecked());
        assertFalse(SharedPrefsUtils.isNotificationsEnabled(context()));
        // Turning notifications off saves the setting and cancels every alarm.
        assertEquals(Collections.emptyMap(), alarms());

        // Clicking the row toggles the same switch and sets the alarms again.
        activity.findViewById(R.id.notifications_rl).performClick();
        assertTrue(notifications.isChecked());
        assertTrue(SharedPrefsUtils.isNotificationsEnabled(context()));
        assertEquals(35, alarms().size());
    }

    @Test
    public void restartSetsTheQuitDateToNowOnlyOnceConfirmed() {
        long quitDate = SharedPrefsUtils.getQuitDate(context());
        activity.findViewById(R.id.restart_rl).performClick();
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        // Cancel leaves the quit date unchanged.
        assertEquals(quitDate, (long) SharedPrefsUtils.getQuitDate(context()));

        activity.findViewById(R.id.restart_rl).performClick();
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming sets the quit date to now, within five seconds.
        assertEquals(System.currentTimeMillis(), SharedPrefsUtils.getQuitDate(context()), 5000);
        // Every milestone but the first achievement is ahead again
        assertEquals(21 + 26, alarms().size());
    }

    @Test
    public void editInfoAndAboutOpenTheirScreens() {
        activity.findViewById(R.id.edit_info_rl).performClick();
        assertEquals(Collections.singletonList(UserInfoActivity.class.getName()), started());

        activity.findViewById(R.id.about_rl).performClick();
        assertEquals(Collections.singletonList(AboutAppActivity.class.getName()), started());
        // The started intent is only recorded, so About is built separately to check that its
        // close button finishes it.
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        about.findViewById(R.id.close_button).performClick();
        assertTrue(about.isFinishing());
    }

    private static void clickLatestDialog(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Idling runs anything the button's handler posted to the main looper before the caller
        // checks.
        dialog.getButton(button).performClick();
        TestSupport.idle();
    }
}

/*
 * Tests the milestone notifications. Starting MainActivity sets one alarm for each health
 * milestone and achievement still ahead, keyed by request code 1000 plus the health index or 2000
 * plus the achievement index, with delays matching when each milestone falls due. The publisher
 * receiver then posts the notification on the app's channel.
 */
package com.renvolor.QuitSmoking;

import static com.renvolor.QuitSmoking.TestSupport.MINUTE;
import static com.renvolor.QuitSmoking.TestSupport.alarms;
import static com.renvolor.QuitSmoking.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.SystemClock;

import com.renvolor.QuitSmoking.Helper.MyNotificationPublisher;
import com.renvolor.QuitSmoking.Helper.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void startSetsAnAlarmForEachMilestoneAheadAndTheReceiverPostsIt() {
        TestSupport.saveUser((2 * 24 * 60 + 1) * MINUTE);
        TestSupport.start();

        // 6 of the 21 health milestones and 7 of the 27 achievements are behind
        Map<Integer, ShadowAlarmManager.ScheduledAlarm> alarms = alarms();
        assertEquals(15 + 20, alarms.size());
        // Health milestone 5, two days, is behind and gets no alarm; milestone 6, three days, is
        // still ahead.
        assertFalse(alarms.containsKey(1005));
        assertTrue(alarms.containsKey(1006));
        // Achievement 18, ten cigarettes, is passed at 20 not smoked, so only later ones are set.
        assertFalse(alarms.containsKey(2018));
        assertTrue(alarms.containsKey(2019));
        assertTrue(SharedPrefsUtils.isNotificationsScheduled(context()));

        // Robolectric keeps one Intent for the alarms that cancelNotifications() first made: its extras are the last ones
        new MyNotificationPublisher().onReceive(context(), shadowOf(alarms.get(2026).operation).getSavedIntent());
        Notification posted = shadowOf(context().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(context().getString(R.string.default_notification_channel_id), posted.getChannelId());
        assertEquals("You saved $ by not smoking.", posted.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void eachTypeOfMilestoneIsScheduledAtItsTime() {
        // Quitting now leaves every milestone ahead except the first achievement, the zero-minute
        // one.
        TestSupport.saveUser(0);
        long quit = SharedPrefsUtils.getQuitDate(context());
        TestSupport.start();
        Map<Integer, ShadowAlarmManager.ScheduledAlarm> alarms = alarms();

        assertEquals(21 + 26, alarms.size());
        assertDelay(alarms, 1000, 3 * MINUTE);
        assertDelay(alarms, 1002, 8 * 60 * MINUTE);
        assertDelay(alarms, 1006, 3 * 24 * 60 * MINUTE);
        assertDelay(alarms, 1009, 7 * 24 * 60 * MINUTE);
        // Month and year milestones use calendar arithmetic from the quit date, so their length
        // follows the calendar.
        assertDelay(alarms, 1012, added(quit, Calendar.MONTH, 2) - quit);
        assertDelay(alarms, 1016, added(quit, Calendar.YEAR, 1) - quit);
        // One cigarette every 144 minutes, 20 in a packet, 30.5 / 20 a cigarette
        assertDelay(alarms, 2018, 10 * 144 * MINUTE);
        assertDelay(alarms, 2021, 100 * 20 * 144 * MINUTE);
        // 100 in money at 1.525 a cigarette needs 65.57 cigarettes, which is 9442.6 minutes,
        // truncated to 9442.
        assertDelay(alarms, 2024, (int) (100 / 1.525 * 144) * MINUTE);
    }

    private static long added(long time, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.add(field, amount);
        return calendar.getTimeInMillis();
    }

    private static void assertDelay(Map<Integer, ShadowAlarmManager.ScheduledAlarm> alarms, int id, long delay) {
        // Trigger times are compared against elapsed realtime, within five seconds to allow for
        // the time the test takes.
        assertEquals(delay, alarms.get(id).triggerAtTime - SystemClock.elapsedRealtime(), 5000);
    }
}

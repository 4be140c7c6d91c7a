package com.renvolor.QuitSmoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvolor.QuitSmoking.Helper.SharedPrefsUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Steps that the tests share: the user's saved info, MainActivity started as the app starts it, its timers. */
final class TestSupport {

    /**
     * One minute in milliseconds.
     */
    static final long MINUTE = 60000;

    private TestSupport() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** What the form saves: 10 a day, 20 in a packet, 5 minutes each, 30.5 a packet; quit that long ago. */
    static void saveUser(long millisAgo) {
        Context context = context();
        // Marks the form as seen, so start() does not open it.
        SharedPrefsUtils.setShowUserInfoDisplayed(context);
        SharedPrefsUtils.setUserInfoPrefs(context, 10, 20, 5, "30.5");
        // The quit date is set relative to now, so each test computes its figures from the same
        // offset.
        SharedPrefsUtils.setQuitDate(context, System.currentTimeMillis() - millisAgo);
    }

    static MainActivity start() {
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds: the app's timers post to it from their own threads. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 100 tries of 20 ms, about 2 seconds, before the assertion fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the main looper 3 seconds on: the rows' timers, if any still run, post on its clock. */
    static void assertTimersStopped() {
        // Advances the looper's clock by 3 seconds; nothing may be left queued afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class names of the activities started since the last call, and drops them. */
    static List<String> started() {
        List<String> names = new ArrayList<>();
        // Drains the recorded starts; an intent with no component is named by its action.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            names.add(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
        }
        return names;
    }

    /** The alarms set now, by request code. */
    static Map<Integer, ShadowAlarmManager.ScheduledAlarm> alarms() {
        Map<Integer, ShadowAlarmManager.ScheduledAlarm> alarms = new HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf(context().getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            // Keyed by request code, so of two alarms with the same code the later one wins.
            alarms.put(shadowOf(alarm.operation).getRequestCode(), alarm);
        }
        return alarms;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void select(MainActivity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(itemId);
        // Runs the fragment transaction the selection posted.
        idle();
    }

    /** The tab's list, laid out tall enough to hold every row. */
    static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // This size is enough for every row to be bound; a row off screen would have no view
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 50000);
        return list;
    }

    static View row(RecyclerView list, int position) {
        // Throws if the position was not laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

/*
 * Checks that the home tab shows the elapsed time, lung percentage, cigarettes not smoked, money
 * saved and time saved that follow from a quit date 3064 minutes back and the saved habits.
 */
package com.renvolor.QuitSmoking;

import static com.renvolor.QuitSmoking.TestSupport.MINUTE;
import static com.renvolor.QuitSmoking.TestSupport.idleUntil;
import static com.renvolor.QuitSmoking.TestSupport.text;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void showsTheFiguresThatFollowFromTheQuitDateAndHabits() throws Exception {
        // 2 days, 3 hours and 4 minutes ago: 3064 minutes, 21 cigarettes of one every 144 minutes
        TestSupport.saveUser((2 * 24 * 60 + 3 * 60 + 4) * MINUTE);
        MainActivity activity = TestSupport.start();

        // Timers fill in the home counters, so the looper runs until both the lung text and the
        // minutes are set.
        idleUntil(() -> !text(activity, R.id.lungs_text).isEmpty() && !text(activity, R.id.minute_count).isEmpty());
        assertEquals("0", text(activity, R.id.year_count));
        assertEquals("0", text(activity, R.id.month_count));
        assertEquals("0", text(activity, R.id.week_count));
        assertEquals("2", text(activity, R.id.day_count));
        assertEquals("3", text(activity, R.id.hour_count));
        assertEquals("4", text(activity, R.id.minute_count));
        // Six milestones reached, 2 of the 3 days, 2 of the 4 days, 2 of the 5 days
        assertEquals("8%", text(activity, R.id.lungs_text));
        assertEquals("21", text(activity, R.id.unsmoked_count));
        // 21 cigarettes at 30.5 / 20 = 1.525 each is 32.025, shown with its three decimals and the
        // dollar sign.
        assertEquals("32.025 $", text(activity, R.id.money_count));
        // 21 cigarettes of 5 minutes
        assertEquals("0", text(activity, R.id.saved_day_count));
        assertEquals("1", text(activity, R.id.saved_hour_count));
        assertEquals("45", text(activity, R.id.saved_minute_count));
    }
}

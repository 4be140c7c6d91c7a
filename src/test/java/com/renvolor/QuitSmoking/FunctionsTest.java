/*
 * Unit tests of the Functions helper on dates relative to now. They cover percentage progress
 * toward time, cigarette, packet and money milestones, cigarettes and money saved, saved time
 * split into units, and the time since quitting broken down from years to seconds.
 */
package com.renvolor.QuitSmoking;

import static com.renvolor.QuitSmoking.TestSupport.MINUTE;
import static com.renvolor.QuitSmoking.TestSupport.context;
import static org.junit.Assert.assertEquals;

import com.renvolor.QuitSmoking.Helper.Functions;
import com.renvolor.QuitSmoking.Model.SavedTime;

import net.danlew.android.joda.JodaTimeAndroid;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class FunctionsTest {

    private static final long DAY = 24 * 60 * MINUTE;

    private final Functions functions = new Functions();

    @Before
    public void setUp() {
        // Joda-Time needs its time zone data loaded on Android before the helpers below use
        // DateTime.
        JodaTimeAndroid.init(context());
        // 10 a day: one cigarette every 144 minutes, 20 in a packet of 30.5
        TestSupport.saveUser(0);
    }

    private static Date ago(long millis) {
        return new Date(System.currentTimeMillis() - millis);
    }

    private int percentage(String type, int duration, long millisAgo) {
        return functions.getPercentage(context(), type, duration, ago(millisAgo));
    }

    @Test
    public void timeMilestonesGrowWithTheTimeSinceQuittingUpToAHundred() {
        // Ten of twenty minutes is 50; a time past the milestone stays at 100, as the day case
        // shows.
        assertEquals(50, percentage("minute", 20, 10 * MINUTE));
        assertEquals(100, percentage("minute", 0, 0));
        assertEquals(50, percentage("hour", 6, 3 * 60 * MINUTE));
        assertEquals(50, percentage("day", 2, DAY));
        assertEquals(50, percentage("week", 2, 7 * DAY));
        assertEquals(50, percentage("month", 1, 15 * DAY));
        // 73 of 365 days is 20 percent.
        assertEquals(20, percentage("year", 1, 73 * DAY));
        assertEquals(100, percentage("day", 1, 3 * DAY));
        assertEquals(100.0, functions.getHealthPercentage(ago(20 * 366 * DAY)), 0.001);
    }

    @Test
    public void cigaretteAndMoneyMilestonesAreReachedOrNot() {
        long twoDays = 2 * DAY + MINUTE;
        // 2881 minutes at one cigarette every 144 minutes is 20.006, counted down to 20.
        assertEquals(20, functions.getNotSmokedCount(ago(twoDays), 10));
        // Count milestones are all or nothing: 100 once reached and 0 before, with no partial
        // value.
        assertEquals(100, percentage("cigarette", 20, twoDays));
        assertEquals(0, percentage("cigarette", 21, twoDays));
        assertEquals(100, percentage("packet", 1, twoDays));
        assertEquals(0, percentage("packet", 2, twoDays));
        // 20 cigarettes at 30.5 / 20 each saves 30.5, so 30 is reached and 31 is not.
        assertEquals(100, percentage("money", 30, twoDays));
        assertEquals(0, percentage("money", 31, twoDays));
        assertEquals(30.5, functions.getSavedMoney(30.5 / 20, ago(twoDays), 10), 0.001);
    }

    @Test
    public void savedTimeSplitsIntoDaysHoursAndMinutes() {
        // 20 cigarettes of 100 minutes: 2000 minutes
        SavedTime saved = functions.getSavedComponents(20.0, 100.0);
        // 2000 minutes is one day of 1440 plus 560, that is 9 hours and 20 minutes.
        assertEquals(1, (int) saved.getDay());
        assertEquals(9, (int) saved.getHour());
        assertEquals(20, (int) saved.getMinute());
    }

    @Test
    public void timeSinceQuittingBreaksDownFromYearsToSeconds() {
        Date quit = ago(((10 * 24 + 4) * 60 + 5) * MINUTE + 6000);
        // Ten days, four hours, five minutes and six seconds: the ten days become one week and
        // three days.
        assertEquals(0, (int) functions.getYearsFrom(quit));
        assertEquals(0, (int) functions.getMonthsFrom(quit));
        assertEquals(1, (int) functions.getWeeksFrom(quit));
        assertEquals(3, (int) functions.getDaysFrom(quit));
        assertEquals(4, (int) functions.getHoursFrom(quit));
        assertEquals(5, (int) functions.getMinutesFrom(quit));
        // Seconds are checked within one second, since the clock moves during the test.
        assertEquals(6, functions.getSecondsFrom(quit), 1);

        // Built with calendar arithmetic, so the month and year lengths match what the helpers
        // count.
        Date longAgo = new DateTime().minusYears(1).minusMonths(2).minusHours(1).toDate();
        assertEquals(1, (int) functions.getYearsFrom(longAgo));
        assertEquals(2, (int) functions.getMonthsFrom(longAgo));
        assertEquals(0, (int) functions.getDaysFrom(longAgo));
        assertEquals(1, (int) functions.getHoursFrom(longAgo));
    }
}

/*
 * Robolectric tests of the health tab two days after quitting. They check the list of 21
 * milestones with progress text and bars, and opening a milestone's detail and closing it by back,
 * the up button or reselecting the tab. They also check that leaving stops the list's and detail's
 * timers, and that the app recovers when the detail's static state is gone after the process is
 * killed.
 */
package com.renvolor.QuitSmoking;

import static com.renvolor.QuitSmoking.TestSupport.MINUTE;
import static com.renvolor.QuitSmoking.TestSupport.idleUntil;
import static com.renvolor.QuitSmoking.TestSupport.list;
import static com.renvolor.QuitSmoking.TestSupport.row;
import static com.renvolor.QuitSmoking.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolor.QuitSmoking.Fragment.HealthDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class HealthFragmentTest {

    private MainActivity activity;

    @Before
    public void openHealthTwoDaysAfterQuitting() {
        // Saved before start so that MainActivity reads the quit date and habits when it builds
        // the tabs.
        TestSupport.saveUser((2 * 24 * 60 + 1) * MINUTE);
        activity = TestSupport.start();
        TestSupport.select(activity, R.id.navigation_health);
    }

    @Test
    public void listsEachMilestoneWithItsPercentage() {
        // 3 minutes, 20 minutes, 8 hours, 12 hours, 1 day and 2 days reached
        assertEquals("Health (6 / 21)", activity.getSupportActionBar().getTitle());
        RecyclerView list = list(activity);
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals("Your heart rate and blood pressure start to drop.", text(row(list, 0), R.id.health_list_tv));
        assertEquals("100%", text(row(list, 0), R.id.health_progress_tv));
        assertEquals("3 Days", text(row(list, 6), R.id.health_list_duration_tv));
        // Row 6 is the three-day milestone: two of its three days have passed, 66.7 percent, which
        // is shown and set on the bar as 66.
        assertEquals("66%", text(row(list, 6), R.id.health_progress_tv));
        assertEquals(66, ((ProgressBar) row(list, 6).findViewById(R.id.circularProgressbar)).getProgress());
        // The text for a zero percentage starts with a space.
        assertEquals(" 0%", text(row(list, 20), R.id.health_progress_tv));
    }

    @Test
    public void tapPushesTheDetailAndBackHomeOrReselectPopIt() throws Exception {
        openDetail(6);
        assertEquals("Body energy has started to increase", text(activity, R.id.health_detail_title_tv));
        assertEquals("3 Days", text(activity, R.id.health_detail_subtitle_tv));
        // The detail fills in its progress from a timer thread, so the test runs the looper until
        // the text reads 66%.
        idleUntil(() -> text(activity, R.id.health_detail_progress_tv).equals("66%"));
        assertEquals(66, ((ProgressBar) activity.findViewById(R.id.circularProgressbar)).getProgress());
        RecyclerView options = list(activity);
        assertEquals(2, options.getAdapter().getItemCount());
        assertEquals("Your hair and clothes will smell fresher.", text(row(options, 1), R.id.health_option_tv));
        // Option marks follow whether the milestone is reached: empty for the unreached three-day
        // one, and checked for the first one below.
        assertEquals(R.mipmap.ic_circle_empty, mark(options, 0));
        activity.onBackPressed();
        assertDetailPopped();

        openDetail(0);
        assertEquals(R.mipmap.ic_circle_checked, mark(list(activity), 0));
        // Clicking android.R.id.home stands for the action bar's up arrow.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertDetailPopped();

        openDetail(1);
        // Reselecting the current tab also removes the detail.
        TestSupport.select(activity, R.id.navigation_health);
        assertDetailPopped();
    }

    @Test
    public void leavingTheListOrDetailStopsTheirTimers() throws Exception {
        list(activity);
        TestSupport.select(activity, R.id.navigation_settings);
        TestSupport.assertTimersStopped();

        TestSupport.select(activity, R.id.navigation_health);
        openDetail(6);
        idleUntil(() -> text(activity, R.id.health_detail_progress_tv).equals("66%"));
        TextView progress = activity.findViewById(R.id.health_detail_progress_tv);
        TestSupport.select(activity, R.id.navigation_settings);
        // After leaving, the text is cleared and the test waits over a second more; if the
        // detail's timer still ran, it would write a new percentage and the text would no longer
        // be empty.
        Thread.sleep(100);
        TestSupport.idle();
        progress.setText("");
        Thread.sleep(1100);
        TestSupport.idle();
        assertEquals("", progress.getText().toString());
    }

    @Test
    public void appComesBackAfterTheProcessIsKilledOnTheDetail() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        TestSupport.select(activity, R.id.navigation_health);
        openDetail(6);
        // mHealth is a static field of HealthDetailFragment. Setting it to null stands for the
        // static state lost when the process dies, and recreate then rebuilds the activity from
        // its saved state.
        Field health = HealthDetailFragment.class.getDeclaredField("mHealth");
        health.setAccessible(true);
        health.set(null, null);
        activity = controller.recreate().get();
        TestSupport.idle();
        // The activity comes back with the home tab's counters rather than the detail.
        assertNotNull(activity.findViewById(R.id.year_count));
    }

    private void openDetail(int position) {
        row(list(activity), position).performClick();
        TestSupport.idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("FragmentHealth"));
        // Masking with DISPLAY_HOME_AS_UP checks only the up-arrow bit of the display options.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP,
                activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    private void assertDetailPopped() {
        TestSupport.idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FragmentHealth"));
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    private static int mark(RecyclerView options, int position) {
        ImageView image = row(options, position).findViewById(R.id.health_option_iv);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}

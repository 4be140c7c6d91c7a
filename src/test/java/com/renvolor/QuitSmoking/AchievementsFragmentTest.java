/*
 * Robolectric tests of the achievements tab for a user who quit two days and a minute ago. They
 * check the title count, each badge's text and icon, which rows are dimmed as not yet reached,
 * that leaving the tab stops the rows' timers, and the Turkish strings.
 */
package com.renvolor.QuitSmoking;

import static com.renvolor.QuitSmoking.TestSupport.MINUTE;
import static com.renvolor.QuitSmoking.TestSupport.list;
import static com.renvolor.QuitSmoking.TestSupport.row;
import static com.renvolor.QuitSmoking.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AchievementsFragmentTest {

    @Before
    public void quitTwoDaysAgo() {
        // The extra minute puts the quit date just past two days, so the two-day badge is already
        // reached when the screen reads the clock.
        TestSupport.saveUser((2 * 24 * 60 + 1) * MINUTE);
    }

    @Test
    public void listsTheEnglishBadgesWithTheReachedOnesInFull() {
        MainActivity activity = TestSupport.start();
        TestSupport.select(activity, R.id.navigation_achievements);

        // 0 minutes, 1, 6 and 12 hours, 1 and 2 days, 10 cigarettes
        assertEquals("Achievements (7 / 27)", activity.getSupportActionBar().getTitle());
        RecyclerView list = list(activity);
        assertEquals(27, list.getAdapter().getItemCount());
        assertEquals("Determined 5/6", text(row(list, 5), R.id.achievement_title_tv));
        assertEquals("You haven't smoked for 2 days.", text(row(list, 5), R.id.achievement_subtitle_tv));
        assertEquals(R.mipmap.ic_badge_silver, badge(list, 5));
        // A reached badge is drawn at full alpha, and the next one, not yet reached, at 0.5.
        assertEquals(1.0f, row(list, 5).getAlpha(), 0);
        assertEquals("Determined 6/6", text(row(list, 6), R.id.achievement_title_tv));
        assertEquals(R.mipmap.ic_badge_gold, badge(list, 6));
        assertEquals(0.5f, row(list, 6).getAlpha(), 0);
        // Row 18 is the ten-cigarette badge: two days at ten a day is 20 cigarettes, so it is
        // reached.
        assertEquals(1.0f, row(list, 18).getAlpha(), 0);
        assertEquals("Gainer 3/3", text(row(list, 26), R.id.achievement_title_tv));
        // The amount is formatted with a thousands separator.
        assertEquals("You saved 10,000 $ by not smoking.", text(row(list, 26), R.id.achievement_subtitle_tv));
        assertEquals(R.mipmap.ic_badge_bronze, badge(list, 24));
    }

    @Test
    public void leavingTheListStopsItsTimers() {
        MainActivity activity = TestSupport.start();
        TestSupport.select(activity, R.id.navigation_achievements);
        // Laying the list out binds its rows, so their timers are running before the tab is left.
        list(activity);
        TestSupport.select(activity, R.id.navigation_settings);
        TestSupport.assertTimersStopped();
    }

    @Test
    @Config(qualifiers = "tr-rTR")
    public void turkishLocaleShowsTheTurkishLists() {
        MainActivity activity = TestSupport.start();
        TestSupport.select(activity, R.id.navigation_achievements);
        RecyclerView list = list(activity);
        assertEquals("Kararlı 5/6", text(row(list, 5), R.id.achievement_title_tv));
        // Under the tr-rTR qualifier the money badge uses the lira sign and a different amount.
        assertEquals("Sigara içmeyerek 100 ₺ kurtardın", text(row(list, 24), R.id.achievement_subtitle_tv));

        TestSupport.select(activity, R.id.navigation_health);
        assertEquals("Kan basıncın ve kalp atış hızın normale dönmeye başladı",
                text(row(list(activity), 0), R.id.health_list_tv));
    }

    /**
     * Gives the resource id that the row's icon drawable was loaded from, read through
     * Robolectric's shadow, so tests can tell badge tiers apart.
     */
    private static int badge(RecyclerView list, int position) {
        ImageView image = row(list, position).findViewById(R.id.achievement_icon);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}

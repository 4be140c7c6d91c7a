/*
 * Tests the info form opened on first start. Saving filled-in habits and a quit date two days back
 * returns to the home tab with figures from them, and an empty or non-numeric field gets an error
 * and saves nothing.
 */
package com.renvolor.QuitSmoking;

import static com.renvolor.QuitSmoking.TestSupport.context;
import static com.renvolor.QuitSmoking.TestSupport.idleUntil;
import static com.renvolor.QuitSmoking.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.renvolor.QuitSmoking.Helper.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /**
     * MainActivity also starts intents without a component, so the loop skips them until it
     * reaches the form's explicit intent.
     */
    private static UserInfoActivity openFormAsOnFirstStart() {
        MainActivity main = TestSupport.start();
        Intent form = shadowOf(main).getNextStartedActivity();
        while (form.getComponent() == null) {
            form = shadowOf(main).getNextStartedActivity();
        }
        // The form is built from that intent so that it starts as it would on first start.
        return Robolectric.buildActivity(UserInfoActivity.class, form).setup().get();
    }

    private static void fill(UserInfoActivity form, int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    @Test
    public void saveBringsBackHomeWithTheNewFigures() throws Exception {
        UserInfoActivity form = openFormAsOnFirstStart();
        // A first-start form shows 20 as its smoke count.
        assertEquals("20", text(form, R.id.smoke_count_et));
        fill(form, R.id.smoke_count_et, "10");
        fill(form, R.id.cigarette_count_et, "20");
        fill(form, R.id.smoke_duration_et, "5");
        fill(form, R.id.packet_price_et, "30.5");
        form.findViewById(R.id.quit_date_tv).performClick();
        Calendar twoDaysBack = Calendar.getInstance();
        twoDaysBack.add(Calendar.DAY_OF_MONTH, -2);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker is set to the date two days back and confirmed, as a user would.
        picker.updateDate(twoDaysBack.get(Calendar.YEAR), twoDaysBack.get(Calendar.MONTH), twoDaysBack.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        form.findViewById(R.id.save_button).performClick();

        assertTrue(form.isFinishing());
        // Saving finishes the form and starts MainActivity, which the test then builds from that
        // intent.
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        // Two days at ten a day gives 20 cigarettes; the home timers fill this in, so the looper
        // runs until it shows.
        idleUntil(() -> text(home, R.id.unsmoked_count).equals("20"));
        assertEquals("2", text(home, R.id.day_count));
        // 20 cigarettes at 30.5 / 20 each saved 30.5.
        assertEquals("30.5 $", text(home, R.id.money_count));
        // 20 cigarettes of 5 minutes is 100 minutes, that is 1 hour and 40.
        assertEquals("1", text(home, R.id.saved_hour_count));
        assertEquals("40", text(home, R.id.saved_minute_count));
    }

    @Test
    public void emptyOrNonNumericFieldIsRefused() {
        UserInfoActivity form = openFormAsOnFirstStart();
        fill(form, R.id.smoke_count_et, "");
        fill(form, R.id.packet_price_et, "abc");
        form.findViewById(R.id.save_button).performClick();

        assertNotNull(((EditText) form.findViewById(R.id.smoke_count_et)).getError());
        assertNotNull(((EditText) form.findViewById(R.id.packet_price_et)).getError());
        assertFalse(form.isFinishing());
        // The stored values stay at those from before the failed save: 45.0 for the price and 20
        // for the count.
        assertEquals("45.0", SharedPrefsUtils.getPacketPriceString(context()));
        assertEquals(20, SharedPrefsUtils.getSmokeCount(context()));
    }
}

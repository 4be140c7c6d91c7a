/*
 * Screen where the user edits daily counts, smoking duration, packet price and the quit date and
 * time. onCreate fills the fields and the shared quitDate Calendar from SharedPrefsUtils. The date
 * and time dialogs each change only their own part of that Calendar and then refresh both labels
 * through showQuitDate. Saving parses all four fields and stops if any is invalid. Otherwise it
 * writes the prefs and the quit date, then restarts MainActivity in a cleared task.
 */
package com.renvolor.QuitSmoking;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renvolor.QuitSmoking.Helper.FontChangeCrawler;
import com.renvolor.QuitSmoking.Helper.SharedPrefsUtils;

import java.util.Calendar;

public class UserInfoActivity extends AppCompatActivity {

    /**
     * Prefixes the Crashlytics log line so it names this screen.
     */
    private final static String TAG = UserInfoActivity.class.getSimpleName();

    private EditText mSmokeCountEditText;
    private EditText mCigaretteCountEditText;
    private EditText mSmokeDurationEditText;
    private EditText mPacketPriceEditText;
    private TextView mQuitDateTextView;
    private TextView mQuitTimeTextView;

    /**
     * Shared by both pickers and by saving: the date picker changes only year, month and day, and
     * the time picker changes only hour and minute. Seconds and milliseconds keep the loaded
     * value.
     */
    private final Calendar quitDate = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);

        FirebaseCrashlytics.getInstance().log(TAG + " UserInfoActivity onCreate");

        // Must run after setContentView, because it crawls the content view, which holds the
        // inflated layout only from that point on.
        setCustomFont();

        mSmokeCountEditText = findViewById(R.id.smoke_count_et);
        mCigaretteCountEditText = findViewById(R.id.cigarette_count_et);
        mSmokeDurationEditText = findViewById(R.id.smoke_duration_et);
        mPacketPriceEditText = findViewById(R.id.packet_price_et);
        mQuitDateTextView = findViewById(R.id.quit_date_tv);
        mQuitTimeTextView = findViewById(R.id.quit_time_tv);

        //Start from the saved info
        mSmokeCountEditText.setText(String.valueOf(SharedPrefsUtils.getSmokeCount(this)));
        mCigaretteCountEditText.setText(String.valueOf(SharedPrefsUtils.getCigaretteCount(this)));
        mSmokeDurationEditText.setText(String.valueOf(SharedPrefsUtils.getSmokeDuration(this)));
        mPacketPriceEditText.setText(SharedPrefsUtils.getPacketPriceString(this));
        // Replaces the current time taken at construction with the stored quit moment.
        quitDate.setTimeInMillis(SharedPrefsUtils.getQuitDate(this));
        // Needs both TextViews looked up first, since it writes into them.
        showQuitDate();

        mQuitDateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(UserInfoActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker and Calendar both count months from zero, so the month passes
                        // straight through; March arrives as 2.
                        quitDate.set(year, month, dayOfMonth);
                        showQuitDate();
                    }
                }, quitDate.get(Calendar.YEAR), quitDate.get(Calendar.MONTH), quitDate.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        mQuitTimeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(UserInfoActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // HOUR_OF_DAY takes 0 to 23, so 2:30 PM arrives as 14 and 30 whichever
                        // clock style the dialog shows.
                        quitDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        quitDate.set(Calendar.MINUTE, minute);
                        showQuitDate();
                    }
                }, quitDate.get(Calendar.HOUR_OF_DAY), quitDate.get(Calendar.MINUTE), DateFormat.is24HourFormat(UserInfoActivity.this)).show();
            }
        });

        Button saveButton = findViewById(R.id.save_button);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveUserInfo();
            }
        });
    }

    private void showQuitDate() {
        // Formats with the device's locale date and time formats, so the labels change with system
        // settings while quitDate stays the same.
        mQuitDateTextView.setText(DateFormat.getDateFormat(this).format(quitDate.getTime()));
        mQuitTimeTextView.setText(DateFormat.getTimeFormat(this).format(quitDate.getTime()));
    }

    private void saveUserInfo() {
        // With decimal false, readNumber yields Integer.parseInt's result or null, so these casts
        // match.
        Integer smokeCount = (Integer) readNumber(mSmokeCountEditText, false);
        Integer cigaretteCount = (Integer) readNumber(mCigaretteCountEditText, false);
        Integer smokeDuration = (Integer) readNumber(mSmokeDurationEditText, false);
        // The price is parsed as a double only to check it: "12.50" passes, while "12,50" throws
        // and marks the field.
        Number packetPrice = readNumber(mPacketPriceEditText, true);

        //Refuse empty or non-numeric fields
        if (smokeCount == null || cigaretteCount == null || smokeDuration == null || packetPrice == null) {
            // All four fields were read before this check, so each invalid field already shows its
            // error, not just the first one; nothing is saved.
            return;
        }

        // The price is stored as its trimmed text rather than the parsed Double, so it keeps the
        // form the user typed.
        SharedPrefsUtils.setUserInfoPrefs(this, smokeCount, cigaretteCount, smokeDuration, mPacketPriceEditText.getText().toString().trim());
        SharedPrefsUtils.setQuitDate(this, quitDate.getTimeInMillis());

        //Go back to MainActivity anew, so that the Home tab reads the new info
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK with NEW_TASK empties the current task, so Back from the new MainActivity
        // returns neither here nor to an older MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    //Returns the field's number, or null with an error on the field
    private Number readNumber(EditText editText, boolean decimal) {
        // Trimming is needed because Integer.parseInt rejects surrounding spaces, so " 5 " would
        // fail. Empty text, or an int past its range such as "3000000000", still throws and yields
        // null.
        String text = editText.getText().toString().trim();
        try {
            // The casts to Number stop the conditional from promoting the int to double. Without
            // them the integer branch would return a Double, and the Integer casts in saveUserInfo
            // would throw ClassCastException.
            return decimal ? (Number) Double.parseDouble(text) : (Number) Integer.parseInt(text);
        } catch (NumberFormatException e) {
            editText.setError(getString(R.string.error_number));
            return null;
        }
    }

    private void setCustomFont() {
        //Custom font change
        String fontName = getResources().getString(R.string.font_name);
        FontChangeCrawler fontChanger = new FontChangeCrawler(getAssets(), fontName);
        // android.R.id.content is the frame that holds the layout set in onCreate, so every
        // TextView of this screen is reached.
        fontChanger.replaceFonts((ViewGroup) this.findViewById(android.R.id.content));
        //Custom font end
    }
}

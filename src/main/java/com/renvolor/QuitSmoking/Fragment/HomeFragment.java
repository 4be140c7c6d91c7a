/*
 * Shows live counters since the stored quit date, plus a lungs health percentage and the money,
 * cigarettes and time saved. onCreateView copies the quit date, smoke count, packet price,
 * cigarette count and smoking duration from SharedPrefsUtils into fields. It then starts two
 * java.util.Timer tasks: one every 333 ms refreshes the year-to-millisecond counters, and one
 * every 60 s animates the health bar and refreshes the saved values. The timer threads hand every
 * view update to the UI thread through runOnUiThread and skip it when the fragment has no
 * activity. onPause cancels both timers, and onResume creates new ones, with isTimerRunning
 * guarding against a second start.
 */
package com.renvolor.QuitSmoking.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renvolor.QuitSmoking.Helper.FontChangeCrawler;
import com.renvolor.QuitSmoking.Helper.Functions;
import com.renvolor.QuitSmoking.Helper.SharedPrefsUtils;
import com.renvolor.QuitSmoking.MainActivity;
import com.renvolor.QuitSmoking.Model.SavedTime;
import com.renvolor.QuitSmoking.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends Fragment
{

    private static final String TAG = HomeFragment.class.getSimpleName();

    private Functions functions;
    private Activity mActivity;
    private Context mContext;

    private TextView mYearsTimer;
    private TextView mMonthsTimer;
    private TextView mWeeksTimer;
    private TextView mDaysTimer;
    private TextView mHoursTimer;
    private TextView mMinutesTimer;
    private TextView mSecondsTimer;
    private TextView mMilisecondsTimer;

    private ProgressBar mLungsProgressBar;
    private TextView mHealthPercentage;

    private TextView mUnSmokedCount;
    private TextView mSavedMoneyCount;
    private TextView mSavedDays;
    private TextView mSavedHours;
    private TextView mSavedMinutes;

    /**
     * Stored smoking duration held as a Double; passed with the not-smoked count to compute saved
     * time.
     */
    private Double smokeDuration;

    private Date quitDate = new Date();
    /**
     * Passed to Functions with the quit date for the not-smoked count and the saved money.
     */
    private Integer smokeCount;
    private Double packetPrice;
    private Integer cigaretteCount;

    /**
     * Both timers are cancelled in onPause; a cancelled java.util.Timer cannot take new tasks, so
     * onResume replaces them before starting again.
     */
    private Timer timer;
    private Timer healthTimer;

    /**
     * True from startTimer until stopTimers; tells onResume whether onCreateView already started
     * the timers.
     */
    private boolean isTimerRunning;

    public HomeFragment()
    {
        // Created here so the first startTimer call from onCreateView has timers to schedule on.
        timer =  new Timer();
        healthTimer = new Timer();
        isTimerRunning = false;
    }

    public static HomeFragment newInstance(String param1, String param2) {

        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof Activity) {
            mActivity = getActivity();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both background timers while the fragment is not in the foreground.
        stopTimers();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseCrashlytics.getInstance().log(TAG + " HomeFragment onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mContext = getContext();
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        mYearsTimer = (TextView) rootView.findViewById(R.id.year_count);
        mMonthsTimer = (TextView) rootView.findViewById(R.id.month_count);
        mWeeksTimer = (TextView) rootView.findViewById(R.id.week_count);
        mDaysTimer = (TextView) rootView.findViewById(R.id.day_count);
        mHoursTimer = (TextView) rootView.findViewById(R.id.hour_count);
        mMinutesTimer = (TextView) rootView.findViewById(R.id.minute_count);
        mSecondsTimer = (TextView) rootView.findViewById(R.id.second_count);
        mMilisecondsTimer = (TextView) rootView.findViewById(R.id.milisecond_count);
        mLungsProgressBar = (ProgressBar) rootView.findViewById(R.id.lungs_progress_bar);
        mHealthPercentage = (TextView) rootView.findViewById(R.id.lungs_text);
        mUnSmokedCount = (TextView) rootView.findViewById(R.id.unsmoked_count);
        mSavedMoneyCount = (TextView) rootView.findViewById(R.id.money_count);
        mSavedDays = (TextView) rootView.findViewById(R.id.saved_day_count);
        mSavedHours = (TextView) rootView.findViewById(R.id.saved_hour_count);
        mSavedMinutes = (TextView) rootView.findViewById(R.id.saved_minute_count);

        functions = new Functions();

        quitDate = new Date(SharedPrefsUtils.getQuitDate(mContext));
        smokeCount = SharedPrefsUtils.getSmokeCount(mContext);
        packetPrice = SharedPrefsUtils.getPacketPrice(mContext);
        cigaretteCount = SharedPrefsUtils.getCigaretteCount(mContext);
        // Multiplying by 1.0 turns the stored value into a Double for the saved-time calculation.
        smokeDuration = SharedPrefsUtils.getSmokeDuration(mContext) * 1.0;

        setActivityTitle(getResources().getString(R.string.app_name_title));

        // Starts both timers and sets isTimerRunning, so the onResume that follows the first
        // onCreateView does not start them a second time.
        startTimer();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs only after onPause has stopped the timers; fresh Timer objects are needed because
        // schedule on a cancelled Timer throws IllegalStateException.
        if (!isTimerRunning) {
            timer = new Timer();
            healthTimer = new Timer();
            startTimer();
        }
    }

    private void setActivityTitle(String title){
        MainActivity ac = (MainActivity) getActivity();
        if (ac != null) {
            ActionBar actionBar = ac.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Font
        String currentFont = mContext.getResources().getString(R.string.font_name);

        FontChangeCrawler fontChanger = new FontChangeCrawler(mContext.getAssets(), currentFont);
        fontChanger.replaceFonts((ViewGroup) this.getView());
    }

    private void startTimer() {
        isTimerRunning = true;
        // A delay of 0 fills the counters at once, and the 333 ms period keeps the millisecond
        // field visibly moving.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateTime();
            }
        }, 0, 333);

        // Health and saved values refresh once a minute, also starting immediately.
        healthTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateHealth();
            }
        }, 0,60000);
    }

    private void stopTimers(){
        isTimerRunning = false;
        timer.cancel();
        healthTimer.cancel();
    }

    /**
     * Runs on the timer thread and posts to the UI thread; the null check skips the tick once the
     * fragment is detached.
     */
    private void updateHealth() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    NumberFormat format = NumberFormat.getNumberInstance();
                    // No fraction digits, so e.g. 42.6 is shown as 43% under the format's default
                    // rounding.
                    format.setMaximumFractionDigits(0);

                    Double percentage = functions.getHealthPercentage(quitDate);

                    String healthText = format.format(percentage) + "%";
                    mHealthPercentage.setText(healthText);

                    // On each minute tick the bar animates from 0 up to the truncated percentage
                    // over one second, e.g. 42.6 fills to 42.
                    ProgressBarAnimation anim = new ProgressBarAnimation(mLungsProgressBar, 0F, percentage.intValue());
                    anim.setDuration(1000);

                    mLungsProgressBar.startAnimation(anim);

                    // Called on the UI thread, so its own runOnUiThread runs the update at once.
                    updateSavedComponents();
                }
            });
        }
    }

    private void updateSavedComponents() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    // Price per cigarette is the packet price over cigarettes per packet, e.g.
                    // 20.0 / 20 = 1.0; the division is done in double, so a count of 0 yields
                    // Infinity rather than an exception.
                    Double pricePerCigarette = packetPrice / cigaretteCount;

                    double notSmokedCount = functions.getNotSmokedCount(quitDate, smokeCount);

                    String notSmokedText = new DecimalFormat().format(notSmokedCount);
                    mUnSmokedCount.setText(notSmokedText);

                    Double savedMoney = functions.getSavedMoney(pricePerCigarette, quitDate, smokeCount);
                    NumberFormat format = NumberFormat.getNumberInstance();
                    // Minimum fraction digits of 0 drops trailing zeros, while the default maximum
                    // of three fraction digits still applies.
                    format.setMinimumFractionDigits(0);

                    String savedMoneyText = format.format(savedMoney);
                    // Symbol of the device locale's currency, with the fallback described in
                    // getLocalCurrency.
                    String currencyText = getLocalCurrency().getSymbol();

                    mSavedMoneyCount.setText(getString(R.string.money_amount, savedMoneyText, currencyText));

                    // Functions turns the smoking duration and the not-smoked count into day, hour
                    // and minute parts.
                    SavedTime time = functions.getSavedComponents(smokeDuration, notSmokedCount);

                    mSavedDays.setText(format.format(time.getDay()));
                    mSavedHours.setText(format.format(time.getHour()));
                    mSavedMinutes.setText(format.format(time.getMinute()));
                }
            });
        }
    }

    /**
     * Runs every 333 ms; each counter comes from Functions, measured against quitDate.
     */
    private void updateTime()
    {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String yearsText = String.valueOf(functions.getYearsFrom(quitDate));
                    mYearsTimer.setText(yearsText);

                    String monthsText = String.valueOf(functions.getMonthsFrom(quitDate));
                    mMonthsTimer.setText(monthsText);

                    String weeksText = String.valueOf(functions.getWeeksFrom(quitDate));
                    mWeeksTimer.setText(weeksText);

                    String daysText = String.valueOf(functions.getDaysFrom(quitDate));
                    mDaysTimer.setText(daysText);

                    String hoursText = String.valueOf(functions.getHoursFrom(quitDate));
                    mHoursTimer.setText(hoursText);

                    String minutesText = String.valueOf(functions.getMinutesFrom(quitDate));
                    mMinutesTimer.setText(minutesText);

                    String secondsText = String.valueOf(functions.getSecondsFrom(quitDate));
                    mSecondsTimer.setText(secondsText);

                    Date today = new Date();
                    // Millisecond part of the current epoch time, e.g. 1234567 ms gives 567; %03d
                    // pads small values, so 7 shows as 007.
                    Integer milliSeconds = (int) (today.getTime() % 1000);

                    String milisecondsText = String.format(Locale.getDefault(), "%03d", milliSeconds);
                    mMilisecondsTimer.setText(milisecondsText);
                }
            });
        }
    }

    /**
     * Currency.getInstance throws IllegalArgumentException when the default locale's country has
     * no supported currency, for example a locale without a country; in that case the currency of
     * the tr-TR locale is returned.
     */
    public static Currency getLocalCurrency()
    {
        try {
            return Currency.getInstance(Locale.getDefault());
        } catch (NullPointerException | IllegalArgumentException e) {
            return Currency.getInstance(new Locale("tr", "TR"));
        }
    }

    /**
     * Linear progress animation: each frame sets the bar to from plus (to - from) times the
     * interpolated time, truncated to int; e.g. from 0 to 40 at time 0.5 sets 20.
     */
    class ProgressBarAnimation extends Animation {

        private TextView textView;
        private ProgressBar progressBar;
        private float from;
        private float  to;

        ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
            super();
            this.progressBar = progressBar;
            this.from = from;
            this.to = to;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            float value = from + (to - from) * interpolatedTime;
            progressBar.setProgress((int) value);
        }
    }
}

/*
 * Hosts four bottom-navigation tabs in one frame container and schedules milestone alarms relative
 * to the stored quit date. onCreate initialises Firebase and Joda time, selects the home tab,
 * sends first-time users to the user info screen and creates the notification channel. onResume
 * calls calculateNotification once user info has been shown, notifications are enabled and the
 * scheduled flag is still false. That method cancels old alarms, turns each health and achievement
 * milestone into a delay from now through setCalender, and sets one broadcast alarm for each
 * future milestone. Health alarms use request code 1000 plus index and achievements 2000 plus
 * index, which lets cancelNotifications rebuild matching PendingIntents.
 */
package com.renvolor.QuitSmoking;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renvolor.QuitSmoking.Fragment.AchievementsFragment;
import com.renvolor.QuitSmoking.Fragment.HealthFragment;
import com.renvolor.QuitSmoking.Fragment.HomeFragment;
import com.renvolor.QuitSmoking.Fragment.SettingsFragment;
import com.renvolor.QuitSmoking.Helper.FontChangeCrawler;
import com.renvolor.QuitSmoking.Helper.Functions;
import com.renvolor.QuitSmoking.Helper.MyNotificationPublisher;
import com.renvolor.QuitSmoking.Helper.SharedPrefsUtils;
import com.renvolor.QuitSmoking.Model.Achievement;
import com.renvolor.QuitSmoking.Model.Health;

import java.util.Calendar;
import java.util.List;

import net.danlew.android.joda.JodaTimeAndroid;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * onRequestPermissionsResult matches this code to recognise the reply to the notification
     * permission request.
     */
    private static final int REQUEST_POST_NOTIFICATIONS = 333;
    /**
     * Supplies the health and achievement lists and the smoke interval; list order fixes each
     * alarm's request code.
     */
    private Functions functions = new Functions();

    private BottomNavigationView mNavigation;

    private Activity mContext;

    /**
     * Assigned in onCreate before the first tab is selected, because the tab listener sets its
     * title during that selection.
     */
    private ActionBar toolbar;

    /**
     * Creates a new fragment and sets a title for each tab. Returning true marks the tab selected;
     * an unknown id returns false and leaves the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    toolbar.setTitle(R.string.title_home);
                    HomeFragment homeFragment = new HomeFragment();
                    loadFragment(homeFragment);
                    return true;
                case R.id.navigation_health:
                    toolbar.setTitle(R.string.title_health);
                    HealthFragment healthFragment = new HealthFragment();
                    loadFragment(healthFragment);
                    return true;
                case R.id.navigation_achievements:
                    toolbar.setTitle(R.string.title_achievements);
                    AchievementsFragment achievementsFragment = new AchievementsFragment();
                    loadFragment(achievementsFragment);
                    return true;
                case R.id.navigation_settings:
                    toolbar.setTitle(R.string.title_settings);
                    SettingsFragment settingsFragment = new SettingsFragment();
                    loadFragment(settingsFragment);
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Initialises Firebase before the layout and before any later Crashlytics calls made by
        // this activity.
        FirebaseApp.initializeApp(this);

        setContentView(R.layout.activity_main);

        mContext = MainActivity.this;

        //Custom font change
        setCustomFont();

        //Create this line before using date formatting
        JodaTimeAndroid.init(this);

        //To change app title
        toolbar = getSupportActionBar();

        mNavigation = findViewById(R.id.navigation);

        // The listener must be attached before setSelectedItemId below, so that selecting home
        // runs it and loads HomeFragment into the empty container.
        mNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        //Make the first tab active
        mNavigation.setSelectedItemId(R.id.navigation_home);

        //Tab reselection
        mNavigation.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(MenuItem menuItem) {
                // Reselecting the health tab while a detail screen pushed by pushFragment is
                // showing pops back to the list, the same as pressing back. Every other
                // reselection does nothing.
                if (menuItem.getItemId() == R.id.navigation_health) {
                    Fragment frag = getSupportFragmentManager().findFragmentByTag("FragmentHealth");
                    if (frag != null) {
                        //Remove back button
                        setBackButton(false);
                        getSupportFragmentManager().popBackStack("A_B_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }
            }
        });

        //Validating initial user info
        checkUserInfoDisplayed();

        //Create notification channel at app start up
        addStaticNotificationChannel();

    }

    /**
     * Adds a full-width button whose click throws a RuntimeException, which exercises crash
     * reporting.
     */
    private void testCrash() {
        Button crashButton = new Button(this);
        crashButton.setText("Test Crash");
        crashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                throw new RuntimeException("Test Crash");
            }
        });

        addContentView(crashButton, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A first launch sets the shown and enabled flags in checkUserInfoDisplayed, so the
        // onResume that follows that onCreate already schedules alarms while scheduled is still
        // false.
        Boolean showUserInfoDisplayed = SharedPrefsUtils.isShowUserInfoDisplayed(mContext);
        Boolean scheduled = SharedPrefsUtils.isNotificationsScheduled(mContext);
        Boolean enabled = SharedPrefsUtils.isNotificationsEnabled(mContext);

        // calculateNotification sets the scheduled flag, so later resumes skip this block; only a
        // cleared flag leads to a reschedule on the next resume.
        if (showUserInfoDisplayed && !scheduled && enabled) {
            calculateNotification();
        }
    }

    private void setCustomFont() {
        //Custom font change
        String fontName = getResources().getString(R.string.font_name);
        FontChangeCrawler fontChanger = new FontChangeCrawler(getAssets(), fontName);
        fontChanger.replaceFonts((ViewGroup) this.findViewById(android.R.id.content));
        //Custom font end
    }

    /**
     * The shown flag and notifications-enabled are stored before UserInfoActivity opens, so later
     * launches skip that screen for as long as the flag stays set.
     */
    private void checkUserInfoDisplayed() {
        if (!SharedPrefsUtils.isShowUserInfoDisplayed(mContext)) {
            //Set flag for showing User info
            SharedPrefsUtils.setShowUserInfoDisplayed(mContext);
            SharedPrefsUtils.setNotificationsEnabled(mContext, true);

            displayUserInfo();
        }
    }

    private void displayUserInfo() {
        Intent intent = new Intent(mContext, UserInfoActivity.class);
        startActivity(intent);
    }

    /**
     * Replaces whatever sits in frame_container and adds the transaction to the back stack with no
     * name.
     */
    private void loadFragment(Fragment fragment) {
        // load fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.frame_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Both keys live in the default SharedPreferences file and nothing here restores them, so
        // a stored position lasts only until this activity pauses.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        //To clear position values so that can access from other fragments
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("achievement_position");
        editor.remove("health_position");
        editor.apply();
    }

    /**
     * Called with true when a detail fragment is pushed and false when it is popped, which keeps
     * the up arrow in step with the back stack. Does nothing when there is no action bar.
     */
    private void setBackButton(Boolean action) {
        ActionBar actionBar = this.getSupportActionBar();

        if (actionBar != null) {
            //Toggle the app icon
            actionBar.setDisplayShowHomeEnabled(action);
            //Toggle the back button
            actionBar.setDisplayHomeAsUpEnabled(action);
        }
    }

    /**
     * The tag FragmentHealth lets onBackPressed and tab reselection find this fragment. The
     * back-stack name A_B_TAG lets them pop it, and everything above it, in one call.
     * commitAllowingStateLoss does not throw after state is saved, but the transaction may then be
     * lost on restore.
     */
    public void pushFragment(Fragment fragment) {

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        //Show animations here
        ft.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        ft.replace(R.id.frame_container, fragment, "FragmentHealth");
        ft.addToBackStack("A_B_TAG");
        ft.commitAllowingStateLoss();

        //Show back button
        this.setBackButton(true);
    }

    //Cancel all pending notifications using unique ids
    public void cancelNotifications() {
        Log.d(TAG, "cancelNotifications: ");
        // Carries no extras, but PendingIntent matching ignores extras. A PendingIntent with the
        // same component and request code as one made in scheduleNotification therefore cancels
        // that alarm.
        Intent notificationIntent = new Intent(this, MyNotificationPublisher.class);
        AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);

        // Must walk the same lists in the same order as calculateNotification, so that codes
        // 1000+i and 2000+j line up. The two ranges stay apart only while the health list has
        // fewer than 1000 entries.
        List<Health> healthArray = functions.getHealthData();

        for (int i = 0; i < healthArray.size(); i++) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1000 + i, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // A failure to cancel one alarm is logged and reported to Crashlytics, and the loop
            // goes on with the remaining ids.
            try {
                alarmManager.cancel(pendingIntent);
            } catch (Exception e) {
                Log.d(TAG, "cancelNotifications: " + e.getLocalizedMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        List<Achievement> achievementArray = functions.getAchievementData();

        for (int j = 0; j < achievementArray.size(); j++) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 2000 + j, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            try {
                alarmManager.cancel(pendingIntent);
            } catch (Exception e) {
                Log.d(TAG, "cancelNotifications: " + e.getLocalizedMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Each target time is quitDate advanced by the milestone's duration, and the delay is that
     * target minus now. Example: quit at 10:00 with a 2-hour health item gives a target of 12:00;
     * at 11:30 the delay is 30 minutes and the alarm is set, while at 13:00 the delay is negative
     * and the item is skipped. The scheduled flag is stored after both loops.
     */
    public void calculateNotification() {
        Log.d(TAG, "calculateNotification: ");
        long quitDate = SharedPrefsUtils.getQuitDate(this);

        // One Calendar is reused for every milestone, and each iteration resets it before use.
        Calendar calendar = Calendar.getInstance();

        //Clearing previous notification
        this.cancelNotifications();

        //Set Health notifications
        List<Health> healthArray = functions.getHealthData();
        for (int i = 0; i < healthArray.size(); i++) {
            // The reset is required because setCalender adds to the calendar in place; without it,
            // durations would pile up across items.
            calendar.setTimeInMillis(quitDate);
            //Get item from healthArray
            int id = 1000 + i;
            Health item = healthArray.get(i);
            long calculatedMilli = setCalender(calendar, item.getDurationType(), item.getDuration());
            // Delay is measured against a fresh current time on each item, in milliseconds, and
            // zero or negative values mean the milestone has already passed.
            long delayTime = calculatedMilli - Calendar.getInstance().getTimeInMillis();
            //Don't add notifications for past achievements
            if (delayTime > 0) {
                scheduleNotification(getNotification(item.getTitle()), id, delayTime);
            }
        }

        //Set Achievement notifications
        List<Achievement> achievementArray = functions.getAchievementData();
        for (int i = 0; i < achievementArray.size(); i++) {
            calendar.setTimeInMillis(quitDate);
            int id = 2000 + i;
            Achievement item = achievementArray.get(i);
            // Achievement type and count go through the same conversion, so a cigarette, packet or
            // money goal becomes a time after quitting.
            long calculatedMilli = setCalender(calendar, item.getAchievementType(), item.getAchievementCount());
            long delayTime = calculatedMilli - Calendar.getInstance().getTimeInMillis();
            //Don't add notifications for past achievements
            if (delayTime > 0) {
                // The achievement detail becomes the notification text, just as the health title
                // does above.
                scheduleNotification(getNotification(item.getDetail()), id, delayTime);
            }
        }

        //Register notifications set into a flag
        SharedPrefsUtils.setNotificationsScheduled(mContext, true);
    }


    /**
     * ELAPSED_REALTIME_WAKEUP counts from boot, so the wall-clock delay is added to
     * elapsedRealtime; the alarm then ignores wall-clock changes made after scheduling. On newer
     * platforms set() is inexact, so delivery may come later than requested.
     */
    private void scheduleNotification(Notification notification, int id, long delay) {
        Intent intent = new Intent(this, MyNotificationPublisher.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(MyNotificationPublisher.NOTIFICATION_ID, id);
        intent.putExtra(MyNotificationPublisher.NOTIFICATION, notification);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same id,
        // so rescheduling swaps in the new notification. FLAG_IMMUTABLE is mandatory on recent
        // Android versions.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        //Set the wakeup time based on delay
        long futureInMillis = SystemClock.elapsedRealtime() + delay;
        //Schedule the broadcast, waking the device if needed
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);
    }


    /**
     * Builds the notification when the alarm is scheduled and parcels it into the alarm intent, so
     * its text is fixed at that time. The text is set both as content and as big text so long
     * messages can expand.
     */
    private Notification getNotification(String title) {

        String channelId = getString(R.string.default_notification_channel_id);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Bitmap bm = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher_foreground);

        builder.setContentText(title);
        builder.setSmallIcon(R.drawable.ic_notification_icon);
        builder.setLargeIcon(bm);
        builder.setAutoCancel(true);
        builder.setSound(defaultSoundUri);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(title);
        builder.setStyle(bigTextStyle);

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);
        // Every notification uses request code 0 here, so with FLAG_UPDATE_CURRENT they all share
        // one content PendingIntent that opens MainActivity with its parent stack.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);

        return builder.build();
    }

    /**
     * Advances the calendar in place by count units of type and returns the resulting millis. An
     * unknown type leaves it unchanged and returns the quit date itself. Both type and count must
     * be non-null, because type is compared with equals and count is unboxed.
     */
    private long setCalender(Calendar calendar, String type, Integer count) {

        if (type.equals("minute")) {
            calendar.add(Calendar.MINUTE, count);
            Log.d(TAG, "minute: " + count + " " + calendar.getTime().toString());
            return calendar.getTimeInMillis();
        } else if (type.equals("hour")) {
            calendar.add(Calendar.HOUR, count);
            Log.d(TAG, "hour: " + count + " " + calendar.getTime().toString());
            return calendar.getTimeInMillis();
        } else if (type.equals("day")) {
            calendar.add(Calendar.DAY_OF_MONTH, count);
            Log.d(TAG, "day: " + count + " " + calendar.getTime().toString());
            return calendar.getTimeInMillis();
        } else if (type.equals("week")) {
            calendar.add(Calendar.WEEK_OF_MONTH, count);
            Log.d(TAG, "week: " + count + " " + calendar.getTime().toString());
            return calendar.getTimeInMillis();
        } else if (type.equals("month")) {
            calendar.add(Calendar.MONTH, count);
            Log.d(TAG, "month: " + count + " " + calendar.getTime().toString());
            return calendar.getTimeInMillis();
        } else if (type.equals("year")) {
            calendar.add(Calendar.YEAR, count);
            Log.d(TAG, "year: " + count + " " + calendar.getTime().toString());
            return calendar.getTimeInMillis();
        } else if (type.equals("cigarette")) {
            // The smoke interval is used as minutes per cigarette. Example: count 10 with interval
            // 30 gives 300 minutes, a target five hours after quitting.
            int smokeInterval = functions.getSmokeInterval(mContext);
            calendar.add(Calendar.MINUTE, count * smokeInterval);
            Log.d(TAG, "cigarette: " + count + " " + calendar.getTime().toString());
            return calendar.getTimeInMillis();
        } else if (type.equals("packet")) {
            int smokeInterval = functions.getSmokeInterval(mContext);
            // Example: 2 packets of 20 cigarettes with interval 30 gives 2*20*30 = 1200 minutes,
            // which is 20 hours.
            int cigaretteCount = SharedPrefsUtils.getCigaretteCount(mContext);
            calendar.add(Calendar.MINUTE, count * cigaretteCount * smokeInterval);
            Log.d(TAG, "packet: " + count + " " + calendar.getTime().toString());
            return calendar.getTimeInMillis();
        } else if (type.equals("money")) {
            int cigaretteCount = SharedPrefsUtils.getCigaretteCount(mContext);
            double packetPrice = SharedPrefsUtils.getPacketPrice(mContext);
            double cigarettePrice = packetPrice / cigaretteCount;
            int smokeInterval = functions.getSmokeInterval(mContext);
            // Turns money into cigarettes not bought, then into minutes. Example: packet 10.0 with
            // 20 cigarettes costs 0.5 each, so count 50 is 100 cigarettes; at interval 30 that is
            // 3000 minutes. The int cast drops fractional minutes.
            int minutesForCount = (int) ((count / cigarettePrice) * smokeInterval);
            calendar.add(Calendar.MINUTE, minutesForCount);
            Log.d(TAG, "money: " + count + " " + calendar.getTime().toString());
            return calendar.getTimeInMillis();
        }
        return calendar.getTimeInMillis();
    }

    /**
     * finish() is called instead of super, so tab fragments added by loadFragment are not popped
     * one at a time; back closes the activity unless a detail fragment is showing.
     */
    @Override
    public void onBackPressed() {

        // If the health detail fragment is shown, pop it off the backstack
        // else end this activity normally
        Fragment frag = getSupportFragmentManager().findFragmentByTag("FragmentHealth");
        if (frag != null) {
            //Remove back button
            setBackButton(false);
            getSupportFragmentManager().popBackStack("A_B_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The action bar's up arrow is routed through onBackPressed, so it pops the detail
            // screen the same way.
            case android.R.id.home: {
                this.onBackPressed();
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    /**
     * The channel id must match the one getNotification builds with. Once a channel exists,
     * Android keeps the user-visible settings such as sound and vibration, so changes here reach
     * installed devices only under a new id.
     */
    private void addStaticNotificationChannel() {
        String channelId = getString(R.string.default_notification_channel_id);
        String channelName = getString(R.string.default_notification_channel_name);

        NotificationManager notificationManager = getSystemService(NotificationManager.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setShowBadge(true);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            long[] pattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            notificationChannel.setVibrationPattern(pattern);
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            AudioAttributes att = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            notificationChannel.setSound(alarmSound, att);

            // A null NotificationManager is caught and logged instead of crashing startup.
            try {
                notificationManager.createNotificationChannel(notificationChannel);
                Log.d(TAG, "createChannel: New channel created");
            } catch (NullPointerException npe) {
                Log.d(TAG, "createChannelError: " + npe);
                FirebaseCrashlytics.getInstance().log("createChannelError: " + npe);
            }

        }

        // The POST_NOTIFICATIONS runtime permission exists only from API 33, so older versions
        // skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //Check notification permissions
            checkNotificationPermissions();
        }

    }

    /**
     * When a request is made, its answer arrives later in onRequestPermissionsResult under
     * REQUEST_POST_NOTIFICATIONS.
     */
    private void checkNotificationPermissions() {
        //Check whether permission for notifications has been granted
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            //Permission has not been granted.
            Log.d(TAG, "checkNotification: NOT Granted");
            //Check whether we've already requested this, and denied.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                //Yes, user has denied earlier.
                showPermissionsSettings();
            } else {
                //No, user hasn't denied earlier, or we haven't asked yet.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_POST_NOTIFICATIONS);
            }
        } else {
            //Permission has been granted.
            Log.d(TAG, "checkNotificationPermissions: Granted");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A grant only logs; alarms are scheduled in onResume whatever the permission state, and a
        // denial offers the settings dialog.
        switch (requestCode) {
            case REQUEST_POST_NOTIFICATIONS: {
                //If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //Permission was granted.
                    Log.d(TAG, "onRequestPermissionsResult: Success. Start notifications");

                } else {
                    //Permission denied, offer the app settings page.
                    Log.d(TAG, "onRequestPermissionsResult: Failed. REQUEST_RECORD_AUDIO_PERMISSION");
                    showPermissionsSettings();
                }
            }
        }
    }

    /**
     * Opens this app's system App Info page, where notifications can be switched on. NO_HISTORY
     * and EXCLUDE_FROM_RECENTS keep that page out of the back stack and the recents list, and
     * Cancel, which has a null listener, only dismisses the dialog.
     */
    private void showPermissionsSettings() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(mContext.getResources().getString(R.string.title_notification))
                .setMessage(mContext.getResources().getString(R.string.test_enable_notification_alert_message))
                .setNeutralButton(mContext.getResources().getString(R.string.cancel), null)
                .setPositiveButton(mContext.getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //Open the specific App Info page:
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivity(intent);
                    }
                });

        builder.show();
    }

}

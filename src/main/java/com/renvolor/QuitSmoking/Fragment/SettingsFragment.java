/*
 * Settings screen with rows for editing user info, restarting the quit date, opening the about
 * screen and toggling notifications. Notification state lives in SharedPrefsUtils, and every
 * change goes through setNotificationsEnabled. That method stores the state, asks MainActivity to
 * schedule or cancel notifications, and then reloads the switch from the stored value. After
 * confirmation, restart sets the quit date to now and reapplies the switch's current state, so
 * calculateNotification runs again after the date changes.
 */
package com.renvolor.QuitSmoking.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renvolor.QuitSmoking.AboutAppActivity;
import com.renvolor.QuitSmoking.Helper.FontChangeCrawler;
import com.renvolor.QuitSmoking.Helper.SharedPrefsUtils;
import com.renvolor.QuitSmoking.MainActivity;
import com.renvolor.QuitSmoking.R;
import com.renvolor.QuitSmoking.UserInfoActivity;

import java.util.Date;

public class SettingsFragment extends Fragment
{

    private static final String TAG = SettingsFragment.class.getSimpleName();

    private Context mContext;
    /**
     * Kept as a field because the dialog callback and the click handlers read it after
     * onCreateView returns.
     */
    private Switch mNotificationSwitch;


    public SettingsFragment()
    {
    }

    public static SettingsFragment newInstance(String param1, String param2) {

        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseCrashlytics.getInstance().log(TAG + " SettingsFragment onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mContext = getContext();
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        mNotificationSwitch = (Switch) rootView.findViewById(R.id.notifications_switch);
        RelativeLayout editInfo = (RelativeLayout) rootView.findViewById(R.id.edit_info_rl);

        // Edit info clicked
        editInfo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                startActivity(intent);
            }
        });

        // Restart clicked
        RelativeLayout restart = (RelativeLayout) rootView.findViewById(R.id.restart_rl);

        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext)
                        .setTitle(R.string.title_warning)
                        .setMessage(R.string.title_progress_will_be_lost)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // Set quit date today
                                Date today = new Date();
                                // Stored as epoch milliseconds, the form
                                // SharedPrefsUtils.setQuitDate takes.
                                Long timeInMillis = today.getTime();

                                SharedPrefsUtils.setQuitDate(mContext, timeInMillis);

                                // Reapplies the unchanged switch state: with notifications on,
                                // calculateNotification runs again after the quit date change;
                                // with them off, cancelNotifications runs.
                                boolean isEnabled = mNotificationSwitch.isChecked();
                                setNotificationsEnabled(isEnabled);
                            }
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .setIcon(null)
                        .show();
            }
        });

        // About clicked
        RelativeLayout about = (RelativeLayout) rootView.findViewById(R.id.about_rl);

        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), AboutAppActivity.class);
                startActivity(intent);
            }
        });

        // Notifications Switch clicked
        mNotificationSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch has already toggled itself when its click listener runs, so isChecked
                // gives the new state.
                boolean isEnabled = mNotificationSwitch.isChecked();
                setNotificationsEnabled(isEnabled);
            }
        });

        // RelativeLayout clicked (toggles the switch state)
        RelativeLayout rlNotifications = (RelativeLayout) rootView.findViewById(R.id.notifications_rl);
        rlNotifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the surrounding row does not toggle the switch, so the new state is the
                // inverse of the current one; setUIUpdate then moves the switch to match.
                boolean isEnabled = !mNotificationSwitch.isChecked();
                setNotificationsEnabled(isEnabled);
            }
        });

        // Shows the stored notification setting when the view is first built.
        setUIUpdate();

        return rootView;
    }

    /**
     * setChecked does not trigger the click listeners, so reloading the switch here cannot loop
     * back into setNotificationsEnabled.
     */
    private void setUIUpdate() {
        boolean isNotify = SharedPrefsUtils.isNotificationsEnabled(mContext);
        mNotificationSwitch.setChecked(isNotify);
    }

    /**
     * Writes the preference first, so setUIUpdate reads back the new value; the MainActivity calls
     * are skipped when the fragment is detached, but the preference is still saved.
     */
    private void setNotificationsEnabled(Boolean isEnabled) {
        SharedPrefsUtils.setNotificationsEnabled(mContext, isEnabled);

        MainActivity mainActivity = (MainActivity) getActivity();

        if (mainActivity != null) {
            if (isEnabled) {
                mainActivity.calculateNotification();
            } else {
                mainActivity.cancelNotifications();
            }
        }

        setUIUpdate();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Font
        String currentFont = mContext.getResources().getString(R.string.font_name);

        // getView() is non-null here because onCreateView has already returned, so the font named
        // in R.string.font_name can be applied over the settings layout.
        FontChangeCrawler fontChanger = new FontChangeCrawler(mContext.getAssets(), currentFont);
        fontChanger.replaceFonts((ViewGroup) this.getView());
    }

}

/*
 * Reads and writes the app's settings in the default SharedPreferences: notification flags, the
 * first-run user-info flag, the user's smoking habits and the quit date. Public accessors map each
 * setting to a fixed key and default, then go through private typed helpers that fetch the
 * preferences on every call and write with commit.
 */
package com.renvolor.QuitSmoking.Helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Date;

public final class SharedPrefsUtils {

    /**
     * Keys for the habit and quit-date values; the flag keys are string literals inside their
     * accessors.
     */
    private static final String SMOKE_COUNT_KEY = "smoke_count_key";
    private static final String CIGARETTE_COUNT_KEY = "cigarette_count_key";
    private static final String SMOKE_DURATION_KEY = "smoke_duration_key";
    private static final String PACKET_PRICE_KEY = "packet_price_key";
    private static final String QUIT_DATE_KEY = "quit_date_key";

    //Notification Preference
    public static Boolean isNotificationsEnabled(Context context) {
        // Notifications count as on until they are explicitly turned off.
        return getBooleanPreference(context, "notificationEnabled", true);
    }

    public static Boolean setNotificationsEnabled(Context context, Boolean isEnabled) {
        return setBooleanPreference(context, "notificationEnabled", isEnabled);
    }

    public static Boolean isNotificationsScheduled(Context context) {
        // Reports false until setNotificationsScheduled stores true; setUserInfoPrefs resets it to
        // false.
        return getBooleanPreference(context, "notificationScheduled", false);
    }

    public static Boolean setNotificationsScheduled(Context context, Boolean status) {
        return setBooleanPreference(context, "notificationScheduled", status);
    }

    //User info preferences

    public static Boolean isShowUserInfoDisplayed(Context context) {
        return getBooleanPreference(context, "showUserInfo", false);
    }

    /**
     * One-way flag: it always stores true, and nothing in this class sets it back to false.
     */
    public static Boolean setShowUserInfoDisplayed(Context context) {
        return setBooleanPreference(context, "showUserInfo", true);
    }

    /**
     * Stores all four habit answers, then clears the scheduled flag, so isNotificationsScheduled
     * reports false after the habits change. The price is stored as text and parsed only when
     * read.
     */
    public static void setUserInfoPrefs(Context context, int smokeCount, int cigaretteCount, int smokeDuration, String packetPrice) {
        setIntegerPreference(context,SMOKE_COUNT_KEY,smokeCount);
        setIntegerPreference(context,CIGARETTE_COUNT_KEY,cigaretteCount);
        setIntegerPreference(context,SMOKE_DURATION_KEY,smokeDuration);
        setStringPreference(context,PACKET_PRICE_KEY,packetPrice);

        setNotificationsScheduled(context,false);
    }

    public static Long getQuitDate(Context context){
        // With no stored quit date this returns the current time, so each call before setQuitDate
        // gives a new value and nothing is saved.
        return  getLongPreference(context,QUIT_DATE_KEY,new Date().getTime());
    }

    public static void setQuitDate(Context context,long quitDate){
          setLongPreference(context,QUIT_DATE_KEY,quitDate);
    }



    // What is the daily cigarette count?
    public static int getSmokeCount(Context context){
        // Defaults to 20 a day until setUserInfoPrefs stores a value.
        return getIntegerPreference(context,SMOKE_COUNT_KEY,20);
    }

    // How many cigaretters in a packet?
    public static int getCigaretteCount(Context context){
        // Defaults to 20 cigarettes per packet.
        return getIntegerPreference(context,CIGARETTE_COUNT_KEY,20);
    }

    // For how much you have been smoking?
    public static int getSmokeDuration(Context context){
        // Defaults to 3 when nothing is stored.
        return getIntegerPreference(context,SMOKE_DURATION_KEY,3);
    }

    // How much does a packet cost?
    public static String getPacketPriceString(Context context){
        // Defaults to the text "45.0", which getPacketPrice turns into 45.0.
        return getStringPreference(context,PACKET_PRICE_KEY,"45.0");
    }
    /**
     * Parses the stored text on every call; text that is not a number makes Double.parseDouble
     * throw NumberFormatException.
     */
    public static Double getPacketPrice(Context context){

        return Double.parseDouble(SharedPrefsUtils.getPacketPriceString(context));
    }

    // Common SharedPfs Utils;


    private static String getStringPreference(Context context, String key, String defultValue) {
        // Unlike the other getters, this returns null rather than the default when no preferences
        // object is obtained.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences != null) {
            return preferences.getString(key, defultValue);
        }
        return null;
    }

    private static boolean setStringPreference(Context context, String key, String value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences != null) {
            // An empty or null key writes nothing and returns false.
            if (!TextUtils.isEmpty(key)) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(key, value);
                // commit writes synchronously and returns whether the write succeeded; the other
                // setters return this result too.
                return editor.commit();
            }

        }
        return false;
    }


    /**
     * These float accessors are public and take the key from the caller, unlike the typed helpers
     * below.
     */
    public static float getFloatPreference(Context context, String key, float defultValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences != null) {
            return preferences.getFloat(key, defultValue);
        }
        return defultValue;
    }

    public static boolean setFloatPreference(Context context, String key, float value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putFloat(key, value);
            return editor.commit();
        }
        return false;
    }

    private static long getLongPreference(Context context, String key, long defultValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences != null) {
            return preferences.getLong(key, defultValue);
        }
        return defultValue;
    }

    private static boolean setLongPreference(Context context, String key, long value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putLong(key, value);
            return editor.commit();
        }
        return false;
    }

    private static int getIntegerPreference(Context context, String key, int defultValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences != null) {
            return preferences.getInt(key, defultValue);
        }
        return defultValue;
    }

    private static boolean setIntegerPreference(Context context, String key, int value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(key, value);
            return editor.commit();
        }
        return false;
    }

    private static boolean getBooleanPreference(Context context, String key, boolean defultValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences != null) {
            return preferences.getBoolean(key, defultValue);
        }
        return defultValue;
    }

    private static boolean setBooleanPreference(Context context, String key, boolean value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(key, value);
            return editor.commit();
        }
        return false;
    }



    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private SharedPrefsUtils()
    {

    }

}

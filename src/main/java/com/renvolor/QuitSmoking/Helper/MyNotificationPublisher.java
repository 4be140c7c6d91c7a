/*
 * Posts a notification delivered by a broadcast: the Notification arrives as a parcelable extra
 * under NOTIFICATION and is shown under the int id stored in NOTIFICATION_ID.
 */
package com.renvolor.QuitSmoking.Helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.renvolor.QuitSmoking.R;

public class MyNotificationPublisher extends BroadcastReceiver {

    public static String NOTIFICATION_ID = "notification-id";
    public static String NOTIFICATION = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = intent.getParcelableExtra(NOTIFICATION);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // Android 8.0 and later require a channel before posting; creating one whose id already
        // exists does not replace it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(context.getString(R.string.default_notification_channel_id), context.getResources().getString(R.string.app_name), importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // A missing id defaults to 0, and posting with an id already on screen replaces that
        // notification.
        int id = intent.getIntExtra(NOTIFICATION_ID, 0);
        notificationManager.notify(id, notification);
    }
}

/*
 * Posts a notification whenever its broadcast arrives, which MainActivity's daily repeating alarm
 * sends. Each delivery builds one notification on a shared channel, and tapping it opens
 * MainActivity.
 */
package com.peltevex.charm_faceexercises;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

public class AlarmReceiver extends BroadcastReceiver {

    public static String CHANNEL_ID = "channel_id";
    public static String CHANNEL_NAME = "channel_name";


    private String title = "";
    private int mCounter = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent in = new Intent(".AlarmReceiver");
        in.setClass(context, AlarmReceiver.class);
        context.startService(in);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
        // PendingIntent, refreshing its extras instead of creating another.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Channels exist only from API 26. Creating a channel whose ID already exists does not add
        // a second one, so repeating this on each delivery still leaves one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);

            // Configure the notification channel.
            notificationChannel.setDescription("Daily Notification");
            if (nm != null) {
                nm.createNotificationChannel(notificationChannel);
            }
        }

        NotificationCompat.Builder nb = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(context.getResources().getString(R.string.notification_title))
                .setContentText(context.getResources().getString(R.string.notification_content))
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setContentIntent(contentIntent).setDefaults(Notification.DEFAULT_SOUND)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT).setAutoCancel(true);


        if (nm != null) {

            // The current time, truncated to int, serves as the ID, so notifications posted at
            // different milliseconds get different IDs and stack instead of replacing each other.
            nm.notify((int) System.currentTimeMillis(), nb.build());

            Log.i("alarm", String.valueOf(mCounter));


        }


    }
}

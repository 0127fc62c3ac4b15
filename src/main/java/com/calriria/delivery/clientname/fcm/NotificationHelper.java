/*
 * Builds and posts one high-priority notification per createNotification call, and a tap opens the
 * given intent through a PendingIntent. A static counter shared by every instance supplies both
 * the PendingIntent request code and the notification id. Because of that, successive
 * notifications stack instead of replacing each other. On API 26 and above, each call also
 * registers the single channel and attaches the notification to it.
 */
package com.calriria.delivery.clientname.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.calriria.delivery.clientname.DeliveryApplication;
import com.calriria.delivery.clientname.R;

public class NotificationHelper {

    /**
     * Every notification posted by this class uses this one channel.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";

    private Context mContext;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Static, so the count continues across helper instances for the life of the process. It is
     * pre-incremented before use, so the first notification gets id 2.
     */
    private static int id = 1;
    public NotificationHelper(Context context) {
        this.mContext = context;
    }


    public void createNotification(String title, String message, Intent intent) {

        // The request code is the notification's id, so each notification keeps its own
        // PendingIntent and its own extras, even for the same activity.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        mContext,
                        ++id,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );

        // This builder starts without a channel; the channel is attached below only on API 26 and
        // above.
        mBuilder = new NotificationCompat.Builder(mContext);
        mBuilder.setSmallIcon(R.mipmap.ic_app_icon_redstar_transparent);

        // The later setAutoCancel(true) overrides the earlier false, so tapping the notification
        // dismisses it.
        mBuilder.setContentTitle(title)
                .setAutoCancel(false)
                .setCategory("promo")
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setLargeIcon(BitmapFactory.decodeResource
                        (DeliveryApplication.getAppContext().getResources(), R.mipmap.ic_app_icon_redstar_transparent))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(resultPendingIntent);
        mNotificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // Alternating off and on durations in milliseconds, starting with a 100 ms wait.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        // Uses the same counter value as the request code above, so each call posts a new entry
        // instead of updating an old one.
        mNotificationManager.notify(id, mBuilder.build());
    }

}

/*
 * Posts one persistent notification that opens StarterActivity, and later removes it.
 * configureNotification must run before sendNotification, because it stores the
 * NotificationManager in a static field that sendNotification reads without checking. On Android
 * 8.0 and later it also registers the channel named by CHANNEL_ID. sendNotification uses the
 * compat builder on 8.0 and later and the platform builder on 4.0 to 7.1. Both branches post under
 * NOTIFICATION_ID, so a second call replaces the notification instead of adding another.
 * cancelNotification fetches the manager itself when none is stored.
 */
package cn.valsatro.messengermaster.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cn.valsatro.messengermaster.Activity.StarterActivity;
import cn.valsatro.messengermaster.R;

/**
 * the notification helper
 * issues the notification, and deals with its configuration
 */
public class NotificationHelper {

    // the notification channel id
    public static final String CHANNEL_ID = "Messenger Master";
    // a preference key, used to indicates that the user chooses to send this notification
    public static final String KEY_NOTIFICATION_FLAG = "Key_notification_flag";

    //a preference key, used to indicates that the notification has been sent or not
    public static final String KEY_NOTIFICATION_SENT_FLAG = "Key_notification_sent_flag";


    //notification id
    public static final int NOTIFICATION_ID = 1;

    //Notification Manager
    private static NotificationManager mNotificationManager;

    //configure the notification,set some attributes such as vibration
    public static void configureNotification(Context context) {
        //for Android 8.0+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Android keeps a user's settings for an existing channel, so later changes to
            // importance, lights or vibration here do not reach devices where the channel already
            // exists.
            NotificationChannel mChannel = new NotificationChannel(
                    CHANNEL_ID, "Messenger Master Notification",
                    NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setDescription("Notification from Messenger Master");
            // The stored manager is shared with sendNotification and cancelNotification.
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            //for Android 4.0-7.1
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }


    // send the notification
    public static void sendNotification(Context context) {
        //notification ticker
        String notificationTicker = context.getResources().getString(R.string.notification_ticker);
        //notification title
        String notifyTitle = context.getResources().getString(R.string.notification_title);
        //notification content
        String notifyContent = context.getResources().getString(R.string.notification_content);
        // Uses the same SDK split as configureNotification. Each branch posts through the manager
        // that the matching branch there stored.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            // Request code 0 with FLAG_UPDATE_CURRENT reuses any existing matching PendingIntent
            // and refreshes its extras.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, createIntent(context),PendingIntent.FLAG_UPDATE_CURRENT);

            // setOngoing(true) and setAutoCancel(false) keep the notification after a tap and stop
            // the user from swiping it away, so only a cancel call removes it. On 8.0 and later,
            // the channel's importance counts, not setPriority.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_foreground))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setTicker(notificationTicker)
                    .setContentTitle(notifyTitle) // required
                    .setContentText(notifyContent) // required
                    .setContentIntent(contentIntent);
            // On 8.0 and later, this throws a NullPointerException if configureNotification has
            // not run first.
            mNotificationManager.notify(NOTIFICATION_ID, builder.build());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            // FLAG_CANCEL_CURRENT drops any existing matching PendingIntent before making a new
            // one, so older copies stop working.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, createIntent(context),PendingIntent.FLAG_CANCEL_CURRENT);
            // Uses the platform builder without a channel. The default sound is set on the
            // notification itself because these versions have no channel to carry it.
            Notification notification = new Notification.Builder(context)
                    .setTicker(notificationTicker)
                    .setContentTitle(notifyTitle)
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setContentText(notifyContent)
                    .setSmallIcon(R.drawable.ic_notification_icon)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setContentIntent(contentIntent)
                    .build();
            mNotificationManager.notify(NOTIFICATION_ID,notification);
        }
    }

    /**
     * create the Intent, bind it to the notification
     */
    private static Intent createIntent(Context context) {
        // Opens StarterActivity. CLEAR_TOP finishes any activities above an existing
        // StarterActivity in the task instead of stacking a new copy on top of them.
        Intent intent = new Intent(context, StarterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This extra tells StarterActivity that the launch came from the notification.
        intent.putExtra("from","notification");
        return  intent;
    }

    // cancel the notification
    public static void cancelNotification(Context context) {
        // Fetching the manager here lets cancelling work even when configureNotification never ran
        // in this process.
        if(mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // cancelAll removes every notification this app has posted, not only the one with
        // NOTIFICATION_ID.
        mNotificationManager.cancelAll();
    }


}

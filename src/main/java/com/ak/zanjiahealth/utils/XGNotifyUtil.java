package com.ak.zanjiahealth.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Local notifications for messages that arrive while the app is in the background.
 */
public class XGNotifyUtil {
    private static final String CHANNEL_ID = "zanjia_msg";

    /**
     * Shows title and content; a tap opens intent, or the app's launcher when intent is null, with
     * customContent as the extra "customContent".
     */
    public static void addNotifyOld(Context context, String title, String content, Intent intent, String customContent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = intent != null ? intent : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        open.putExtra("customContent", customContent);
        PendingIntent pending = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build();
        manager.notify((int) System.currentTimeMillis(), notification);
    }
}

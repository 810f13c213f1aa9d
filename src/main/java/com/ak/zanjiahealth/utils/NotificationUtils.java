/*
 * Checks whether the app may post notifications. When the user agrees in a dialog, it opens the
 * system screen where notifications can be switched on. isNotificationEnabled is the check, and
 * setNotification is what a caller shows when that check returns false.
 */
package com.ak.zanjiahealth.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知权限检查与设置入口
 */
public class NotificationUtils {

    /**
     * Asks NotificationManagerCompat for the app-wide switch on each call, so a change the user
     * made in the settings is seen at once.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Asks the user to turn notifications on and, on 去设置, opens this app's notification
     * settings (the app details page before Android O).
     */
    public static void setNotification(final Context context) {
        // The dialog is built on the given context, so that context should be an Activity. 取消 has
        // a null listener, so it only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("通知权限未开启，将收不到消息提醒，是否去设置？")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent;
                        // Android O and later have a page for this app's notifications, chosen
                        // through EXTRA_APP_PACKAGE. Older versions only have the app details
                        // page, addressed by a package: URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                        } else {
                            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        }
                        // NEW_TASK lets startActivity work even when context is not an Activity,
                        // for example an application context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}

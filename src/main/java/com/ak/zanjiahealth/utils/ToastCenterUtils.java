package com.ak.zanjiahealth.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 屏幕中间显示的短 Toast
 */
public class ToastCenterUtils {

    public static void toastCentershow(Context context, String msg) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Same toast without a caller's context: it is shown through the running Application.
     */
    public static void toastCentershow(String msg) {
        toastCentershow(currentApplication(), msg);
    }

    @SuppressLint("PrivateApi")
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running Application", e);
        }
    }
}

package com.ak.zanjiahealth.utils;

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
     * Same toast without a caller's context: the common library's, on the Application's context.
     */
    public static void toastCentershow(String msg) {
        com.ak.commonlibrary.utils.ToastCenterUtils.toastCentershow(msg);
    }
}

package com.telvetro.sdklibrary.utils;

import android.content.Context;
import android.widget.Toast;

import com.telvetro.sdklibrary.Singleton;

/** Toasts on the SDK's application context (Singleton.mContext). */
public class ToastUtil {

    public static void showMessage(String msg) {
        showMessage(msg, Toast.LENGTH_SHORT);
    }

    /** time: a Toast length constant, or a time in milliseconds (over 2 s shows the long toast). */
    public static void showMessage(String msg, int time) {
        Context context = Singleton.mContext;
        if (context == null) {
            LogUtil.e("toast: " + msg);
            return;
        }
        int duration = (time == Toast.LENGTH_LONG || time > 2000) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast.makeText(context, StringUtils.processNullStr(msg), duration).show();
    }
}

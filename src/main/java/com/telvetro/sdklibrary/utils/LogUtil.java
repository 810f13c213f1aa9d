package com.telvetro.sdklibrary.utils;

import android.util.Log;

import com.telvetro.sdklibrary.constant.SState;

/** Logging of the SDK, on only while SState.isDebug is set. */
public class LogUtil {
    private static final String TAG = "sdklibrary";

    public static void e(String msg) {
        if (SState.isDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (SState.isDebug) {
            Log.e(TAG, tag + String.valueOf(msg));
        }
    }
}

package com.ak.commonlibrary.utils;

import android.util.Log;

/**
 * Log lines under one tag; a null message is logged as "null".
 */
public class LogUtil {

    private static final String TAG = "zjjk";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }
}

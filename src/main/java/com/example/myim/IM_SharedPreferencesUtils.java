package com.example.myim;

import android.content.Context;

/**
 * Text values the IM module keeps on the device (the "myim" preferences), e.g. the crash text under
 * "ZJJKCrashHandler" and the app's "versionName".
 */
public class IM_SharedPreferencesUtils {
    private static final String FILE = "myim";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}

package com.telvetro.sdklibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvetro.sdklibrary.Singleton;
import com.telvetro.sdklibrary.constant.SConstant;

/** The SDK's session (UID) of the signed-in doctor, kept in the SDK's preferences. */
public class AppSPUtils {
    private static final String KEY_UID = "Key_CurrentUID";

    /** The current session id, or "" before the SDK's sign-in. */
    public static String getCurrentUID() {
        SharedPreferences sp = prefs();
        return sp == null ? "" : sp.getString(KEY_UID, "");
    }

    public static void setCurrentUID(String uid) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString(KEY_UID, uid == null ? "" : uid).apply();
        }
    }

    private static SharedPreferences prefs() {
        Context context = Singleton.mContext;
        return context == null ? null : context.getSharedPreferences(SConstant.File_SDKStaffInfo, Context.MODE_PRIVATE);
    }
}

/*
 * Keeps the user id and the user's JSON record side by side in one private SharedPreferences file,
 * SConstant.File_SDKUseInfo; saveLoginUserInfo writes both, and each getter returns "" when the
 * context is null or nothing was saved.
 */
package com.telvetro.sdklibrary.utils;

import android.content.Context;

import com.telvetro.sdklibrary.constant.SConstant;

/** The signed-in doctor's SDK user record (JSON) and user id, kept in the SDK's preferences. */
public class MySpManger {
    private static final String KEY_USER_ID = "Key_SDKUserId";

    public static String getUseId(Context context) {
        if (context == null) {
            return "";
        }
        return context.getSharedPreferences(SConstant.File_SDKUseInfo, Context.MODE_PRIVATE).getString(KEY_USER_ID, "");
    }

    /** The user record as the sign-in answered it, or "". */
    public static String getLoginUserInfoJson(Context context) {
        if (context == null) {
            return "";
        }
        return context.getSharedPreferences(SConstant.File_SDKUseInfo, Context.MODE_PRIVATE).getString(SConstant.Key_SDKUseInfo, "");
    }

    public static void saveLoginUserInfo(Context context, String userId, String userInfoJson) {
        if (context == null) {
            return;
        }
        // Both keys go through one editor so they are committed together; nulls are stored as "",
        // and apply() writes to disk in the background.
        context.getSharedPreferences(SConstant.File_SDKUseInfo, Context.MODE_PRIVATE).edit()
                .putString(KEY_USER_ID, userId == null ? "" : userId)
                .putString(SConstant.Key_SDKUseInfo, userInfoJson == null ? "" : userInfoJson)
                .apply();
    }
}

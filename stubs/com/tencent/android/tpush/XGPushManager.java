/*
 * Stand-in for Tencent XG push SDK (com.tencent.android.tpush.XGPushManager).
 * No registry serves that SDK; this is a plain stand-in for the push service: no message server
 * is reached, registration only gives this device its token.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Registers this device for push. The token is the SHA-1 (hex) of the device id (ANDROID_ID, or an
 * id made once for this install when there is none) and the app's package name, so it stays the
 * same across registrations on one device. Callbacks run on the main thread.
 */
public class XGPushManager {

    private static final String KEY_TOKEN = "token";
    private static final String KEY_INSTALL_ID = "install_id";

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        final Context app = context.getApplicationContext();
        final String token = token(app);
        XGPushConfig.prefs(app).edit().putString(KEY_TOKEN, token).apply();
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(token, 0);
                }
            }
        });
    }

    public static void unregisterPush(Context context, final XGIOperateCallback callback) {
        final Context app = context.getApplicationContext();
        final String token = XGPushConfig.prefs(app).getString(KEY_TOKEN, "");
        XGPushConfig.prefs(app).edit().remove(KEY_TOKEN).apply();
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(token, 0);
                }
            }
        });
    }

    private static String token(Context app) {
        SharedPreferences prefs = XGPushConfig.prefs(app);
        String deviceId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId == null || deviceId.length() == 0) {
            deviceId = prefs.getString(KEY_INSTALL_ID, null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_INSTALL_ID, deviceId).apply();
            }
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1")
                    .digest((deviceId + ":" + app.getPackageName()).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

/*
 * Stand-in for the BJCA cloud-signature SDK (cn.org.bjca.sdk.core.kit.BJCASDK).
 * No registry serves that SDK; this is a plain stand-in for the certificate service: no CA server
 * is reached, a downloaded certificate is a record on this device.
 */
package cn.org.bjca.sdk.core.kit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The signing user's certificate and stamp on this device, kept per client id in the
 * SharedPreferences file "bjca_sdk". certDown stores a certificate for a client id (its open id
 * is the SHA-1 hex of "clientId:phone", so the same user gets the same open id again) and makes
 * that client id the current one; existsCert, getOpenId and existsStamp answer for the current
 * client id. Listeners are called on the main thread.
 */
public class BJCASDK {

    static final String PREFS = "bjca_sdk";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_OPEN_ID = "open_id_";
    private static final String KEY_STAMP = "stamp_";

    private static final BJCASDK INSTANCE = new BJCASDK();

    private BJCASDK() {
    }

    public static BJCASDK getInstance() {
        return INSTANCE;
    }

    /** True once certDown has stored a certificate for the current client id. */
    public boolean existsCert(Context context) {
        return getOpenId(context) != null;
    }

    /** The open id of the current client id's certificate, or null when none is stored. */
    public String getOpenId(Context context) {
        SharedPreferences prefs = prefs(context);
        String clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            return null;
        }
        return prefs.getString(KEY_OPEN_ID + clientId, null);
    }

    /** Downloads (here: records) the certificate of the user with this phone for clientId. */
    public void certDown(Activity activity, String clientId, String phone, YWXListener listener) {
        if (isEmpty(clientId) || isEmpty(phone)) {
            reply(listener, "1", "clientId和手机号不能为空", null);
            return;
        }
        String openId = sha1(clientId + ":" + phone);
        prefs(activity).edit()
                .putString(KEY_CLIENT_ID, clientId)
                .putString(KEY_OPEN_ID + clientId, openId)
                .apply();
        reply(listener, "0", "证书下载成功", openId);
    }

    /** True once drawStamp has set a stamp for the current client id's certificate. */
    public boolean existsStamp(Context context) {
        SharedPreferences prefs = prefs(context);
        String clientId = prefs.getString(KEY_CLIENT_ID, null);
        return clientId != null && prefs.getBoolean(KEY_STAMP + clientId, false);
    }

    /** Sets the signing stamp of the certificate stored for clientId; fails when there is none. */
    public void drawStamp(Activity activity, String clientId, YWXListener listener) {
        SharedPreferences prefs = prefs(activity);
        String openId = isEmpty(clientId) ? null : prefs.getString(KEY_OPEN_ID + clientId, null);
        if (openId == null) {
            reply(listener, "1", "请先下载证书", null);
            return;
        }
        prefs.edit().putBoolean(KEY_STAMP + clientId, true).apply();
        reply(listener, "0", "签章设置成功", openId);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    private static void reply(final YWXListener listener, String status, String message, String openId) {
        if (listener == null) {
            return;
        }
        final JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("message", message);
            if (openId != null) {
                json.put("openId", openId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.callback(json.toString());
            }
        });
    }

    private static String sha1(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

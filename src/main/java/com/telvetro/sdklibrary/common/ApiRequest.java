/*
 * Sends the SDK's POST requests with OkHttp, with JSON bodies and an optional session header. A
 * single lazily built client runs the calls asynchronously. The answer envelope is checked for a
 * code, and every outcome is funnelled through deliver. That includes a bad URL, a network error,
 * an unreadable body, and success or failure by code. deliver posts the result to the main thread.
 */
package com.telvetro.sdklibrary.common;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvetro.sdklibrary.constant.SConstant;
import com.telvetro.sdklibrary.constant.SState;
import com.telvetro.sdklibrary.utils.AppSPUtils;
import com.telvetro.sdklibrary.utils.LogUtil;
import com.telvetro.sdklibrary.utils.StringUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The SDK's requests: each POSTs its parameter map as a JSON body and reads the answer's envelope
 * {code, msg, data}. Code "0" goes to onAPISuccess, every other code (with its msg and data) to
 * onAPIFailure; data is handed on as raw JSON text. Callbacks run on the main thread.
 */
public class ApiRequest {
    /** Header carrying the SDK session (AppSPUtils.getCurrentUID). */
    public static final String HEADER_UID = "Commons-session";

    /**
     * Bound to the main looper, so that callbacks can touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    /**
     * Synchronized so that concurrent first calls build only one client. Every request shares it,
     * with 30-second connect and read timeouts.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /** url with the parameters appended as a query, values percent-encoded, in the map's order. */
    public static String getPatchUrlStr(String url, Map<String, String> params) {
        // For example, "a/b" with {x: "1 2", y: "z"} gives "a/b?x=1%202&y=z". Keys are not
        // encoded, and an empty map returns the URL unchanged.
        StringBuilder sb = new StringBuilder(url);
        boolean first = true;
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(first ? "?" : "&").append(e.getKey()).append("=").append(Uri.encode(e.getValue()));
            first = false;
        }
        return sb.toString();
    }

    /** POST with the session header when there is a session. */
    public static void postNormalAPI(String url, Map<String, String> params, BaseApiCallback callback) {
        // When no session is stored, post leaves the header out.
        post(url, params, AppSPUtils.getCurrentUID(), callback);
    }

    /** POST that carries the session header. */
    public static void postNormalAPIWithUID(String url, Map<String, String> params, BaseApiCallback callback) {
        post(url, params, AppSPUtils.getCurrentUID(), callback);
    }

    /** POST without a session header (calls made before the SDK's sign-in). */
    public static void postNormalAPIWithNoUID(String url, Map<String, String> params, BaseApiCallback callback) {
        // Passing null for uid makes post skip the header.
        post(url, params, null, callback);
    }

    private static void post(final String url, Map<String, String> params, String uid, final BaseApiCallback callback) {
        // The whole parameter map becomes the JSON body.
        String json = JSON.toJSONString(params);
        LogUtil.e("--- ApiRequest " + url + " " + json);
        Request.Builder builder;
        try {
            // OkHttp rejects a malformed URL here; that becomes a failure without any network
            // call.
            builder = new Request.Builder().url(url).post(RequestBody.create(SState.MEDIA_TYPE_JSON, json));
        } catch (IllegalArgumentException e) {
            deliver(callback, false, null, "请求地址无效：" + url, SState.RESPONSE_UNKNOWN_FAIL_CODE);
            return;
        }
        builder.header("Content-Type", SConstant.contentType);
        // The header is added only for a non-empty uid.
        if (!StringUtils.isEmptyWithNullStr(uid)) {
            builder.header(HEADER_UID, uid);
        }
        // Runs on OkHttp's threads, so results reach the callback only through deliver.
        client().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("--- ApiRequest failed " + url + " " + e);
                // Any I/O failure, such as no network or a timeout, gives the fixed no-network
                // message, null data and the unknown-fail code.
                deliver(callback, false, null, SState.Flag_NoValidNet, SState.RESPONSE_UNKNOWN_FAIL_CODE);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body is treated as empty text, which then fails the envelope check.
                String body = response.body() == null ? "" : response.body().string();
                LogUtil.e("--- ApiRequest answer " + url + " " + body);
                JSONObject envelope;
                try {
                    envelope = JSON.parseObject(body);
                } catch (RuntimeException e) {
                    envelope = null;
                }
                // A body that is not JSON, or that has no code, fails with the HTTP status in the
                // message; for example, 502 gives "服务器返回数据异常(502)". The HTTP status is not checked
                // otherwise.
                if (envelope == null || !envelope.containsKey("code")) {
                    deliver(callback, false, null, "服务器返回数据异常(" + response.code() + ")", SState.RESPONSE_UNKNOWN_FAIL_CODE);
                    return;
                }
                String code = envelope.getString("code");
                // getString turns a nested object back into JSON text. For example,
                // {"code":0,"data":{"a":1}} gives code "0" and data "{"a":1}".
                deliver(callback, SState.RESPONSE_SUCCESS_CODE.equals(code), envelope.getString("data"), envelope.getString("msg"), code);
            }
        });
    }

    private static void deliver(final BaseApiCallback callback, final boolean ok, final String data, final String msg, final String code) {
        // Without a callback the result is dropped.
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onAPISuccess(data, msg, code);
                } else {
                    callback.onAPIFailure(data, msg, code);
                }
            }
        });
    }
}

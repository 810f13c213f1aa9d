/*
 * Stand-in for zhy okhttputils (com.zhy.http.okhttp.OkHttpUtils). No registry reachable here serves
 * that library, so this is written from the project's calls: initClient(client), getInstance() and
 * getOkHttpClient() over OkHttp 3.
 */
package com.zhy.http.okhttp;

import okhttp3.OkHttpClient;

/** Holds the app's one OkHttpClient. */
public class OkHttpUtils {

    private static volatile OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;

    private OkHttpUtils(OkHttpClient okHttpClient) {
        this.mOkHttpClient = okHttpClient == null ? new OkHttpClient() : okHttpClient;
    }

    /** Sets the client (once; later calls keep the first) and returns the holder. */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils(okHttpClient);
                }
            }
        }
        return mInstance;
    }

    /** The holder, with a default client when initClient was not called first. */
    public static OkHttpUtils getInstance() {
        return initClient(null);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}

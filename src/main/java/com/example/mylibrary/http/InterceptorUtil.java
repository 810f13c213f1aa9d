package com.example.mylibrary.http;

import com.ak.commonlibrary.rxandroid.RetrofitUtils;

import okhttp3.Interceptor;

/**
 * Interceptors of the collaboration platform's client.
 */
public class InterceptorUtil {

    /** Logs each request and its answer, as the app's own client does. */
    public static Interceptor LogInterceptor() {
        return RetrofitUtils.getOkHttpLogInterceptor();
    }
}

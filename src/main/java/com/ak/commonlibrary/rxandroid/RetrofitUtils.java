/*
 * Builds Retrofit instances that all share one OkHttp client, Gson converter and RxJava call
 * adapter, and supplies an OkHttp interceptor that logs each call.
 */
package com.ak.commonlibrary.rxandroid;

import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit over the app's one OkHttp client (the one HttpUtil.initHttps configures), with the
 * RxJava 1 call adapter and Gson.
 */
public class RetrofitUtils {
    private static final String TAG = "http";
    private static final RetrofitUtils instance = new RetrofitUtils();

    public static RetrofitUtils getInstance() {
        return instance;
    }

    /**
     * Each call builds a new Retrofit for baseUrl, while the OkHttp client, with its connection
     * pool and interceptors, stays shared across all of them.
     */
    public Retrofit getRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpUtils.getInstance().getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Logs each request's method and address and its answer's status and time.
     */
    public static Interceptor getOkHttpLogInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // nanoTime is monotonic, so the span is not affected by wall-clock changes;
                // dividing by 1,000,000 turns nanoseconds into whole milliseconds, e.g.
                // 250,400,000 ns is logged as 250 ms.
                long start = System.nanoTime();
                // If proceed throws, nothing is logged and the IOException goes on to the caller.
                Response response = chain.proceed(request);
                Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code()
                        + " (" + (System.nanoTime() - start) / 1000000 + " ms)");
                return response;
            }
        };
    }
}

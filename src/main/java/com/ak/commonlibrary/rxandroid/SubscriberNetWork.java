package com.ak.commonlibrary.rxandroid;

import com.ak.commonlibrary.rxandroid.exception.ApiException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * The subscriber every screen passes to a request: the data goes to showNetResult, and any
 * failure, a failed envelope or a network error, goes to showErrorInfo as a message to show.
 */
public abstract class SubscriberNetWork<T> extends Subscriber<T> {

    public abstract void showNetResult(T t) throws JSONException;

    public abstract void showErrorInfo(String errorInfo);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        String errorInfo;
        if (e instanceof ApiException) {
            errorInfo = e.getMessage();
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            errorInfo = "网络连接失败，请检查网络环境";
        } else if (e instanceof SocketTimeoutException) {
            errorInfo = "网络连接超时，请稍后再试";
        } else if (e instanceof HttpException) {
            errorInfo = "服务器错误(" + ((HttpException) e).code() + ")";
        } else {
            errorInfo = e.getMessage();
        }
        showErrorInfo(errorInfo == null ? "" : errorInfo);
    }

    @Override
    public void onNext(T t) {
        try {
            showNetResult(t);
        } catch (JSONException e) {
            showErrorInfo("数据解析错误");
        }
    }
}

package com.ak.commonlibrary.rxandroid;

import com.ak.commonlibrary.rxandroid.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Func1;

/**
 * Unwraps the envelope: code "0" gives its data, any other code becomes an ApiException with the
 * server's message and code, which reaches the subscriber's onError. Code "401" (the session is no
 * longer valid) first posts ForceLogoutEvent, which takes the main screen back to log-in.
 */
public class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {
    private static final String SUCCESS = "0";
    private static final String SESSION_ENDED = "401";

    @Override
    public T call(HttpResult<T> httpResult) {
        if (SESSION_ENDED.equals(httpResult.getCode())) {
            EventBus.getDefault().post(new EventCommonBiz.ForceLogoutEvent());
        }
        if (!SUCCESS.equals(httpResult.getCode())) {
            throw new ApiException(httpResult.getMessage(), httpResult.getCode());
        }
        return httpResult.getData();
    }
}

package com.ak.commonlibrary.rxandroid;

import com.ak.commonlibrary.rxandroid.exception.ApiException;

import rx.functions.Func1;

/**
 * Unwraps the envelope: code "0" gives its data, any other code becomes an ApiException with the
 * server's message and code, which reaches the subscriber's onError.
 */
public class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {
    private static final String SUCCESS = "0";

    @Override
    public T call(HttpResult<T> httpResult) {
        if (!SUCCESS.equals(httpResult.getCode())) {
            throw new ApiException(httpResult.getMessage(), httpResult.getCode());
        }
        return httpResult.getData();
    }
}

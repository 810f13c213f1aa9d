/*
 * Feeds parsed server envelopes through HttpResultFunc into a SubscriberNetWork and checks which
 * callback fires: code "1" sends the message to showErrorInfo with no result, and code "0" sends
 * data to showNetResult with no error.
 */
package com.ak.commonlibrary.rxandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/** A failed envelope reaches the screen's showErrorInfo with the server's message. */
@RunWith(RobolectricTestRunner.class)
public class HttpResultFuncTest {
    /**
     * JUnit makes a new instance for each test, so both fields start null.
     */
    private String error;
    private String result;

    private SubscriberNetWork<String> subscriber() {
        return new SubscriberNetWork<String>() {
            @Override
            public void showNetResult(String s) {
                result = s;
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                error = errorInfo;
            }
        };
    }

    private static HttpResult<String> parse(String json) {
        // The TypeToken carries the String type argument, which HttpResult.class alone would lose
        // to erasure.
        return GsonUtils.getGson().fromJson(json, new TypeToken<HttpResult<String>>() {
        }.getType());
    }

    @Test
    public void failedCodeGivesServerMessage() {
        // Observable.just with no scheduler runs map and the subscriber on this thread, so the
        // fields are already set when subscribe returns.
        Observable.just(parse("{\"code\":\"1\",\"message\":\"密码错误\",\"data\":null}"))
                .map(new HttpResultFunc<String>())
                .subscribe(subscriber());
        assertEquals("密码错误", error);
        assertNull(result);
    }

    @Test
    public void codeZeroGivesData() {
        Observable.just(parse("{\"code\":\"0\",\"message\":\"成功\",\"data\":\"abc\"}"))
                .map(new HttpResultFunc<String>())
                .subscribe(subscriber());
        assertEquals("abc", result);
        assertNull(error);
    }
}

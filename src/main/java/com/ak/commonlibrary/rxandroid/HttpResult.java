package com.ak.commonlibrary.rxandroid;

/**
 * The server's envelope around every answer: {"code": "0", "message": "...", "data": ...}. Code
 * "0" means success; any other code carries the reason in message.
 */
public class HttpResult<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

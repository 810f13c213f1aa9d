package com.ak.commonlibrary.rxandroid.exception;

/**
 * A failed envelope: the server's message and its code.
 */
public class ApiException extends RuntimeException {
    private final String code;

    public ApiException(String message, String code) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

// Stand-in for the app's backend (the REST API in IServiceAPI), which can't be had: no server or
// registry serves it. Part of the local stand-in server in this package.
package com.ak.standin;

/**
 * A refused request: the server answers it with this code and message in the envelope (never "0").
 */
public class ApiError extends Exception {
    public static final String FAIL = "1";
    public static final String NOT_LOGGED_IN = "401";
    public static final String NOT_FOUND = "404";

    public final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }

    public ApiError(String message) {
        this(FAIL, message);
    }
}

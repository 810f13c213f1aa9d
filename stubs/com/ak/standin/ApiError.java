// Stand-in for the app's backend (the REST API in IServiceAPI), which can't be had: no server or
// registry serves it. Part of the local stand-in server in this package.
package com.ak.standin;

import com.google.gson.JsonElement;

/**
 * A refused request: the server answers it with this code, message and data (mostly none) in the
 * envelope (never "0").
 */
public class ApiError extends Exception {
    public static final String FAIL = "1";
    public static final String NOT_LOGGED_IN = "401";
    public static final String NOT_FOUND = "404";

    public final String code;
    public final JsonElement data;

    public ApiError(String code, String message, JsonElement data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public ApiError(String code, String message) {
        this(code, message, null);
    }

    public ApiError(String message) {
        this(FAIL, message);
    }
}

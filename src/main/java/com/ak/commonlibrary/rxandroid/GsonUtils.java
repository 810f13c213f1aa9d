package com.ak.commonlibrary.rxandroid;

import com.google.gson.Gson;

/**
 * The one Gson the app parses its answers with.
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}

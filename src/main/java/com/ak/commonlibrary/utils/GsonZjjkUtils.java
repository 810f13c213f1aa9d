package com.ak.commonlibrary.utils;

import com.google.gson.Gson;

/**
 * The one Gson the app uses to turn untyped results back into beans.
 */
public class GsonZjjkUtils {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}

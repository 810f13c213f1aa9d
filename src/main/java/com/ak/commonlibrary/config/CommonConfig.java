package com.ak.commonlibrary.config;

/**
 * Settings the app hands to the common library at start-up.
 */
public class CommonConfig {

    /** Main screen of the heart-failure centre; set by the app before the home page opens it. */
    public static Class<?> heartActivity;
}

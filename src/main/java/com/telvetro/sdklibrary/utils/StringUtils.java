package com.telvetro.sdklibrary.utils;

/** Text checks the SDK uses on values that come from intents and server answers. */
public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** True for null, blank text, or the text "null" that a server may send for a missing value. */
    public static boolean isEmptyWithNullStr(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /** "" for an empty or "null" value, else the value. */
    public static String processNullStr(String str) {
        return isEmptyWithNullStr(str) ? "" : str;
    }
}

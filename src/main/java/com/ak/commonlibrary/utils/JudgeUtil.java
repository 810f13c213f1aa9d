package com.ak.commonlibrary.utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class JudgeUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** True for an 11-digit mainland mobile number. */
    public static boolean isMobile(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }
}

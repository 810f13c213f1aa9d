/*
 * Stand-in for blankj AndroidUtilCode (com.blankj.utilcode.util.StringUtils). The registry serves
 * com.blankj:utilcode only as androidx-based 1.30.x: its Utils, once started, registers activity
 * callbacks built on androidx.lifecycle, which this support-library app does not have. So this is
 * written from the project's calls: isEmpty.
 */
package com.blankj.utilcode.util;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or a string of length 0. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}

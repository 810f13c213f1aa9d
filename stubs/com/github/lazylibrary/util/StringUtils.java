/*
 * Stand-in for lazylibrary (com.github.lazylibrary.util.StringUtils). No registry reachable here
 * serves that library, so this is written from the project's calls: isEmpty and isBlank.
 */
package com.github.lazylibrary.util;

public class StringUtils {

    private StringUtils() {
    }

    /** True for null or a string of length 0. */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** True for null, an empty string or one made only of whitespace. */
    public static boolean isBlank(CharSequence str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}

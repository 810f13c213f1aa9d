/*
 * Stand-in for Tencent Cloud COS Android SDK (com.tencent.cos.xml.utils.StringUtils).
 * No registry serves that SDK; this is a plain stand-in for the cloud storage service.
 */
package com.tencent.cos.xml.utils;

public class StringUtils {

    /** True for null or a zero-length string. */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}

package com.ak.commonlibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings used by chat messages and upload paths.
 */
public class DateUtils {

    /** Time shown on a chat message: yyyy-MM-dd HH:mm:ss. */
    public static String ChatformatMsgTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /** Time part of an upload's object name: yyyyMMddHHmmssSSS. */
    public static String getTimecos(long timeInMillis) {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date(timeInMillis));
    }
}

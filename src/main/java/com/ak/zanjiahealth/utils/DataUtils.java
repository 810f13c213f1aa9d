package com.ak.zanjiahealth.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts.
 */
public class DataUtils {

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String getNowDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** "yyyy-MM-dd..." to "yyyy年MM月dd日" (the date part only). */
    public static String stringTimetoHanzi(String time) {
        return time.substring(0, 4) + "年" + time.substring(5, 7) + "月" + time.substring(8, 10) + "日";
    }
}

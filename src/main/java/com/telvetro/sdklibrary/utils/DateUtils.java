package com.telvetro.sdklibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date texts of the SDK's requests and answers. */
public class DateUtils {
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /** The date as "yyyy-MM-dd". */
    public static String DATE_FORMAT_DATE(Date date) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(date);
    }

    /** Today moved by the given number of months, as "yyyy-MM-dd". */
    public static String getAddMonth(int months) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, months);
        return DATE_FORMAT_DATE(c.getTime());
    }

    /** Milliseconds from the time (in the given format) until now; 0 when it does not parse. */
    public static long getDiffMillSeconds(String time, String format) {
        if (StringUtils.isEmptyWithNullStr(time)) {
            return 0;
        }
        try {
            Date d = new SimpleDateFormat(format, Locale.CHINA).parse(time);
            return System.currentTimeMillis() - d.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}

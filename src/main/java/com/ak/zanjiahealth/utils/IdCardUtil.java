package com.ak.zanjiahealth.utils;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * 身份证与密码格式校验
 */
public class IdCardUtil {

    /**
     * 6 到 16 位，只含字母和数字，且字母和数字都要有
     */
    private static final Pattern MIMA = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");

    /**
     * True when the password is 6 to 16 letters and digits, with at least one of each.
     */
    public static boolean isTruemima(String mima) {
        return mima != null && MIMA.matcher(mima).matches();
    }

    /**
     * Age in whole years on today's date, from the birth date inside a 15- or 18-digit ID card
     * number (a 15-digit number is read as born in 19yy). A number of another length, or one
     * whose birth date is not a real past date, gives 0.
     */
    public static int getAgeByIdCard(String idCard) {
        if (idCard == null) {
            return 0;
        }
        String id = idCard.trim();
        int year, month, day;
        try {
            if (id.length() == 18) {
                year = Integer.parseInt(id.substring(6, 10));
                month = Integer.parseInt(id.substring(10, 12));
                day = Integer.parseInt(id.substring(12, 14));
            } else if (id.length() == 15) {
                year = 1900 + Integer.parseInt(id.substring(6, 8));
                month = Integer.parseInt(id.substring(8, 10));
                day = Integer.parseInt(id.substring(10, 12));
            } else {
                return 0;
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setLenient(false);
        birth.clear();
        birth.set(year, month - 1, day);
        Calendar now = Calendar.getInstance();
        try {
            // Non-lenient: throws for a date that does not exist, e.g. month 13 or 19900230.
            if (birth.getTimeInMillis() > now.getTimeInMillis()) {
                return 0;
            }
        } catch (IllegalArgumentException e) {
            return 0;
        }
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }
}

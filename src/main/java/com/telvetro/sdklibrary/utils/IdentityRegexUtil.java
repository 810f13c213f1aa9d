package com.telvetro.sdklibrary.utils;

/** Sex and birthday read from a resident identity card number (15 or 18 digits). */
public class IdentityRegexUtil {

    /** "男" or "女" from the sex digit (the 17th of 18, the last of 15); "" when too short. */
    public static String sexFromIdCard(String idCard) {
        if (idCard == null) {
            return "";
        }
        String id = idCard.trim();
        char c;
        if (id.length() == 18) {
            c = id.charAt(16);
        } else if (id.length() == 15) {
            c = id.charAt(14);
        } else {
            return "";
        }
        if (!Character.isDigit(c)) {
            return "";
        }
        return (c - '0') % 2 == 1 ? "男" : "女";
    }

    /** The birthday as "yyyy-MM-dd" (15-digit numbers are of the 1900s); "" when too short. */
    public static String IDCardNoToBirthday(String idCard) {
        if (idCard == null) {
            return "";
        }
        String id = idCard.trim();
        if (id.length() == 18) {
            return id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14);
        } else if (id.length() == 15) {
            return "19" + id.substring(6, 8) + "-" + id.substring(8, 10) + "-" + id.substring(10, 12);
        }
        return "";
    }
}

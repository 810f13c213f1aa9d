package com.ak.zanjiahealth.utils;

/**
 * 性别代码转文字
 */
public class SexUtils {

    /**
     * "1" 男, "2" 女 (GB/T 2261.1 codes); anything else, including null, shows 未知.
     */
    public static String getsex(String sexCode) {
        if ("1".equals(sexCode)) {
            return "男";
        }
        if ("2".equals(sexCode)) {
            return "女";
        }
        return "未知";
    }
}

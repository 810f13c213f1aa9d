/*
 * Both helpers guard the same way before returning: text that StringUtils.isEmptyWithNullStr
 * rejects gives null without parsing, and any RuntimeException from fastjson is logged and turned
 * into null, so callers only test the result for null.
 */
package com.telvetro.sdklibrary.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/** fastjson parsing that answers null for empty or malformed text instead of throwing. */
public class FastJsonUtil {

    public static <T> T getObject(String json, Class<T> cls) {
        if (StringUtils.isEmptyWithNullStr(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, cls);
        } catch (RuntimeException e) {
            // The log appears only while SState.isDebug is set.
            LogUtil.e("FastJsonUtil.getObject: " + e);
            return null;
        }
    }

    public static <T> List<T> getListObjects(String json, Class<T> cls) {
        if (StringUtils.isEmptyWithNullStr(json)) {
            return null;
        }
        try {
            return JSON.parseArray(json, cls);
        } catch (RuntimeException e) {
            LogUtil.e("FastJsonUtil.getListObjects: " + e);
            return null;
        }
    }
}

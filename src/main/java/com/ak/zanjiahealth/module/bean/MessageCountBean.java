package com.ak.zanjiahealth.module.bean;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ak.commonlibrary.utils.SPUtils;
import com.google.gson.Gson;

/**
 * Unread counts per message kind, as stored on the device; counts are numeric strings.
 */
public class MessageCountBean {
    public static final String MessageCountBeanKey = "MessageCountBean";

    /**
     * Never returns null: the JSON kept in SP under "MessageCountBean", or an empty bean when
     * there is none or it cannot be read.
     */
    public static MessageCountBean getMessageCountBean(@NonNull Context context) {
        try {
            String json = (String) SPUtils.get(context, MessageCountBeanKey, MessageCountBeanKey, "");
            if (!TextUtils.isEmpty(json)) {
                MessageCountBean bean = new Gson().fromJson(json, MessageCountBean.class);
                if (bean != null) return bean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new MessageCountBean();
    }

    private String signApply;

    private String consult;

    public String getSignApply() {
        return signApply;
    }

    public String getConsult() {
        return consult;
    }
}

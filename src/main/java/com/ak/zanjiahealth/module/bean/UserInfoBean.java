package com.ak.zanjiahealth.module.bean;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ak.commonlibrary.utils.SPUtils;
import com.google.gson.Gson;

/**
 * The signed-in user's own profile (id, ID card number, avatar) as stored on the device.
 */
public class UserInfoBean {
    public static final String UserInfoBeanKey = "UserInfoBean";

    /**
     * Never returns null: the JSON kept in SP under "UserInfoBean", or an empty bean when
     * there is none or it cannot be read.
     */
    public static UserInfoBean getUserInfoBean(@NonNull Context context) {
        try {
            String json = (String) SPUtils.get(context, UserInfoBeanKey, UserInfoBeanKey, "");
            if (!TextUtils.isEmpty(json)) {
                UserInfoBean bean = new Gson().fromJson(json, UserInfoBean.class);
                if (bean != null) return bean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new UserInfoBean();
    }

    private String userId;

    private String idCardNo;

    private String headIcon;

    public String getUserId() {
        return userId;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getHeadIcon() {
        return headIcon;
    }
}

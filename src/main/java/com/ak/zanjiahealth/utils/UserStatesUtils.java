package com.ak.zanjiahealth.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ak.zanjiahealth.module.bean.UserInfoBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;

/**
 * 用户状态判断
 */
public class UserStatesUtils {

    /**
     * Logged in means the stored login bean holds a token.
     */
    public static boolean haslogin(Context context) {
        return !TextUtils.isEmpty(UserLoginBean.getUserLoginBean(context).getToken());
    }

    /**
     * True when the stored user info carries an ID card number.
     */
    public static boolean hasidcrad(Context context) {
        UserInfoBean userInfoBean = UserInfoBean.getUserInfoBean(context);
        return userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getIdCardNo());
    }
}

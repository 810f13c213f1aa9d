package com.ak.zanjiahealth.module.bean;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ak.commonlibrary.utils.SPUtils;
import com.google.gson.Gson;

/**
 * The device and user values added to log requests (see HttpUtil.getLogMap), as stored on
 * the device.
 */
public class BasicParameters {
    public static final String BasicParametersKey = "BasicParameters";

    /**
     * Never returns null: the JSON kept in SP under "BasicParameters", or an empty bean when
     * there is none or it cannot be read.
     */
    public static BasicParameters getBasicParameters(@NonNull Context context) {
        try {
            String json = (String) SPUtils.get(context, BasicParametersKey, BasicParametersKey, "");
            if (!TextUtils.isEmpty(json)) {
                BasicParameters bean = new Gson().fromJson(json, BasicParameters.class);
                if (bean != null) return bean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new BasicParameters();
    }

    private String uid;

    private String user;

    private String name;

    private String area;

    private String aTp;

    private String pv;

    public String getUid() {
        return uid;
    }

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    public String getArea() {
        return area;
    }

    public String getaTp() {
        return aTp;
    }

    public String getPv() {
        return pv;
    }
}

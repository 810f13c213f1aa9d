/*
 * Keeps the doctor profile in two stores. getUserDoctorBean tries the object cache, then the
 * preferences JSON, then falls back to an empty instance. setUserDoctorBean writes both stores, so
 * callers should save through it to keep the copies in agreement. The private fields have getters
 * only, so only JSON parsing or the cached object fills them.
 */
package com.ak.zanjiahealth.module.bean;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ak.commonlibrary.utils.ACache;
import com.ak.commonlibrary.utils.SPUtils;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * The logged-in doctor's profile and today's counts. Stored like UserLoginBean: the object in
 * ACache and its JSON in SP.
 */
public class UserDoctorBean implements Serializable {
    public static final String UserDoctorBeanKey = "UserDoctorBean";

    /**
     * Never returns null. Reads ACache first, then the JSON in SP, and otherwise returns an empty
     * bean.
     */
    public static UserDoctorBean getUserDoctorBean(@NonNull Context context) {
        UserDoctorBean userDoctorBean;
        try {
            // A stored object of another type makes this cast throw ClassCastException, which the
            // catch below turns into an empty bean.
            userDoctorBean = (UserDoctorBean) ACache.get(context).getAsObject(UserDoctorBeanKey);
            if (userDoctorBean == null) {
                // The preferences file name and key are both UserDoctorBeanKey, and the default is
                // "", so a missing entry takes the empty-bean branch.
                String json = (String) SPUtils.get(context, UserDoctorBeanKey, UserDoctorBeanKey, "");
                if (!TextUtils.isEmpty(json))
                    userDoctorBean = new Gson().fromJson(json, UserDoctorBean.class);
                else userDoctorBean = new UserDoctorBean();
            }
        } catch (Exception e) {
            // Any failure, whether a cast, cache read or JSON parse, yields an empty bean for this
            // call only; neither store is changed.
            e.printStackTrace();
            userDoctorBean = new UserDoctorBean();
        }
        // A bean parsed from preferences is not written back to ACache, so later calls parse the
        // JSON again until setUserDoctorBean runs.
        return userDoctorBean;
    }

    /**
     * Writes the JSON in SP and the object in ACache.
     */
    public static void setUserDoctorBean(@NonNull Context context, @NonNull UserDoctorBean userDoctorBean) {
        // @NonNull is not enforced at runtime, so this guard is what stops a null context from
        // reaching SPUtils and ACache.
        if (context == null) return;
        // Preferences are written first, then ACache. getUserDoctorBean reads ACache first, so
        // after this call readers get the new object without parsing.
        SPUtils.put(context, UserDoctorBeanKey, UserDoctorBeanKey, new Gson().toJson(userDoctorBean));
        ACache.get(context).put(UserDoctorBeanKey, userDoctorBean);
    }

    /**
     * Like every field below, it has no setter, so values come only from Gson parsing or from the
     * deserialized cache object.
     */
    private String doctorId;

    private String doctorName;

    private String headIcon;

    private String sexCode;

    private String idCardNo;

    private String telephone;

    private String orgCode;

    private String orgName;

    private String areaCode;

    private String deptCode;

    private String deptName;

    private String titleCode;

    private String titleName;

    private String introduce;

    private String speciality;

    /**
     * 默认身份证 1 是   0 不是
     */
    private String isDefault;

    // 今日签约、续约、履约人数
    private String signCount;

    private String renewCount;

    private String performCount;

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public String getSexCode() {
        return sexCode;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getSignCount() {
        return signCount;
    }

    public String getRenewCount() {
        return renewCount;
    }

    public String getPerformCount() {
        return performCount;
    }
}

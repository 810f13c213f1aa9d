/*
 * Holds the logged-in user's profile and session fields, and saves and loads one copy of them in
 * local storage. setUserLoginBean writes the bean twice: as Gson JSON through SPUtils and as an
 * object through ACache. It also saves the token alone under a separate "mytoken" entry.
 * getUserLoginBean reads ACache first and falls back to the JSON. Most members are plain getters
 * and setters; getWyyid and getUserId do not simply return their own field.
 */
package com.ak.zanjiahealth.module.bean;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ak.commonlibrary.utils.ACache;
import com.ak.commonlibrary.utils.SPUtils;
import com.example.myim.TXYHelper;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Implements Serializable so the whole object can be handed to ACache.put. Most server values are
 * kept as strings; the few int fields stay 0 when not set.
 */
public class UserLoginBean implements Serializable {
    /**
     * Key shared by the ACache entry and the SPUtils entry. The SPUtils store name is the literal
     * "UserLoginBean", which happens to equal this key.
     */
    public static final String UserInfoBeanKey = "UserLoginBean";

    /**
     * Lookup order is the ACache object, then the JSON saved by setUserLoginBean2, then a new
     * empty bean when that JSON is empty. Any exception on the way, such as a stored value of
     * another type failing a cast or malformed JSON, is printed and also yields an empty bean.
     * Callers therefore get a bean with null fields instead of an exception.
     */
    public static UserLoginBean getUserLoginBean(@NonNull Context context) {
        UserLoginBean userInfoBean;
        try {
            // 获取存在ACache中的userInfoBean
            userInfoBean = (UserLoginBean) ACache.get(context).getAsObject(UserInfoBeanKey);
            // A JSON hit is not written back to ACache here, so every call after a cache miss
            // parses the JSON again.
            if (userInfoBean == null) {
                // 如果拿不到就取SP中的
                if (!TextUtils.isEmpty((String) SPUtils.get(context, "UserLoginBean", UserInfoBeanKey, "")))
                    userInfoBean = new Gson().fromJson((String) SPUtils.get(context, "UserLoginBean", UserInfoBeanKey, ""), UserLoginBean.class);
                else userInfoBean = new UserLoginBean();

            }
        } catch (Exception e) {
            e.printStackTrace();
            userInfoBean = new UserLoginBean();
        }
        return userInfoBean;
    }

    /**
     * The token entry is copied from getToken at the moment of this call. A later setToken on the
     * bean does not reach that entry until this method runs again.
     */
    public static void setUserLoginBean(@NonNull Context context, @NonNull UserLoginBean userInfoBean) {
        // 将去UserInfoBean转成json字符串并保存在SP中
        setUserLoginBean2(context, new Gson().toJson(userInfoBean));
        // 将userInfoBean存在ACache中
        ACache.get(context).put(UserInfoBeanKey, userInfoBean);
        // 存token
        SPUtils.put(context, "mytoken", "mytoken",userInfoBean.getToken());
    }


    /**
     * Stores an already serialized string as is. A null context skips the write silently despite
     * the annotation. Nothing is written to ACache here, so an object cached by an earlier save
     * still wins over this string in getUserLoginBean.
     */
    public static void setUserLoginBean2(@NonNull Context context, @NonNull String userInfoBean) {
        if (context != null)
            SPUtils.put(context, "UserLoginBean", UserInfoBeanKey, userInfoBean);
    }

    /**
     * Clears only the ACache entry; the JSON under the same key and the mytoken entry stay.
     * getUserLoginBean called afterwards therefore rebuilds the bean from that JSON instead of
     * returning an empty one.
     */
    public static void remove(@NonNull Context context) {
        ACache.removeCache(context, UserInfoBeanKey);
    }

    private String serviceId;  //服务id 药店用的

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String mobile;

    /**
     * Not backed by a field: it returns the account held by the TXYHelper singleton. Every bean
     * therefore returns the same value, and that value is neither part of toString nor of the
     * field-based Gson JSON.
     */
    public String getWyyid() {
        return TXYHelper.getInstance().account;
    }

    private String needInfo;

    public String getNeedInfo() {
        return needInfo;
    }

    public void setNeedInfo(String needInfo) {
        this.needInfo = needInfo;
    }

    /**
     * 默认身份证 1 是   0 不是
     */
    private String isDefault;

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    // 第三方app是否第一次登陆  0 否  1 是
    private String firstLogin;

    public String getFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(String firstLogin) {
        this.firstLogin = firstLogin;
    }

    // 信鸽token
    private String xgToken;

    public String getXgToken() {
        return xgToken;
    }

    public void setXgToken(String xgToken) {
        this.xgToken = xgToken;
    }

    // 患者所选药店的编码
    private String drugstoreCode;

    public String getDrugstoreCode() {
        return drugstoreCode;
    }

    public void setDrugstoreCode(String drugstoreCode) {
        this.drugstoreCode = drugstoreCode;
    }

    // 用户id
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    // 登录时间
    private String loginTime;

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    // 有效期
    private String validDate;

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    // 登录ip
    private String loginIp;

    public String getLoginIp() {
        return loginIp;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    // useragent
    private String userAgent;

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String appCode;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    private String userId;


    // ZJ_HB_ADR 分支返回 serviceId，其余返回 userId
    public String getUserId() {
        // The two string literals differ, so this comparison is false and the method returns
        // userId. serviceId would be returned only if the first literal were "ZJ_HB_ADR".
        return "SD_HB_ADR".equals("ZJ_HB_ADR") ? serviceId : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    /**
     * Lists only part of the state: serviceId, mobile, needInfo and all fields from sortNo to
     * commonsSession are left out. It prints the userId field directly, not the result of
     * getUserId.
     */
    @Override
    public String toString() {
        return "UserLoginBean{" +
                "uid='" + uid + '\'' +
                ", loginTime='" + loginTime + '\'' +
                ", validDate='" + validDate + '\'' +
                ", loginIp='" + loginIp + '\'' +
                ", userAgent='" + userAgent + '\'' +
                ", id='" + id + '\'' +
                ", appCode='" + appCode + '\'' +
                ", userId='" + userId + '\'' +
                ", token='" + token + '\'' +
                ", isDefault='" + isDefault + '\'' +
                ", firstLogin='" + firstLogin + '\'' +
                ", drugstoreCode='" + drugstoreCode + '\'' +
                ", xgToken='" + xgToken + '\'' +
                '}';
    }

    /**
     * When parsed JSON omits these int fields they keep 0, so 0 cannot be told apart from a
     * missing value.
     */
    private int sortNo;
    private String prodCode;
    private int idType;
    private int gender;
    private String createTime;
    private String orgCode;
    private int enabledFlag;
    private String updateTime;
    /**
     * Public like mobile, so it can be set without its setter. Gson reads fields whatever their
     * visibility, so both are still saved in the JSON.
     */
    public String commonsSession;

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public int getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(int enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCommonsSession() {
        return commonsSession;
    }

    public void setCommonsSession(String commonsSession) {
        this.commonsSession = commonsSession;
    }
}

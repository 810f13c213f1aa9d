/*
 * Carries a resident's ids, name, gender code, ID card number, mobile and address as private
 * strings with getters and setters. It declares no serialVersionUID, so Java computes one from the
 * class shape. Adding or removing a field changes that value, and an instance serialized before
 * the change will not deserialize after it.
 */
package com.ak.zanjiahealth.module.bean;

import java.io.Serializable;

/**
 * The resident handed to the referral screens. Serializable: it travels in an Intent extra.
 */
public class SignUserBean implements Serializable {
    /**
     * userId and userIndexId are separate identifiers held side by side; nothing here links or
     * checks them.
     */
    private String userId;

    private String userIndexId;

    private String userName;

    /**
     * A code string, not a display label; no values are checked here.
     */
    private String genderCode;

    private String idCardNo;

    private String mobile;

    private String address;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserIndexId() {
        return userIndexId;
    }

    public void setUserIndexId(String userIndexId) {
        this.userIndexId = userIndexId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGenderCode() {
        return genderCode;
    }

    public void setGenderCode(String genderCode) {
        this.genderCode = genderCode;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

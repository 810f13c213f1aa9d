package com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral;

/**
 * 协作平台授权结果: the token is kept in AuthorizeSingleBean.
 */
public class AuthorizeBean {
    private String token;

    public String getToken() {
        return token;
    }
}

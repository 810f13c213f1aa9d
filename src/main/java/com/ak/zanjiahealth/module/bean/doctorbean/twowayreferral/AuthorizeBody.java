/*
 * clientId, clientSecret and appCode are filled by field initializers. loginName, orgCode,
 * deptCode, doctorName and token stay null until a caller assigns them, and nothing checks them
 * first.
 */
package com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral;

/**
 * 获取授权码
 */
public class AuthorizeBody {

    /**
     * clientId :
     * clientSecret :
     * loginName :
     * orgCode :
     * deptCode :
     * appCode : ZJ-PUB-D-AN
     * doctorName :
     * token :
     */

    public String clientId = "YOUR_CLIENT_ID";
    public String clientSecret = "YOUR_CLIENT_SECRET";
    public String loginName;
    public String orgCode;
    public String deptCode;
    public String appCode = "ZJ-PUB-D-AN";
    public String doctorName;
    public String token;
}

package com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral;

/**
 * 通过手机号或证件号获取家庭成员请求对象
 */
public class GetFamilyMembersByPhoneCardNoBody {

    /**
     * genderCode :
     * mobile :
     * idCardNo :
     * appCode : ZJ-PUB-D-AN
     * userName :
     * birthday :
     * patientId :
     * token :
     */

    public int genderCode;
    /**
     * genderCode above is an int, so it holds 0 when unset and is never null.
     */
    public String mobile;
    public String idCardNo;
    public String appCode = "ZJ-PUB-D-AN";
    public String userName;
    public String birthday;
    public String patientId;
    public String token;
}

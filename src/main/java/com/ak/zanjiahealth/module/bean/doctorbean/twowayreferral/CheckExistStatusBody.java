/*
 * appCode is preset, while idCardNo, mobile and token begin null. Nothing here requires either
 * identifier to be filled.
 */
package com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral;

/**
 * 验证患者是否存在请求对象
 */
public class CheckExistStatusBody {

    /**
     * appCode : ZJ-PUB-D-AN
     * idCardNo :
     * mobile :
     * token :
     */

    public String appCode = "ZJ-PUB-D-AN";
    public String idCardNo;
    public String mobile;
    public String token;
}

/*
 * One public field; it is null until the caller assigns a code.
 */
package com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral;

/**
 * 按机构编码查询协作平台机构
 */
public class FindByZjjkOrgCodeBody {
    public String zjjkOrgCode;
}

package com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral;

/**
 * 协作平台机构: an empty orgCode means the organisation is not registered on the platform.
 */
public class FindByZjjkOrgCodeBean {
    private String orgCode;

    public String getOrgCode() {
        return orgCode;
    }
}

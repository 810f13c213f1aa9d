package com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral;

/**
 * 医保账号绑定详情: an empty id means no medical account is bound.
 */
public class FindDetailBean {
    private String id;

    public String getId() {
        return id;
    }
}

/*
 * Paged team query for an organisation; its private fields are set through setters and have no
 * getters, so only whatever serializes the body reads them.
 */
package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * 机构团队列表请求体. Filled through setters, except enabledFlag, which callers set directly.
 */
public class GetDoctorTeamsBean {
    private String orgCode;
    private String loginOrgCode;
    private String appCode;
    private String token;
    /**
     * The paging ints stay 0 if their setters are never called.
     */
    private int pageSize;
    private int pageIndex;
    /**
     * Left null if callers skip it, as no constructor or setter assigns it.
     */
    public String enabledFlag;

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setLoginOrgCode(String loginOrgCode) {
        this.loginOrgCode = loginOrgCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}

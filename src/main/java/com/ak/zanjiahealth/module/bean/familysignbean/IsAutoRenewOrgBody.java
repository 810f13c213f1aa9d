/*
 * A single organisation code, sent as it is; null until set.
 */
package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * 机构是否自动续约请求体
 */
public class IsAutoRenewOrgBody {
    public String orgCode;
}

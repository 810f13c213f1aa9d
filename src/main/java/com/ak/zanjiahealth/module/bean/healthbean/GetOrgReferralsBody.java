/*
 * Holds a single public orgCode string and, unlike its neighbours, has no appCode or token field.
 */
package com.ak.zanjiahealth.module.bean.healthbean;

public class GetOrgReferralsBody {
    public String orgCode;
}

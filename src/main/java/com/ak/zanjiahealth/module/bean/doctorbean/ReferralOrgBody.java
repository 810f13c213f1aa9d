/*
 * Holds an area id and a token, with appCode preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class ReferralOrgBody {
    public String appCode= "ZJ-PUB-D-AN";;
    public String areaId;
    public String token;
}

/*
 * Holds area, team, doctor, resident name and person type filters with paging; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class ReferralUserBody {
    public String appCode= "ZJ-PUB-D-AN";;

    public String areaId;
    public int pageIndex;
    public int pageSize;
    public String residentName;
    public String teamId;
    public String token;
    public String personType;
    public String doctorId;

}

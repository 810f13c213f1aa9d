/*
 * Holds doctor name, org code and team id filters with paging; appCode is preset and there is no
 * token field.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class getNoTeamDoctorListBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String doctorName;
    public String orgCode;
    public int pageIndex;
    public int pageSize;
    public String teamId;
}

/*
 * Filters by doctor, team and crowd; the int paging fields default to 0.
 */
package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * 签约居民列表请求体
 */
public class GetSignListByDoctorIdBody {
    public String doctorId;
    public String teamId;
    public String personType;
    public int pageIndex;
    public int pageSize;
}

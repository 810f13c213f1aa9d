package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * Request body of IServiceAPI.getExpiredRenewSignList: the doctor's expired signings, paged.
 */
public class getExpiredRenewSignListBody {
    public String appCode = "ZJ-PUB-D-AN";
    public String token;
    public String doctorId;
    public int pageIndex;
    public int pageSize;
}

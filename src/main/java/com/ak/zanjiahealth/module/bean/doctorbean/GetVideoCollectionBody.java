/*
 * Holds a user id with paging and a token; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class GetVideoCollectionBody {
    public String appCode= "ZJ-PUB-D-AN";
    public int pageIndex;
    public int pageSize;
    public String token;
    public String userId;
}

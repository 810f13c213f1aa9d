package com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral;

/**
 * 拒绝机构列表请求对象
 */
public class FindExceptOrgCodeBody {

    /**
     * searchText :
     * appCode : ZJ-PUB-D-AN
     * orgCode :
     * pageSize :
     * pageIndex :
     * token :
     * doctorId :
     */

    public String searchText;
    public String appCode = "ZJ-PUB-D-AN";
    public String orgCode;
    /**
     * Unset paging fields hold 0, since an int cannot be null.
     */
    public int pageSize;
    public int pageIndex;
    public String token;
    public String doctorId;
}

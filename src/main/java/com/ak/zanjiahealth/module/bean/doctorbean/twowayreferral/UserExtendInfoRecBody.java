/*
 * Holds paged search parameters with appCode preset. pageSize and pageIndex default to 0, and
 * userTypeList is one String rather than a collection.
 */
package com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral;

public class UserExtendInfoRecBody {

    /**
     * coopBizSearchText :
     * appCode : ZJ-PUB-D-AN
     * pageSize :
     * pageIndex :
     * userTypeList :
     * token :
     */

    public String coopBizSearchText;
    public String appCode = "ZJ-PUB-D-AN";
    public int pageSize;
    public int pageIndex;
    public String userTypeList;
    public String token;
}

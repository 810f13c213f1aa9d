/*
 * Holds area, search text, sign status and person type filters with paging; appCode is preset and
 * hasChild starts as "1".
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class GetthirdUserJoinListBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String areaCode;
    public String hasChild = "1";
    public String memberTypeCode;//重点人群类型
    public int pageIndex;
    public int pageSize;
    public String personTypes;//重点人群类型
    public String searchText;
    public String signStatus;
    public String token;
}

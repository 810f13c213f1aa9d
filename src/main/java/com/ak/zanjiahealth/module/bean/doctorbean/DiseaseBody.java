/*
 * Holds search text and paging fields with appCode preset; it has no token field.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class DiseaseBody {
    public String appCode= "ZJ-PUB-D-AN";;
    public int pageIndex,pageSize;
    public String searchText;
}

package com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral;

/**
 * 双向转诊列表 请求参数
 */
public class CoopEventRecBody {

    /**
     * applyStatuses :
     * appCode : ZJ-PUB-D-AN
     * eventTypes :
     * applyZjjkOrgCode :
     * acceptDoctorIdCardNo :
     * applyEndDate :
     * acceptZjjkOrgCode :
     * applyStartDate :
     * pageSize :
     * pageIndex :
     * acceptOrgCode :
     * applyDoctorIdCardNo :
     * token :
     * applyOrgCode :
     */

    public String appCode = "ZJ-PUB-D-AN";
    public String applyZjjkOrgCode;
    public String acceptDoctorIdCardNo;
    public String applyEndDate;
    public String acceptZjjkOrgCode;
    public String applyStartDate;
    /**
     * Primitive ints, so unset paging fields are 0 rather than null.
     */
    public int pageSize;
    public int pageIndex;
    public String acceptOrgCode;
    public String applyDoctorIdCardNo;
    public String token;
    public String applyOrgCode;
    /**
     * Listed first in the doc comment but declared last. Both arrays stay null until assigned.
     * Statuses are ints and event types are Strings.
     */
    public int[] applyStatuses;
    public String[] eventTypes;

}

package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * 获取履约授权列表 请求对象
 */
public class GetPerformeAuthListBody {

    /**
     * appCode : ZJ-PUB-D-AN
     * pageSize :
     * pageIndex :
     * token :
     * callIsNo :
     * teamId :
     * doctorId :
     */

    public String appCode = "ZJ-PUB-D-AN";
    /**
     * Unset paging fields hold 0. callIsNo, teamId and doctorId stay null until set.
     */
    public int pageSize;
    public int pageIndex;
    public String token;
    public String callIsNo;
    public String teamId;
    public String doctorId;
}

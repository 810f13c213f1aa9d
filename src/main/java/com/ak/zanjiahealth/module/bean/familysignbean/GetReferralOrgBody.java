/*
 * Holds appCode (preset), orgCode and token, and the last two start null.
 */
package com.ak.zanjiahealth.module.bean.familysignbean;

public class GetReferralOrgBody {

    /**
     * appCode : ZJ-PUB-D-AN
     * orgCode :
     * token :
     */

    public String appCode = "ZJ-PUB-D-AN";
    public String orgCode;
    public String token;
}

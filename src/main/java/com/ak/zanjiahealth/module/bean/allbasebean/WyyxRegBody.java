/*
 * Request body with appCode and userId only; unlike the other bodies it has no token field.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

public class WyyxRegBody {
    public String appCode = "ZJ-PUB-D-AN";
    public String userId;
}

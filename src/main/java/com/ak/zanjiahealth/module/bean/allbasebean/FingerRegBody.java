/*
 * Request body sending a single key string with appCode and token.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

public class FingerRegBody {
    public String appCode = "ZJ-PUB-D-AN";
    public String key;
    public String token;
}

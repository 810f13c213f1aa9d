/*
 * Request body carrying one uniqueId plus appCode and token.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

public class SingleSignBody {
    public String appCode = "ZJ-PUB-D-AN";
    public String uniqueId;
    public String token;

}

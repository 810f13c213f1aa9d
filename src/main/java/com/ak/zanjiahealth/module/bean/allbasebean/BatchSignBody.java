/*
 * Request body carrying a token and a uniqueIds string, which is empty rather than null when
 * unset.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

public class BatchSignBody {
    public String appCode = "ZJ-PUB-D-AN";
    public String uniqueIds ="";
    public String token;
}

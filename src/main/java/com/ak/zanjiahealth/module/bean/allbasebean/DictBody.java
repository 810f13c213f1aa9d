/*
 * Request body asking for one dictionary by dictName, with appCode and token.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

public class DictBody {
    public String appCode = "ZJ-PUB-D-AN";
    public String dictName;
    public String token;

}

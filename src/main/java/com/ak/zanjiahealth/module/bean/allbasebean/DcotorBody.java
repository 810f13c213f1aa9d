/*
 * Token body that also derives a shorter app code from appCode.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

public class DcotorBody {
    public String token;
    public String appCode = "ZJ-PUB-D-AN";
    /**
     * Initializers run in declaration order, so appCode must stay above this line. "ZJ-PUB-D-AN"
     * has 11 characters, so substring(0, 8) gives "ZJ-PUB-D"; changing appCode later does not
     * update app.
     */
    public String app = appCode.substring(0,appCode.length() -3);

}

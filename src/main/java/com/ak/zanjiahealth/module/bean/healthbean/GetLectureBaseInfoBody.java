/*
 * Request body that sends a lecture id with the preset appCode and a caller-supplied token.
 */
package com.ak.zanjiahealth.module.bean.healthbean;

public class GetLectureBaseInfoBody {
    public String id;

    public String appCode = "ZJ-PUB-D-AN";
    public String token;

}

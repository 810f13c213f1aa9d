/*
 * Request body pairing a record id with a new face image URL, plus appCode and token.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

public class CheckFaceIsMatchedBody {
    public String appCode = "ZJ-PUB-D-AN";
    public String newFaceImgUrl;
    public String id;
    public String token;
}

/*
 * Holds resident and record ids, a face image URL with its collection way and collector, an
 * insurance code and name, and a member type; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class doctorModifyUserExtendInfoBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String faceImgUrl;
    public String faceImgUrlCollectWay;
    public String faceImgUrlCollectorId;
    public String id;
    public String medicalInsuranceCode;
    public String medicalInsuranceName;
    public String memberTypeCode;
    public String residentId;
    public String token;
}

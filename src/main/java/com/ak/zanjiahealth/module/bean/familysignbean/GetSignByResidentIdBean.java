/*
 * Holds one resident's sign-up record as 36 private fields, each behind a plain getter/setter pair
 * that stores or returns the value unchanged, with no validation, conversion or defaulting. Every
 * field except basicExtents is a String, so ages, birthdays, sign times and flag-like values stay
 * as text and any parsing falls to callers. A new instance has every field null, and no call order
 * is enforced: a getter returns null until its setter has run. No field derives from another, so
 * setting one never changes any other.
 */
package com.ak.zanjiahealth.module.bean.familysignbean;

import java.util.List;

public class GetSignByResidentIdBean {
    private String personType;
    private String residentId;
    private String userIndexId;
    private String residentName;
    /**
     * residentSex and residentSexName are stored independently, so nothing here keeps a code and
     * its display name in step when only one is set.
     */
    private String residentSex;
    private String residentSexName;
    private String residentBirthday;
    /**
     * Age is text rather than a number, so a value such as "42" is never range-checked here, and
     * arithmetic needs a parse by the caller.
     */
    private String residentAge;
    private String residentAddress;
    /**
     * The accessors follow this exact spelling (getPersongName/setPersongName), so code reading
     * the value must use it as written.
     */
    private String persongName;
    private String residentIdCardNo;
    /**
     * residentCardType and residentCardTypeName are set separately, and neither is derived from
     * the other.
     */
    private String residentCardType;
    private String residentCardTypeName;
    private String residentMobile;
    /**
     * Kept as free text. This class gives no meaning to any particular value and accepts null or
     * empty strings alike.
     */
    private String deathFlag;
    private String faceImgUrl;
    private String faceImgUrlCollectorId;
    /**
     * Because the field name itself begins with "get", its accessors are
     * getGetFaceImgUrlCollectorIdName and setGetFaceImgUrlCollectorIdName. Renaming the field or
     * the accessors changes the property name that reflection-based mapping would see.
     */
    private String getFaceImgUrlCollectorIdName;
    private String faceImgUrlCollectWay;
    private String faceImgUrlCollectTime;
    /**
     * A String, not a boolean, so any value, including null, is stored as given.
     */
    private String faceIsImg;
    private String teamName;
    private String doctorName;
    private String residentHeadIcon;
    private String orgCode;
    private String orgName;
    private String leaderName;
    private String leaderId;
    private String teamId;
    private String medicalInsuranceCode;
    private String medicalInsuranceName;
    private String signWayName;
    /**
     * signStartTime and signEndTime are plain strings that are never compared, so an end earlier
     * than the start is accepted unchanged.
     */
    private String signStartTime;
    private String signEndTime;
    private String signCurrentId;
    /**
     * The only non-String field. The list reference is stored and handed back as is, with no copy
     * made.
     */
    private List<String> basicExtents;


    public String getMedicalInsuranceCode() {
        return medicalInsuranceCode;
    }

    public void setMedicalInsuranceCode(String medicalInsuranceCode) {
        this.medicalInsuranceCode = medicalInsuranceCode;
    }

    public String getMedicalInsuranceName() {
        return medicalInsuranceName;
    }

    public void setMedicalInsuranceName(String medicalInsuranceName) {
        this.medicalInsuranceName = medicalInsuranceName;
    }

    public String getSignWayName() {
        return signWayName;
    }

    public void setSignWayName(String signWayName) {
        this.signWayName = signWayName;
    }

    public String getSignStartTime() {
        return signStartTime;
    }

    public void setSignStartTime(String signStartTime) {
        this.signStartTime = signStartTime;
    }

    public String getSignEndTime() {
        return signEndTime;
    }

    public void setSignEndTime(String signEndTime) {
        this.signEndTime = signEndTime;
    }

    public String getSignCurrentId() {
        return signCurrentId;
    }

    public void setSignCurrentId(String signCurrentId) {
        this.signCurrentId = signCurrentId;
    }

    public String getResidentName() {
        return residentName;
    }

    public void setResidentName(String residentName) {
        this.residentName = residentName;
    }

    public String getResidentId() {
        return residentId;
    }

    public void setResidentId(String residentId) {
        this.residentId = residentId;
    }

    public String getUserIndexId() {
        return userIndexId;
    }

    public void setUserIndexId(String userIndexId) {
        this.userIndexId = userIndexId;
    }


    public String getResidentSex() {
        return residentSex;
    }

    public void setResidentSex(String residentSex) {
        this.residentSex = residentSex;
    }

    public String getResidentSexName() {
        return residentSexName;
    }

    public void setResidentSexName(String residentSexName) {
        this.residentSexName = residentSexName;
    }

    public String getResidentBirthday() {
        return residentBirthday;
    }

    public void setResidentBirthday(String residentBirthday) {
        this.residentBirthday = residentBirthday;
    }

    public String getResidentAge() {
        return residentAge;
    }

    public void setResidentAge(String residentAge) {
        this.residentAge = residentAge;
    }

    public String getResidentAddress() {
        return residentAddress;
    }

    public void setResidentAddress(String residentAddress) {
        this.residentAddress = residentAddress;
    }

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public String getPersongName() {
        return persongName;
    }

    public void setPersongName(String persongName) {
        this.persongName = persongName;
    }

    public String getResidentIdCardNo() {
        return residentIdCardNo;
    }

    public void setResidentIdCardNo(String residentIdCardNo) {
        this.residentIdCardNo = residentIdCardNo;
    }

    public String getResidentCardType() {
        return residentCardType;
    }

    public void setResidentCardType(String residentCardType) {
        this.residentCardType = residentCardType;
    }


    public String getResidentCardTypeName() {
        return residentCardTypeName;
    }

    public void setResidentCardTypeName(String residentCardTypeName) {
        this.residentCardTypeName = residentCardTypeName;
    }

    public String getResidentMobile() {
        return residentMobile;
    }

    public void setResidentMobile(String residentMobile) {
        this.residentMobile = residentMobile;
    }

    public String getDeathFlag() {
        return deathFlag;
    }

    public void setDeathFlag(String deathFlag) {
        this.deathFlag = deathFlag;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public String getFaceImgUrlCollectorId() {
        return faceImgUrlCollectorId;
    }

    public void setFaceImgUrlCollectorId(String faceImgUrlCollectorId) {
        this.faceImgUrlCollectorId = faceImgUrlCollectorId;
    }

    /**
     * The doubled "Get" comes from the field name, not from a separate property.
     */
    public String getGetFaceImgUrlCollectorIdName() {
        return getFaceImgUrlCollectorIdName;
    }

    public void setGetFaceImgUrlCollectorIdName(String getFaceImgUrlCollectorIdName) {
        this.getFaceImgUrlCollectorIdName = getFaceImgUrlCollectorIdName;
    }

    public String getFaceImgUrlCollectWay() {
        return faceImgUrlCollectWay;
    }

    public void setFaceImgUrlCollectWay(String faceImgUrlCollectWay) {
        this.faceImgUrlCollectWay = faceImgUrlCollectWay;
    }

    public String getFaceImgUrlCollectTime() {
        return faceImgUrlCollectTime;
    }

    public void setFaceImgUrlCollectTime(String faceImgUrlCollectTime) {
        this.faceImgUrlCollectTime = faceImgUrlCollectTime;
    }

    public String getFaceIsImg() {
        return faceIsImg;
    }

    public void setFaceIsImg(String faceIsImg) {
        this.faceIsImg = faceIsImg;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getResidentHeadIcon() {
        return residentHeadIcon;
    }

    public void setResidentHeadIcon(String residentHeadIcon) {
        this.residentHeadIcon = residentHeadIcon;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    /**
     * Returns the same list object the setter received, or null if none was set. Changes a caller
     * makes to it are visible through this bean.
     */
    public List<String> getBasicExtents() {
        return basicExtents;
    }

    /**
     * Stores the caller's list reference directly, so later edits to that list show through
     * getBasicExtents.
     */
    public void setBasicExtents(List<String> basicExtents) {
        this.basicExtents = basicExtents;
    }
}

/*
 * Holds one exam request read from a JSON answer, with plain getters and setters and no checks.
 * Items come in two forms: checkList and examList hold unparsed JSON text, and presObject holds
 * typed prescriptions, each carrying its own CheckListModel items. Text or list fields missing
 * from the answer stay null, and payFlag stays 0.
 */
package com.telvetro.sdklibrary.model;

import java.util.List;

/** An exam request with its items: checkList / examList hold item arrays as JSON text, presObject the prescriptions. */
public class CheckDetailOutModel {
    private String presId;
    private String inquiryRecId;
    private String orgCode;
    private String patientId;
    private String patientName;
    private int payFlag;
    /**
     * This is raw JSON array text: it must be parsed before its items can be read, and it may be
     * null.
     */
    private String checkList;
    private String examList;
    /**
     * Already typed, so each prescription's items can be reached without further parsing.
     */
    private List<PresObjectModel> presObject;

    public String getPresId() {
        return presId;
    }

    public void setPresId(String presId) {
        this.presId = presId;
    }

    public String getInquiryRecId() {
        return inquiryRecId;
    }

    public void setInquiryRecId(String inquiryRecId) {
        this.inquiryRecId = inquiryRecId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public int getPayFlag() {
        return payFlag;
    }

    public void setPayFlag(int payFlag) {
        this.payFlag = payFlag;
    }

    public String getCheckList() {
        return checkList;
    }

    public void setCheckList(String checkList) {
        this.checkList = checkList;
    }

    public String getExamList() {
        return examList;
    }

    public void setExamList(String examList) {
        this.examList = examList;
    }

    public List<PresObjectModel> getPresObject() {
        return presObject;
    }

    public void setPresObject(List<PresObjectModel> presObject) {
        this.presObject = presObject;
    }
}

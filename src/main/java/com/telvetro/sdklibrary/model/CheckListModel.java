/*
 * Holds one exam item with plain getters and setters and no logic; it is the element type of
 * PresObjectModel's presDetailArray. Quantity, price, time and pay status are kept as text, so any
 * sum, sort or check needs the caller to parse the values or compare strings. The two int flags
 * read 0 when absent.
 */
package com.telvetro.sdklibrary.model;

/** One exam item (检查 subjectClass "E", 检验 "D") of an exam request. */
public class CheckListModel {
    private String presId;
    private String inquiryRecId;
    private String itemName;
    /**
     * Kept as text, not a number, so it must be parsed before any arithmetic.
     */
    private String itemQuantity;
    private String sampleName;
    /**
     * Kept as text as received; convert it before adding prices together.
     */
    private String price;
    private String execDeptName;
    private String subDeptName;
    /**
     * An int, so a missing value reads as 0, not null.
     */
    private int hisItemStatus;
    private int appointFlag;
    /**
     * Text as sent; no date parsing happens here.
     */
    private String appointTime;
    /**
     * Compare with equals against "E" or "D"; the field is null when absent.
     */
    private String subjectClass;
    /**
     * A String here, while ReservationListModel keeps payStatus as an int, so checks on this field
     * must use text values.
     */
    private String payStatus;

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

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(String itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public String getSampleName() {
        return sampleName;
    }

    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getExecDeptName() {
        return execDeptName;
    }

    public void setExecDeptName(String execDeptName) {
        this.execDeptName = execDeptName;
    }

    public String getSubDeptName() {
        return subDeptName;
    }

    public void setSubDeptName(String subDeptName) {
        this.subDeptName = subDeptName;
    }

    public int getHisItemStatus() {
        return hisItemStatus;
    }

    public void setHisItemStatus(int hisItemStatus) {
        this.hisItemStatus = hisItemStatus;
    }

    public int getAppointFlag() {
        return appointFlag;
    }

    public void setAppointFlag(int appointFlag) {
        this.appointFlag = appointFlag;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getSubjectClass() {
        return subjectClass;
    }

    public void setSubjectClass(String subjectClass) {
        this.subjectClass = subjectClass;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}

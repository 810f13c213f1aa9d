/*
 * Holds one reservation row with plain accessors. The status fields are ints, so an absent
 * cancelFlag or payStatus reads as 0, which is neither cancelled nor paid under the codes above.
 * Patient identity fields (name, id card, phone, card) are stored as the text received, unchanged
 * and unchecked.
 */
package com.telvetro.sdklibrary.model.appointment;

/** One reservation of the records list; cancelFlag 1 cancelled, payStatus 1 paid. */
public class ReservationListModel {
    private String id;
    private String recName;
    private String idCard;
    private String phone;
    private String icCard;
    /**
     * Text; it is not parsed into a date.
     */
    private String startTime;
    private String deptName;
    private String staffName;
    /**
     * An int, so it reads 0 when the answer omits it.
     */
    private int cancelFlag;
    /**
     * An int here but a String in CheckListModel and PresObjectModel.
     */
    private int payStatus;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecName() {
        return recName;
    }

    public void setRecName(String recName) {
        this.recName = recName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIcCard() {
        return icCard;
    }

    public void setIcCard(String icCard) {
        this.icCard = icCard;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public int getCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(int cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

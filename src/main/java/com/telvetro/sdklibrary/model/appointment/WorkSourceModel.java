/*
 * Holds one bookable time slot with plain accessors. used is false unless it is set. Times and
 * price are text, so sorting by startTime compares strings.
 */
package com.telvetro.sdklibrary.model.appointment;

/** One time slot (号源) of a schedule; used is true once it is booked. */
public class WorkSourceModel {
    private String sourceId;
    private String workId;
    private String workType;
    private String startTime;
    private String endTime;
    private String price;
    private String sourceType;
    /**
     * A missing value reads as false, so an absent field shows the slot as free.
     */
    private boolean used;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Named isUsed, following the boolean getter convention.
     */
    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}

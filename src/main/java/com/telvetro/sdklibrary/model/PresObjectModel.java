/*
 * Groups one prescription's pay status, kept as text, with its items; presDetailArray is null when
 * the answer lacks it.
 */
package com.telvetro.sdklibrary.model;

import java.util.List;

/** One prescription of an exam request with its items. */
public class PresObjectModel {
    private String payStatus;
    /**
     * The items arrive as typed CheckListModel objects.
     */
    private List<CheckListModel> presDetailArray;

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public List<CheckListModel> getPresDetailArray() {
        return presDetailArray;
    }

    public void setPresDetailArray(List<CheckListModel> presDetailArray) {
        this.presDetailArray = presDetailArray;
    }
}

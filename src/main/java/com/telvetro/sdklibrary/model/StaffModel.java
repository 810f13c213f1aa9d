/*
 * Carries a doctor's name, title and photo reference as text, with plain accessors; any of these
 * fields may be null.
 */
package com.telvetro.sdklibrary.model;

/** A doctor (staff) of the receiving organisation. */
public class StaffModel {
    private String staffName;
    private String titleName;
    private String photo;

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * Holds the photo value as sent; no image is loaded here.
     */
    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}

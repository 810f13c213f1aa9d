/*
 * Holds one doctor's daily schedule entry with plain getters and setters. workingStatus stays
 * unparsed JSON text, so a caller must parse it to learn the morning and afternoon state:
 * {"1":"0","2":"2"} reads as morning bookable and afternoon full. deptInfo nests the schedule's
 * department as its own bean.
 */
package com.telvetro.sdklibrary.model.appointment;

/** A doctor working on a day; workingStatus is JSON text {"1": morning, "2": afternoon} with "0" bookable, "1" closed, "2" full. */
public class DoctorInfoModel {
    private String staffId;
    private String staffName;
    private String titleName;
    private String photo;
    private String skill;
    private String intro;
    /**
     * May be null; parsing it is left to the caller.
     */
    private String workingStatus;
    private String sourceType;
    /**
     * Null when the answer has no department.
     */
    private DeptInfoBean deptInfo;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getWorkingStatus() {
        return workingStatus;
    }

    public void setWorkingStatus(String workingStatus) {
        this.workingStatus = workingStatus;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public DeptInfoBean getDeptInfo() {
        return deptInfo;
    }

    public void setDeptInfo(DeptInfoBean deptInfo) {
        this.deptInfo = deptInfo;
    }

    /** The department of the schedule. */
    public static class DeptInfoBean {
        /**
         * The class is static nested, so its instances are created without an enclosing
         * DoctorInfoModel.
         */
        private String deptId;
        private String deptName;

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }
    }
}

package com.telvetro.sdklibrary.model.appointment;

/** A department a doctor serves in. */
public class DoctorDetailInnerModel {
    private String deptName;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}

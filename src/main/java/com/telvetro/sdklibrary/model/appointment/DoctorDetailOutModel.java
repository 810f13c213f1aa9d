package com.telvetro.sdklibrary.model.appointment;

import com.telvetro.sdklibrary.model.StaffModel;

/** The introduction of a schedule: the doctor and, as JSON text, the departments. */
public class DoctorDetailOutModel {
    private StaffModel staff;
    private String deptList;

    public StaffModel getStaff() {
        return staff;
    }

    public void setStaff(StaffModel staff) {
        this.staff = staff;
    }

    public String getDeptList() {
        return deptList;
    }

    public void setDeptList(String deptList) {
        this.deptList = deptList;
    }
}

/*
 * Plain holder of a paged member list: getters hand back whatever the setters stored, with no
 * checks or conversion, and an unset list stays null.
 */
package com.ak.zanjiahealth.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a team's doctors: the total count and this page's members.
 */
public class DoctorTeamItemBean {
    /**
     * Total over all pages, independent of list.size(). It stays 0 if never set.
     */
    private int count;

    /**
     * Null until setList is called, so callers must guard before looping.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable: passed between the referral screens in Intent extras.
     */
    public static class ListBean implements Serializable {
        /**
         * Each row carries its own doctorId, doctorName and orgCode. When a row is serialized, it
         * travels without the page that held it.
         */
        private String doctorId;

        private String doctorName;

        private String orgCode;

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }
    }
}

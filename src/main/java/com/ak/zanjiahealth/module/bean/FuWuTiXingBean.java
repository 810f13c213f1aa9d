/*
 * Paged reminder list with nested resident rows, all kept as plain fields behind getters and
 * setters. No method checks or converts a value, so whatever a setter stores, null included, comes
 * back unchanged.
 */
package com.ak.zanjiahealth.module.bean;

import java.util.List;

/**
 * One page of service reminders: the total count and this page's residents.
 */
public class FuWuTiXingBean {
    /**
     * Total over every page, not the size of this page's list. It stays 0 when never set.
     */
    private int count;

    /**
     * Null until setList is called, so guard before iterating.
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
     * Unlike the referral screens' rows, this ListBean does not implement Serializable, so it
     * cannot go into an Intent as a Serializable extra.
     */
    public static class ListBean {
        private String residentName;

        private String residentSex;

        /**
         * Kept as text, so any numeric sort or comparison must parse it first. A non-numeric value
         * passes through untouched.
         */
        private String age;

        private String residentMobile;

        private String residentAddress;

        private String residentHeadIcon;

        /**
         * A String with no format enforced here, so any parsing is up to the reader.
         */
        private String date;

        /**
         * May be null or empty. setExtendList keeps the caller's list reference rather than a
         * copy, so later changes to that list show through getExtendList.
         */
        private List<String> extendList;

        public String getResidentName() {
            return residentName;
        }

        public void setResidentName(String residentName) {
            this.residentName = residentName;
        }

        public String getResidentSex() {
            return residentSex;
        }

        public void setResidentSex(String residentSex) {
            this.residentSex = residentSex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getResidentMobile() {
            return residentMobile;
        }

        public void setResidentMobile(String residentMobile) {
            this.residentMobile = residentMobile;
        }

        public String getResidentAddress() {
            return residentAddress;
        }

        public void setResidentAddress(String residentAddress) {
            this.residentAddress = residentAddress;
        }

        public String getResidentHeadIcon() {
            return residentHeadIcon;
        }

        public void setResidentHeadIcon(String residentHeadIcon) {
            this.residentHeadIcon = residentHeadIcon;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<String> getExtendList() {
            return extendList;
        }

        public void setExtendList(List<String> extendList) {
            this.extendList = extendList;
        }
    }
}

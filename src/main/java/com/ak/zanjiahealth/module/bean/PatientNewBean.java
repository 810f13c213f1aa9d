/*
 * Mutable data holder with no logic of its own. Every field is private and reached through
 * accessors, and the nested ListBean describes each resident row.
 */
package com.ak.zanjiahealth.module.bean;

import java.util.List;

/**
 * One page of a doctor's signed residents: the total count and this page's rows.
 */
public class PatientNewBean {
    /**
     * An int, so it is 0 when the response omits it.
     */
    private int count;

    /**
     * Null rather than empty until it is set or parsed in, so callers must check it before
     * iterating.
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
     * residentId and userIndexId have getters but no setters, so only direct field access, such as
     * reflective JSON parsing, can fill them. The remaining fields can also be set by callers.
     */
    public static class ListBean {
        private String residentId;
        private String userIndexId;
        private String residentName;

        private String residentSex;

        /**
         * Kept as a string, so no numeric range or format is enforced here.
         */
        private String residentAge;

        private String residentAddress;

        private String residentHeadIcon;

        /**
         * Also a plain string, not a parsed date, so its format is whatever the source supplies.
         */
        private String performeDate;

        /**
         * Free-form extra strings for the resident; null when absent, and the class does not copy
         * the list on get or set.
         */
        private List<String> basicExtents;

        public String getResidentId() {
            return residentId;
        }

        public String getUserIndexId() {
            return userIndexId;
        }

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

        public String getResidentAge() {
            return residentAge;
        }

        public void setResidentAge(String residentAge) {
            this.residentAge = residentAge;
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

        public String getPerformeDate() {
            return performeDate;
        }

        public void setPerformeDate(String performeDate) {
            this.performeDate = performeDate;
        }

        public List<String> getBasicExtents() {
            return basicExtents;
        }

        public void setBasicExtents(List<String> basicExtents) {
            this.basicExtents = basicExtents;
        }
    }
}

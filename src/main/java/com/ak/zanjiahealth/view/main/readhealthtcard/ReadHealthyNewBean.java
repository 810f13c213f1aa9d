/*
 * Holds one page of residents from the resident-list service. Each resident has an ID number,
 * name, age, area, address, sex and a list of tag texts, all stored as strings and read through
 * getters.
 */
package com.ak.zanjiahealth.view.main.readhealthtcard;

import java.util.List;

/**
 * 健康档案居民列表 (getthirdUserJoinList).
 */
public class ReadHealthyNewBean {
    /**
     * Stays null when nothing fills it, so callers must check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * All fields default to null, so any field left unfilled stays null; age and sex remain
     * unconverted text.
     */
    public static class ListBean {
        /**
         * Each entry is a JSON object text with "shortName" and "colourCode".
         */
        private List<String> extend;
        private String idNo;
        private String name;
        private String age;
        private String areaName;
        private String presentAddress;
        private String sex;

        public List<String> getExtend() {
            return extend;
        }

        public String getIdNo() {
            return idNo;
        }

        public String getName() {
            return name;
        }

        public String getAge() {
            return age;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getPresentAddress() {
            return presentAddress;
        }

        public String getSex() {
            return sex;
        }
    }
}

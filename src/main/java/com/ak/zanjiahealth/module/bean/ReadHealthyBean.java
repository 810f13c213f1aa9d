package com.ak.zanjiahealth.module.bean;

import java.util.List;

/**
 * One page of residents for the health-record screen: the total count and this page's rows.
 */
public class ReadHealthyBean {
    private int count;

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
     * One resident (a fdsThirdUserJoinRec row). The picker hands the chosen row to the H5 form as
     * JSON, so each field has a getter.
     */
    public static class ListBean {
        private String patientId;
        private String name;
        /** "1" male, "2" female (SexUtils). */
        private String sex;
        private String age;
        private String idNo;
        private String areaName;
        private String presentAddress;
        /** Names of the resident's person types (重点人群), shown as tags. */
        private List<String> memberTypeNameExtend;

        public String getPatientId() {
            return patientId;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getIdNo() {
            return idNo;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getPresentAddress() {
            return presentAddress;
        }

        public List<String> getMemberTypeNameExtend() {
            return memberTypeNameExtend;
        }

        public void setMemberTypeNameExtend(List<String> memberTypeNameExtend) {
            this.memberTypeNameExtend = memberTypeNameExtend;
        }
    }
}

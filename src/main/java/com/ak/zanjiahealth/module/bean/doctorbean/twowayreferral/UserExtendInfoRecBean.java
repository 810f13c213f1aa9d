/*
 * One page of patients that can be picked for referral; each row carries identity, contact and
 * address text behind getters only.
 */
package com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral;

import java.util.List;

/**
 * 可选转诊患者列表.
 */
public class UserExtendInfoRecBean {
    /**
     * Stays null when the response has no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String userId;
        private String userName;
        private String mobile;
        /**
         * "1" is male; any other non-empty code is shown as female.
         */
        private String genderCode;
        private String idCardNo;
        private String address;

        public String getUserId() {
            return userId;
        }

        public String getAddress() {
            return address;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * By the rule on the field, a null or empty code counts as neither male nor female, so
         * callers must handle that case on its own.
         */
        public String getGenderCode() {
            return genderCode;
        }

        public String getIdCardNo() {
            return idCardNo;
        }
    }
}

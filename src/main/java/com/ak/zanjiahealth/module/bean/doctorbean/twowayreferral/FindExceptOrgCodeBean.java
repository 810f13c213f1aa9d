/*
 * Holds one page of organisations, each a code, a name and a type flag, exposed through getters
 * only.
 */
package com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral;

import java.util.List;

/**
 * 可转诊 / 可协作机构列表.
 */
public class FindExceptOrgCodeBean {
    /**
     * Null if the response omits it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String orgCode;
        private String orgName;
        /**
         * 1 for an organisation of the telemedicine platform (see GetTypebyOrg).
         */
        private String orgType;

        public String getOrgCode() {
            return orgCode;
        }

        public String getOrgName() {
            return orgName;
        }

        /**
         * orgType is a string, so compare it with "1", not the number 1.
         */
        public String getOrgType() {
            return orgType;
        }
    }
}

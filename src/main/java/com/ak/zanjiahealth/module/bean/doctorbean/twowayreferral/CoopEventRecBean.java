/*
 * Wraps one page of referral events as a list of rows; each row carries an event type code, an
 * integer status and patient display fields, all read through getters only.
 */
package com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral;

import java.util.List;

/**
 * 转诊记录: one page of referral events.
 */
public class CoopEventRecBean {
    /**
     * Stays null if the response omits it, so check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        /**
         * Contains 0101/0103 (outpatient up/down) or 0102/0104 (inpatient up/down).
         */
        private String eventType;
        /**
         * 0 待接诊, 1 已接诊, 2 已拒绝, 3 已撤回.
         */
        private int applyStatus;
        private String patientName;
        /**
         * applyTime and patientAge are kept as server text; nothing here parses them.
         */
        private String applyTime;
        /**
         * 1 is male; anything else is shown as female.
         */
        private int patientGender;
        private String patientAge;

        public String getId() {
            return id;
        }

        public String getEventType() {
            return eventType;
        }

        /**
         * A primitive int, so an absent status reads as 0, the same value as 待接诊.
         */
        public int getApplyStatus() {
            return applyStatus;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public int getPatientGender() {
            return patientGender;
        }

        public String getPatientAge() {
            return patientAge;
        }
    }
}

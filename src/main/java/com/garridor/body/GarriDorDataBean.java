/*
 * Holds one page of case events read from a response: the total count and the rows. Each row
 * carries the ids, patient details, current and next state, and dates of one event. Both classes
 * expose only getters, so callers can read the values but cannot change them.
 */
package com.garridor.body;

import java.util.List;

/**
 * One page of tuberculosis case events: count is the total over all pages.
 */
public class GarriDorDataBean {

    /**
     * Stays 0 if it is never filled.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        // Returned as held, so it is null when no list was filled; check for null before
        // iterating.
        return list;
    }

    /**
     * One event row. Every field is text, including numeric values such as age.
     */
    public static class ListBean {
        private String id;
        private String bizId;
        private String patientCaseId;
        private String patientTreatmentId;
        private String eventType;
        /**
         * eventState and nextState are numeric text; OnListener parses them with parseInt.
         */
        private String eventState;
        private String nextState;
        private String mobile;
        private String patientName;
        private String gender;
        private String age;
        private String address;
        private String stateName;
        private String nextStateName;
        /**
         * planDate and registerDate keep the text as received; nothing here parses them as dates.
         */
        private String planDate;
        private String reasonName;
        private String registerDate;

        public String getId() {
            return id;
        }

        public String getBizId() {
            return bizId;
        }

        public String getPatientCaseId() {
            return patientCaseId;
        }

        public String getPatientTreatmentId() {
            return patientTreatmentId;
        }

        public String getEventType() {
            return eventType;
        }

        public String getEventState() {
            return eventState;
        }

        public String getNextState() {
            return nextState;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getGender() {
            return gender;
        }

        public String getAge() {
            return age;
        }

        public String getAddress() {
            return address;
        }

        public String getStateName() {
            return stateName;
        }

        public String getNextStateName() {
            return nextStateName;
        }

        public String getPlanDate() {
            return planDate;
        }

        public String getReasonName() {
            return reasonName;
        }

        public String getRegisterDate() {
            return registerDate;
        }
    }
}

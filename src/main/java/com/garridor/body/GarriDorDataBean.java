package com.garridor.body;

import java.util.List;

/**
 * One page of tuberculosis case events: count is the total over all pages.
 */
public class GarriDorDataBean {

    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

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
    }
}

/*
 * Declares no fields of its own; it only encloses the row type ListBean, so callers work with
 * ListBean items.
 */
package com.ak.zanjiahealth.module.bean;

/**
 * Prescriptions waiting for the doctor's signature; the API returns a list of ListBean.
 */
public class MedicalSignBean {
    /**
     * uniqueId has a getter but no setter, so code outside the class cannot set it; only
     * reflective field access, as JSON parsers use, can fill it. The other three fields have both
     * accessors.
     */
    public static class ListBean {
        private String patientName;

        private String uniqueId;

        public String getUniqueId() {
            return uniqueId;
        }

        private String presTime;

        private String icdName;

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getpresTime() {
            return presTime;
        }

        public void setpresTime(String presTime) {
            this.presTime = presTime;
        }

        public String getIcdName() {
            return icdName;
        }

        public void setIcdName(String icdName) {
            this.icdName = icdName;
        }
    }
}

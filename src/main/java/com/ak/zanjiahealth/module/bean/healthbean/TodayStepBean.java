/*
 * Serializable holder that pairs the preset app code and a token with a patient id and a list of
 * step entries. The list is set through the constructor or setStepdata, and getStepdata hands back
 * that same field reference.
 */
package com.ak.zanjiahealth.module.bean.healthbean;

import java.io.Serializable;
import java.util.List;

public class TodayStepBean implements Serializable {


    public String appCode = "ZJ-PUB-D-AN"; // 应用业务编码	String	否	-
    public String token; // 参数令牌	String	是	-
    /**
     * patientId stays null until setPatientId is called, because the constructor only sets the
     * list.
     */
    private String patientId;
    private List<StepdataBean> stepArray;


    /**
     * The list is stored without copying, so later changes to the caller's list are seen here.
     */
    public TodayStepBean(List<StepdataBean> mData) {
        this.stepArray = mData;
    }

    public List<StepdataBean> getStepdata() {
        return stepArray;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String mData) {
        this.patientId=mData;
    }


    public void setStepdata(List<StepdataBean> mData1) {
        this.stepArray = mData1;
    }


    /**
     * Nested entry pairing a step value with its time text, both kept as strings.
     */
    public static class StepdataBean {
        private String step;
        private String stepTime;

        /**
         * step is kept as given and latestDate is stored under stepTime.
         */
        public StepdataBean(String step, String latestDate, long timeStamp) {
            this.step = step;
            this.stepTime = latestDate;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getstepTime() {
            return stepTime;
        }

        public void setstepTime(String latestDate) {
            this.stepTime = latestDate;
        }


    }
}

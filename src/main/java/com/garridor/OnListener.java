/*
 * Opens an H5 page for one list item through UrlH5Config.FjhtoBrowser, picking the page path and
 * query parameters from listType and a numeric event state. For list types 1 and 2 the state
 * string is parsed and mapped to one of seven paths, each map carrying bizId, patientCaseId,
 * patientTreatmentId, the parsed state as an Integer and eventType. List types 3 and 4 instead
 * open the patient home page with only the three ids. The class keeps no state; the single static
 * method does all the work.
 */
package com.garridor;

import android.app.Activity;

import com.ak.zanjiahealth.config.UrlH5Config;
import com.garridor.body.GarriDorDataBean;

import java.util.HashMap;
import java.util.Map;

public class OnListener {

    /**
     * The listType value picks the source of the state: 1 reads eventState, 2 reads nextState, and 3
     * or 4 skip the state entirely. Any other listType value does nothing.
     */
    public static void openFjhPage(GarriDorDataBean.ListBean listBean, Activity activity, int listType) {
        // Assigned in every branch of the listType 1/2 block before it is compared.
        int state;
        if (listType == 1 || listType == 2) {
            if (listType == 1) {
                // Integer.parseInt throws NumberFormatException for a null or non-numeric string,
                // so an item must carry a numeric state in the field its list type reads.
                state = Integer.parseInt(listBean.getEventState());
            } else if (listType == 2) {
                state = Integer.parseInt(listBean.getNextState());
            }else {
                state = Integer.parseInt(listBean.getEventState());
            }
            // States 1 to 3 are the only ones that also send the item id, turned into a string by
            // concatenation.
            if (state == 1 || state == 2 || state == 3) {
                Map<String, Object> params = new HashMap<>();
                params.put("id", listBean.getId() + "");
                params.put("bizId", listBean.getBizId());
                params.put("patientCaseId", listBean.getPatientCaseId());
                params.put("patientTreatmentId", listBean.getPatientTreatmentId());
                // The parsed int is stored, so eventState is sent as an Integer rather than the
                // original string.
                params.put("eventState", state);
                params.put("eventType", listBean.getEventType());
                UrlH5Config.FjhtoBrowser(activity, "/phthisis/notice-detail", params);
            } else if (state == 4 || state == 5) {
                Map<String, Object> params = new HashMap<>();
                params.put("bizId", listBean.getBizId());
                params.put("patientCaseId", listBean.getPatientCaseId());
                params.put("patientTreatmentId", listBean.getPatientTreatmentId());
                params.put("eventState", state);
                params.put("eventType", listBean.getEventType());
                UrlH5Config.FjhtoBrowser(activity, "/phthisis/first-perform", params);
            } else  if (state == 6 || state == 7) {
                Map<String, Object> params = new HashMap<>();
                params.put("bizId", listBean.getBizId());
                params.put("patientCaseId", listBean.getPatientCaseId());
                params.put("patientTreatmentId", listBean.getPatientTreatmentId());
                params.put("eventState", state);
                params.put("eventType", listBean.getEventType());
                UrlH5Config.FjhtoBrowser(activity, "/phthisis/perform", params);
            } else  if (state == 8 || state == 9 || state==10 || state==11 || state==12 || state==13 || state==14 || state == 16 || state == 17) {
                Map<String, Object> params = new HashMap<>();
                params.put("bizId", listBean.getBizId());
                params.put("patientCaseId", listBean.getPatientCaseId());
                params.put("patientTreatmentId", listBean.getPatientTreatmentId());
                params.put("eventState", state);
                params.put("eventType", listBean.getEventType());
                UrlH5Config.FjhtoBrowser(activity, "/phthisis/workbench-detail", params);
            }else  if (state == 15) {
                Map<String, Object> params = new HashMap<>();
                params.put("bizId", listBean.getBizId());
                params.put("patientCaseId", listBean.getPatientCaseId());
                params.put("patientTreatmentId", listBean.getPatientTreatmentId());
                params.put("eventState", state);
                params.put("eventType", listBean.getEventType());
                UrlH5Config.FjhtoBrowser(activity, "/phthisis/record-detail", params);
            }else  if (state == 18) {
                Map<String, Object> params = new HashMap<>();
                params.put("bizId", listBean.getBizId());
                params.put("patientCaseId", listBean.getPatientCaseId());
                params.put("patientTreatmentId", listBean.getPatientTreatmentId());
                params.put("eventState", state);
                params.put("eventType", listBean.getEventType());
                UrlH5Config.FjhtoBrowser(activity, "/phthisis/add-review-plan", params);
            } else if (state == 19) {
                Map<String, Object> params = new HashMap<>();
                params.put("bizId", listBean.getBizId());
                params.put("patientCaseId", listBean.getPatientCaseId());
                params.put("patientTreatmentId", listBean.getPatientTreatmentId());
                params.put("eventState", state);
                params.put("eventType", listBean.getEventType());
                UrlH5Config.FjhtoBrowser(activity, "/phthisis/add-use-drug", params);
            } else if (state == 97) {
                Map<String, Object> params = new HashMap<>();
                params.put("bizId", listBean.getBizId());
                params.put("patientCaseId", listBean.getPatientCaseId());
                params.put("patientTreatmentId", listBean.getPatientTreatmentId());
                params.put("eventState", state);
                params.put("eventType", listBean.getEventType());
                params.put("disabled", "1");
                UrlH5Config.FjhtoBrowser(activity, "/phthisis/add-review-plan", params);
            } else if (state == 96) {
                Map<String, Object> params = new HashMap<>();
                params.put("bizId", listBean.getBizId());
                params.put("patientCaseId", listBean.getPatientCaseId());
                params.put("patientTreatmentId", listBean.getPatientTreatmentId());
                params.put("eventState", state);
                params.put("eventType", listBean.getEventType());
                params.put("disabled", "1");
                UrlH5Config.FjhtoBrowser(activity, "/phthisis/add-use-drug", params);
            }
        }else if (listType == 3||listType==4) {
            Map<String, Object> params = new HashMap<>();
            params.put("bizId", listBean.getBizId());
            params.put("patientCaseId", listBean.getPatientCaseId());
            params.put("patientTreatmentId", listBean.getPatientTreatmentId());
            UrlH5Config.FjhtoBrowser(activity, "/phthisis/patient-home", params);
        }
    }
}

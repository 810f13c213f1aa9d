package com.ak.zanjiadoctor.view.patient.patientSearch;

import com.ak.zanjiahealth.utils.PlainActivity;

/**
 * Searching the residents, named by the EventBus index. Only the title bar (with back) stands
 * here.
 */
public class PatientSearchActivity extends PlainActivity {
    @Override
    protected String title() {
        return "搜索居民";
    }
}

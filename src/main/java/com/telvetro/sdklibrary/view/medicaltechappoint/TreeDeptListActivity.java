package com.telvetro.sdklibrary.view.medicaltechappoint;

import com.telvetro.sdklibrary.base.PlainActivity;

/** 医技预约的科室选择 (extra Key_PatientId), opened by the SDK only. The plainest screen: title bar and back. */
public class TreeDeptListActivity extends PlainActivity {
    @Override
    protected String title() {
        return "科室选择";
    }
}

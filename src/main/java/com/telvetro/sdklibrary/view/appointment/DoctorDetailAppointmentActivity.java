package com.telvetro.sdklibrary.view.appointment;

import com.telvetro.sdklibrary.base.PlainActivity;

/** 医生详情预约, opened by the SDK only. The plainest screen: title bar and back. */
public class DoctorDetailAppointmentActivity extends PlainActivity {
    @Override
    protected String title() {
        return "医生详情";
    }
}

/*
 * Confirmation screen shown after an appointment succeeds. Closing it finishes with no exit
 * animation, and the other button opens the reservation record list while this screen stays open.
 */
package com.telvetro.sdklibrary.view.appointment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telvetro.sdklibrary.R;

public class AppointSuccessActivity extends Activity implements View.OnClickListener {
    private TextView tv_result;
    private TextView mTv_close;
    private TextView tv_lookAppoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_appoint_success);

        initView();
        initData();
        initListener();
    }

    protected void init() {
    }

    protected void initView() {
        tv_result = (TextView) findViewById(R.id.tv_result);
        mTv_close = (TextView) findViewById(R.id.tv_close);
        tv_lookAppoint = (TextView) findViewById(R.id.tv_lookAppoint);
    }

    protected void initData() {
    }

    protected void initListener() {
        mTv_close.setOnClickListener(this);
        tv_lookAppoint.setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations makes the close happen without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            finish();
        } else if (v.getId() == R.id.tv_lookAppoint) {
            /**
             * 查看预约挂号
             */
            startActivity(new Intent(AppointSuccessActivity.this, ReservationRecordActivity.class));
        }
    }
}

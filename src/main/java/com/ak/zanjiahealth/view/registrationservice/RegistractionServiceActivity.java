package com.ak.zanjiahealth.view.registrationservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.widget.TitleView;

/**
 * Service registration for a resident (opened from the resident detail and the chat). Only the
 * title bar (with back) stands here.
 */
public class RegistractionServiceActivity extends CommonAppCompatActivity {
    public static final String USER_NAME = "userName";
    public static final String USER_ID = "userId";

    public static void toActivity(Context context, String userName, String userId) {
        Intent intent = new Intent(context, RegistractionServiceActivity.class);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patient_plain_activity);
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        TitleView titleView = findViewById(R.id.patient_plain_title_view);
        titleView.getTvTitle().setText("服务登记");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}

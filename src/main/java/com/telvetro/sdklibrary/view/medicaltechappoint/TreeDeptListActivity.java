package com.telvetro.sdklibrary.view.medicaltechappoint;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.base.BaseAppCompatActivity;

/** 医技预约的科室选择 (extra Key_PatientId), opened by the SDK only. The plainest screen: title bar and back. */
public class TreeDeptListActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_activity_plain);
        init();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        setImmerseLayout();
        setBottomBar();
        TextView mTitle = findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("科室选择");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}

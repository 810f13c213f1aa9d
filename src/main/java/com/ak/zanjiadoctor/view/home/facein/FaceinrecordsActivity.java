package com.ak.zanjiadoctor.view.home.facein;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.widget.TitleView;

/**
 * A resident's face-collection records, opened from the resident detail. Only the title bar (with
 * back) stands here.
 */
public class FaceinrecordsActivity extends CommonAppCompatActivity {
    public static final String USER_ID = "userId";

    public static void toActivity(Context context, String userId) {
        Intent intent = new Intent(context, FaceinrecordsActivity.class);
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
        titleView.getTvTitle().setText("人脸录入记录");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}

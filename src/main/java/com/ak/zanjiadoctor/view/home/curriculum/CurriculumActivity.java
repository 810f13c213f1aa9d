package com.ak.zanjiadoctor.view.home.curriculum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.widget.TitleView;

/**
 * All video courses, opened from "more" of the latest videos on the home tab. Only the title bar
 * (with back) stands here.
 */
public class CurriculumActivity extends CommonAppCompatActivity {

    public static void toActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CurriculumActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_plain_activity);
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        TitleView titleView = findViewById(R.id.home_plain_title_view);
        titleView.getTvTitle().setText("视频课程");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}

package com.ak.zanjiadoctor.view.home.lvyue;

import android.os.Bundle;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.widget.TitleView;

/**
 * Performance certification, opened from the to-do panel of the home tab. Only the title bar (with
 * back) stands here.
 */
public class LvyuerenzhengActivity extends CommonAppCompatActivity {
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
        titleView.getTvTitle().setText("履约认证");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}

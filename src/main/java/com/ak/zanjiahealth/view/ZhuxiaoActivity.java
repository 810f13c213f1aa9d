package com.ak.zanjiahealth.view;

import android.os.Bundle;

import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.widget.TitleView;

/**
 * Account cancellation, opened from the settings' account row; only its title bar here.
 */
public class ZhuxiaoActivity extends CommonAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_plain_activity);
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        ((TitleView) findViewById(R.id.my_plain_title_view)).getTvTitle().setText("账号注销");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}

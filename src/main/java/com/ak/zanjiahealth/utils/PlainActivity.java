package com.ak.zanjiahealth.utils;

import android.os.Bundle;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.widget.TitleView;

/**
 * A screen the app opens that has no logic of its own here: its title bar (with back) only.
 */
public abstract class PlainActivity extends CommonAppCompatActivity {

    /** The screen's title. */
    protected abstract String title();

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
        titleView.getTvTitle().setText(title());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}

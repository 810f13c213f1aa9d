package com.ak.zanjiahealth.view.jiankang;

import android.os.Bundle;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.widget.TitleView;

/**
 * Clinical decision support: the medical knowledge base (type "0") or assisted diagnosis ("1"),
 * opened from the home tab menus. Only the title bar (with back) stands here.
 */
public class FuzhujueceActivity extends CommonAppCompatActivity {

    /** The title for the type extra. */
    static String title(String type) {
        return "1".equals(type) ? "辅助诊断" : "辅助决策";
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
        titleView.getTvTitle().setText(title(getIntent().getStringExtra(EXTRA_TYPE)));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}

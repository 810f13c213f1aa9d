package com.ak.zanjiadoctor.view.home.qianyuelvyuexuyue;

import android.os.Bundle;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.widget.TitleView;

/**
 * Today's signings (type "0"), performances ("1") or renewals ("2", "3": the organisation renews
 * by hand or automatically), opened from the doctor card of the home tab. Only the title bar (with
 * back) stands here.
 */
public class JinriQianyueLvyueActivity extends CommonAppCompatActivity {

    /** The title for the type extra. */
    static String title(String type) {
        if ("0".equals(type)) {
            return "今日签约";
        }
        if ("1".equals(type)) {
            return "今日履约";
        }
        return "今日续约";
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

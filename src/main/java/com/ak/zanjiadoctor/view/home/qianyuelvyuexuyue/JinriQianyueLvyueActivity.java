package com.ak.zanjiadoctor.view.home.qianyuelvyuexuyue;

import com.ak.zanjiahealth.utils.PlainActivity;

/**
 * Today's signings (type "0"), performances ("1") or renewals ("2", "3": the organisation renews
 * by hand or automatically), opened from the doctor card of the home tab. Only the title bar (with
 * back) stands here.
 */
public class JinriQianyueLvyueActivity extends PlainActivity {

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
    protected String title() {
        return title(getIntent().getStringExtra(EXTRA_TYPE));
    }
}

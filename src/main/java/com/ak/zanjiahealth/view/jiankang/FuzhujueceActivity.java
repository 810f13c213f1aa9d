package com.ak.zanjiahealth.view.jiankang;

import com.ak.zanjiahealth.utils.PlainActivity;

/**
 * Clinical decision support: the medical knowledge base (type "0") or assisted diagnosis ("1"),
 * opened from the home tab menus. Only the title bar (with back) stands here.
 */
public class FuzhujueceActivity extends PlainActivity {

    /** The title for the type extra. */
    static String title(String type) {
        return "1".equals(type) ? "辅助诊断" : "辅助决策";
    }

    @Override
    protected String title() {
        return title(getIntent().getStringExtra(EXTRA_TYPE));
    }
}

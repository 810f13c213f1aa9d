package com.ak.zanjiadoctor.view.home.lvyue;

import com.ak.zanjiahealth.utils.PlainActivity;

/**
 * Performance certification, opened from the to-do panel of the home tab. Only the title bar (with
 * back) stands here.
 */
public class LvyuerenzhengActivity extends PlainActivity {
    @Override
    protected String title() {
        return "履约认证";
    }
}

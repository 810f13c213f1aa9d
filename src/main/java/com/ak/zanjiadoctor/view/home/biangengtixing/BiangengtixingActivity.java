package com.ak.zanjiadoctor.view.home.biangengtixing;

import com.ak.zanjiahealth.utils.PlainActivity;

/**
 * Change reminders, opened from the to-do panel of the home tab. Only the title bar (with back)
 * stands here.
 */
public class BiangengtixingActivity extends PlainActivity {
    @Override
    protected String title() {
        return "变更提醒";
    }
}

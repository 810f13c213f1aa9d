package com.ak.zanjiadoctor.view.home.lvyue;

import com.ak.zanjiahealth.utils.PlainActivity;

/**
 * Performance reminders, opened from the to-do panel of the home tab. Only the title bar (with
 * back) stands here.
 */
public class LvyuetixingActivity extends PlainActivity {
    @Override
    protected String title() {
        return "履约提醒";
    }
}

package com.ak.zanjiadoctor.view.main;

import com.ak.zanjiahealth.utils.PlainActivity;

/**
 * The main screen without the follow-up entry, named by the EventBus index. Only the title bar
 * (with back) stands here.
 */
public class MainActivitywithoutSuiFang extends PlainActivity {
    @Override
    protected String title() {
        return "赞家医生";
    }
}

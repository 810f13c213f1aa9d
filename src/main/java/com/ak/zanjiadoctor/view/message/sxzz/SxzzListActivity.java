package com.ak.zanjiadoctor.view.message.sxzz;

import com.ak.zanjiahealth.utils.PlainActivity;

/**
 * Two-way referral messages, named by the EventBus index. Only the title bar (with back) stands
 * here.
 */
public class SxzzListActivity extends PlainActivity {
    @Override
    protected String title() {
        return "双向转诊";
    }
}

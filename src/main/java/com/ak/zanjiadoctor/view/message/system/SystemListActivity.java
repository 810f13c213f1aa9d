package com.ak.zanjiadoctor.view.message.system;

import com.ak.zanjiahealth.utils.PlainActivity;

/**
 * System messages, named by the EventBus index. Only the title bar (with back) stands here.
 */
public class SystemListActivity extends PlainActivity {
    @Override
    protected String title() {
        return "系统消息";
    }
}

package com.ak.zanjiadoctor.view.message.consult;

import com.ak.zanjiahealth.utils.PlainActivity;

/**
 * Consultation messages, named by the EventBus index. Only the title bar (with back) stands here.
 */
public class ConsultListActivity extends PlainActivity {
    @Override
    protected String title() {
        return "咨询消息";
    }
}

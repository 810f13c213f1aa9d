package com.ak.zanjiahealth.view.zhifu;

import com.ak.zanjiahealth.utils.PlainActivity;

/**
 * Payment, named by the EventBus index. Only the title bar (with back) stands here.
 */
public class ZhifuActivity extends PlainActivity {
    @Override
    protected String title() {
        return "支付";
    }
}

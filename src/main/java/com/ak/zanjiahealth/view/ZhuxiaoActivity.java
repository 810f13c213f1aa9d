package com.ak.zanjiahealth.view;

import com.ak.zanjiahealth.utils.PlainActivity;

/**
 * Account cancellation, opened from the settings' account row; only its title bar here.
 */
public class ZhuxiaoActivity extends PlainActivity {
    @Override
    protected String title() {
        return "账号注销";
    }
}

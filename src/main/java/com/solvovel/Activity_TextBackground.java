package com.solvovel;

import com.ak.zanjiahealth.utils.PlainActivity;

/** The text-background screen the print screen opens: a title bar with back. */
public class Activity_TextBackground extends PlainActivity {
    @Override
    protected String title() {
        return "文字背景";
    }
}

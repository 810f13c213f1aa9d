package com.ak.zanjiahealth.view.registrationservice;

import android.content.Context;
import android.content.Intent;

import com.ak.zanjiahealth.utils.PlainActivity;

/**
 * Service registration for a resident (opened from the resident detail and the chat). Only the
 * title bar (with back) stands here.
 */
public class RegistractionServiceActivity extends PlainActivity {
    public static final String USER_NAME = "userName";
    public static final String USER_ID = "userId";

    public static void toActivity(Context context, String userName, String userId) {
        Intent intent = new Intent(context, RegistractionServiceActivity.class);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected String title() {
        return "服务登记";
    }
}

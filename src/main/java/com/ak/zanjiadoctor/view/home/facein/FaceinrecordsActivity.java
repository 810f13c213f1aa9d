package com.ak.zanjiadoctor.view.home.facein;

import android.content.Context;
import android.content.Intent;

import com.ak.zanjiahealth.utils.PlainActivity;

/**
 * A resident's face-collection records, opened from the resident detail. Only the title bar (with
 * back) stands here.
 */
public class FaceinrecordsActivity extends PlainActivity {
    public static final String USER_ID = "userId";

    public static void toActivity(Context context, String userId) {
        Intent intent = new Intent(context, FaceinrecordsActivity.class);
        intent.putExtra(USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected String title() {
        return "人脸录入记录";
    }
}

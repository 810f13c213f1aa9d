/*
 * Opens the collaboration workbench, passing its mode as an int "type" extra, and picks the title
 * bar text from that extra.
 */
package com.ak.zanjiadoctor.view.home.remotecollaboration;

import android.content.Context;
import android.content.Intent;

import com.ak.zanjiahealth.utils.PlainActivity;

/**
 * The collaboration workbench (mode 0 申请工作台, 1 接诊工作台); only its title bar here.
 */
public class ApplyforWorkbenchActivity extends PlainActivity {

    public static void toActivity(Context context, int type) {
        Intent intent = new Intent(context, ApplyforWorkbenchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected String title() {
        // A missing extra defaults to 0, so any type other than 1 shows 申请工作台.
        return getIntent().getIntExtra("type", 0) == 1 ? "接诊工作台" : "申请工作台";
    }
}

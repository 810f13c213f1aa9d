package com.ak.zanjiadoctor.view.home.remotecollaboration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.widget.TitleView;

/**
 * The collaboration workbench (mode 0 申请工作台, 1 接诊工作台); only its title bar here.
 */
public class ApplyforWorkbenchActivity extends CommonAppCompatActivity {

    public static void toActivity(Context context, int type) {
        Intent intent = new Intent(context, ApplyforWorkbenchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyfor_workbench);
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        ((TitleView) findViewById(R.id.title_view)).getTvTitle()
                .setText(getIntent().getIntExtra("type", 0) == 1 ? "接诊工作台" : "申请工作台");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}

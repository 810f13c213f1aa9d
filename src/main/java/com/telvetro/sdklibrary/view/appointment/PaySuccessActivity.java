/*
 * Shows a confirmation screen after a payment, with a back control and two text buttons whose
 * targets depend on the extra "from_source_key" from the starting intent. onCreate looks up the
 * views, reads that extra, then wires all three clicks to onClick. onClick then finishes the
 * screen, opens the appointment record screen, or calls the openMedicalTechPage callback held by
 * the Singleton when one is set.
 */
package com.telvetro.sdklibrary.view.appointment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telvetro.sdklibrary.IntentUtil;
import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.Singleton;
import com.telvetro.sdklibrary.base.BaseAppCompatActivity;
import com.telvetro.sdklibrary.constant.SType;

public class PaySuccessActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private static final String TAG = "PaySuccessActivity";
    private View commonBack;
    private TextView tv_returnHome, tv_lookAppoint;
    private String from_source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        initView();
        init();
        initData();
        initListener();
    }

    @Override
    protected void init() {

        // Null when the extra is absent; onClick then matches neither source constant, so the
        // look-appointment button does nothing.
        from_source = getIntent().getStringExtra("from_source_key");
    }

    @Override
    protected void initView() {
        setImmerseLayout();
        setBottomBar();

        TextView mTitle = findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("支付成功");

        commonBack = findViewById(R.id.common_back);
        tv_returnHome = findViewById(R.id.tv_returnHome);
        tv_lookAppoint = findViewById(R.id.tv_lookAppoint);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tv_lookAppoint.setOnClickListener(this);
        commonBack.setOnClickListener(this);
        tv_returnHome.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
        // The screen finishes before the shared callback is called; the callback is optional and
        // skipped when null.
        if (i == R.id.tv_returnHome) {
            finish();
            if (Singleton.getInstance().openMedicalTechPage != null) {
                Singleton.getInstance().openMedicalTechPage.OpenMedicalTechPage("2");
            }
        } else if (i == R.id.common_back) {
            onBackPressed();
        } else if (i == R.id.tv_lookAppoint) {
            // Comparing from the constant side lets a null source simply fall through unmatched
            // instead of failing.
            if (SType.RESERVATION_PAYMENT_ORDER.equals(from_source)) {
                IntentUtil.AppointmentRecord(this, "", "");
            } else if (SType.VISIT_PAYMENT_ORDER.equals(from_source)) {
                if (Singleton.getInstance().openMedicalTechPage != null) {
                    Singleton.getInstance().openMedicalTechPage.OpenMedicalTechPage("1");
                }
            }
        }
    }
}

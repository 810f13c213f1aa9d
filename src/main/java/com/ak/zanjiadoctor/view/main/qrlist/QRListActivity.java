/*
 * Opens a patient-specific screen: the patient id comes from the launching intent, and the
 * injected presenter is attached in init and detached in onDestroy. Tapping the iv_zdkaidan button
 * builds a browser URL for the "/doctor/diagnosis-billing" page from the patient id and the
 * logged-in user id, then opens it. Other screens start it through toQRListActivity, which stores
 * the id under PATIENT_ID.
 */
package com.ak.zanjiadoctor.view.main.qrlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.config.UrlH5Config;
import com.ak.zanjiahealth.module.bean.UserLoginBean;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class QRListActivity extends BaseAppCompatActivity implements QRListContract.View {

    /**
     * Intent extra key that toQRListActivity writes and init reads.
     */
    public static final String PATIENT_ID = "PATIENT_ID";

    @Inject
    QRListPresenter presenter;

    /**
     * Stays null if the activity starts without the PATIENT_ID extra, and is then put into the URL
     * map as null under key "1".
     */
    private String patientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_list);
        ButterKnife.bind(this);

        initCreate();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy undoes the attachView call in init, so the presenter no
        // longer refers to this finished activity.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void init() {
        if (getIntent().hasExtra(PATIENT_ID)) {
            patientId = getIntent().getStringExtra(PATIENT_ID);
        }
        presenter.attachView(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.iv_zdkaidan, R.id.iv_cfhsqz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_zdkaidan:
                // Key "1" carries the patient id and key "2" the logged-in user id. Both go to
                // getBrowserUrl together with the "/doctor/diagnosis-billing" path.
                Map<String, Object> map = new HashMap<>();
                map.put("1", patientId);
                map.put("2", UserLoginBean.getUserLoginBean(this).getUserId());
                UrlH5Config.toBrowser(this, UrlH5Config.getBrowserUrl(this, "/doctor/diagnosis-billing", map));
                break;
            case R.id.iv_cfhsqz:
                break;
        }
    }

    /**
     * Launcher that fills the PATIENT_ID extra init expects.
     */
    public static void toQRListActivity(Activity activity, String patientId) {
        Intent mIntent = new Intent(activity, QRListActivity.class);
        mIntent.putExtra(PATIENT_ID, patientId);
        activity.startActivity(mIntent);
    }
}

/*
 * Takes the first step's choices as intent extras and fills editable fields from the resident. The
 * xiayibu button, relabelled 提交, builds a SaveFdsCoopResidentRecBody from the edited values and
 * sends it through ReferralPresenter, which adds the token and the applicant doctor. init attaches
 * this screen to the presenter before any request. A successful save posts toselectPatientDetail
 * on EventBus; this screen and the first step both subscribe to it and finish.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.module.bean.SaveFdsCoopResidentRecBody;
import com.ak.zanjiahealth.module.bean.SignUserBean;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.widget.TitleView;
import com.telvetro.sdklibrary.utils.IdentityRegexUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * The second step of a referral or collaboration application: the kind, resident and
 * organisation chosen, and the resident's details to check; 提交 saves the application.
 */
public class ReferralapplyBianjiActivity extends BaseAppCompatActivity {
    /**
     * Its requests read the stored login and doctor records to fill the token and applicant
     * fields.
     */
    @Inject
    ReferralPresenter presenter;

    TitleView titleView;
    View lan1;
    TagFlowLayout zhuanzhenleixingFlow;
    TextView huanzheValue;
    TextView jigouValue;
    AutoLinearLayout flowly;
    TextView xiayibu;
    View lan2;
    TagFlowLayout zhuanzhenleixingFlow2;
    AutoLinearLayout flowly2;
    EditText xingmingValue;
    EditText shenfenzhengValue;
    AutoLinearLayout selNan;
    AutoLinearLayout selNv;
    TextView chushengriqiValue;
    EditText shoujihaoValue;
    TextView juweihuiValue;
    EditText jiatindizhiValue;
    ImageView ivnan;
    ImageView ivnv;

    /**
     * These are copied from the extras in onCreate and not changed afterwards.
     */
    int type;
    String eventType;
    /**
     * patient must be non-null, since initView and save read it without a check.
     */
    SignUserBean patient;
    String orgCode;
    String orgName;
    /** 1 male, 2 female. */
    String gender = "";

    public static void toActivity(Context context, int type, String eventType, SignUserBean patient, String orgCode, String orgName) {
        Intent intent = new Intent(context, ReferralapplyBianjiActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("eventType", eventType);
        intent.putExtra("PatientInfo", patient);
        intent.putExtra("orgCode", orgCode);
        intent.putExtra("orgName", orgName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referralapply_bianji);
        ButterKnife.bind(this);
        eventBusRegister();
        type = getIntent().getIntExtra("type", 0);
        eventType = getIntent().getStringExtra("eventType");
        patient = (SignUserBean) getIntent().getSerializableExtra("PatientInfo");
        orgCode = getIntent().getStringExtra("orgCode");
        orgName = getIntent().getStringExtra("orgName");
        initCreate();
    }

    @Override
    protected void init() {
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        titleView.getTvTitle().setText(type == 1 ? "协作申请" : "转诊申请");
        xiayibu.setText("提交");
        flowly2.setVisibility(View.GONE);
        // indexOf finds the chosen kind. For example, 0102 gives 1 and shows 住院上转 alone. A
        // collaboration's XIEZUO_CODE is not in the list, so kind is -1 and the row is hidden.
        int kind = ReferralapplyActivity.ZHUANZHEN_CODES.indexOf(eventType);
        if (kind >= 0) {
            // The kind chosen in the first step, shown but not changed here.
            flowly.setVisibility(View.VISIBLE);
            zhuanzhenleixingFlow.setMaxSelectCount(0);
            // subList(kind, kind + 1) is a one-element list holding the chosen name.
            zhuanzhenleixingFlow.setAdapter(ReferralapplyActivity.tags(this, ReferralapplyActivity.ZHUANZHEN_NAMES.subList(kind, kind + 1)));
        } else {
            flowly.setVisibility(View.GONE);
        }
        huanzheValue.setText("患者：" + patient.getUserName());
        jigouValue.setText("机构：" + orgName);
        xingmingValue.setText(patient.getUserName());
        shenfenzhengValue.setText(patient.getIdCardNo());
        shoujihaoValue.setText(patient.getMobile());
        jiatindizhiValue.setText(patient.getAddress());
        // The birthday is derived from the id card as passed in. Editing the id card field later
        // does not recompute it, and save sends this text.
        chushengriqiValue.setText(IdentityRegexUtil.IDCardNoToBirthday(patient.getIdCardNo()));
        // A null gender code in the record leaves neither icon selected.
        setGender(patient.getGenderCode());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        selNan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGender("1");
            }
        });
        selNv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGender("2");
            }
        });
        xiayibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Null becomes empty, so save sends an empty gender rather than null. At most one icon shows
     * selected.
     */
    void setGender(String code) {
        gender = code == null ? "" : code;
        ivnan.setImageResource("1".equals(gender) ? R.mipmap.icon_sel_duo_sel : R.mipmap.icon_sel_duo_normal);
        ivnv.setImageResource("2".equals(gender) ? R.mipmap.icon_sel_duo_sel : R.mipmap.icon_sel_duo_normal);
    }

    void save() {
        // Only the name and id card are required; the mobile, address and the other fields may be
        // empty.
        String name = xingmingValue.getText().toString().trim();
        String idCard = shenfenzhengValue.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastCenterUtils.toastCentershow(this, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastCenterUtils.toastCentershow(this, "请输入身份证号");
            return;
        }
        SaveFdsCoopResidentRecBody body = new SaveFdsCoopResidentRecBody();
        // eventType and the organisation come unchanged from the first step. The patient fields
        // take the edited values, except patientId, which stays the original resident's.
        body.eventType = eventType;
        body.acceptOrgCode = orgCode;
        body.acceptOrgName = orgName;
        body.patientId = patient.getUserId();
        body.patientName = name;
        body.patientIdCardNo = idCard;
        body.patientGender = gender;
        body.patientBirthday = chushengriqiValue.getText().toString();
        body.patientMobile = shoujihaoValue.getText().toString().trim();
        body.patientCommittee = juweihuiValue.getText().toString();
        body.patientAddress = jiatindizhiValue.getText().toString().trim();
        // Both callbacks dismiss the dialog, so it closes on success and on error alike.
        showProgressDialog();
        presenter.saveFdsCoopResidentRec(body, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(ReferralapplyBianjiActivity.this, "申请成功");
                // Closes the first step too.
                EventBus.getDefault().post(new Event.toselectPatientDetail(""));
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                // On error the screen stays open with the entered values, so the user can submit
                // again.
                ToastCenterUtils.toastCentershow(ReferralapplyBianjiActivity.this, errorInfo);
            }
        });
    }

    /** An application was saved: this screen is done. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toselectPatientDetail(Event.toselectPatientDetail event) {
        // This screen receives its own post after a successful save.
        finish();
    }
}

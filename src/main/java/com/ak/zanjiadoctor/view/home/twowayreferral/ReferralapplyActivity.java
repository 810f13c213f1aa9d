/*
 * Keeps the chosen kind, resident and organisation in fields. Tag clicks set eventType or
 * yijiType. The resident and organisation rows open ReferralselectActivity for a result, which
 * onActivityResult stores. The xiayibu button runs next, which checks what the type needs before
 * handing everything on. A resident may arrive preset in the intent. EventBus messages keep the
 * shown name in step with an edited record and close the screen after a save in the second step.
 * Its tag lists and the tags adapter are shared with the other referral screens.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.module.bean.SignUserBean;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.widget.TitleView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvetro.sdklibrary.IntentUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.List;

/**
 * Apply for a referral (type 0), a collaboration (1), a med-tech exam (2) or an expert's
 * appointment (11): the kind, the resident and the organisation. Referral and collaboration go on
 * to ReferralapplyBianjiActivity, which saves them; med-tech and appointment go on to the
 * telemedicine SDK.
 */
public class ReferralapplyActivity extends CommonAppCompatActivity {
    /**
     * The two request codes tell onActivityResult which pick came back.
     */
    static final int REQUEST_PATIENT = 1;
    static final int REQUEST_ORG = 2;

    /** Referral kinds and their event types. */
    static final List<String> ZHUANZHEN_NAMES = Arrays.asList("门诊上转", "住院上转", "门诊下转", "住院下转");
    /**
     * Index-aligned with ZHUANZHEN_NAMES: a tag's position picks its code. For example, position 2
     * (门诊下转) gives 0103.
     */
    static final List<String> ZHUANZHEN_CODES = Arrays.asList("0101", "0102", "0103", "0104");
    /** Med-tech kinds. */
    static final List<String> YIJI_NAMES = Arrays.asList("检查", "检验");
    /** The event type of a collaboration. */
    static final String XIEZUO_CODE = "0201";

    TitleView titleView;
    View lan1;
    TagFlowLayout zhuanzhenleixingFlow;
    TextView huanzheValue;
    TextView jigouValue;
    AutoLinearLayout huanzheValuely;
    AutoLinearLayout jigouValuely;
    AutoLinearLayout flowly;
    TextView xiayibu;
    View lan2;
    TagFlowLayout zhuanzhenleixingFlow2;
    AutoLinearLayout flowly2;

    /** 0转诊1远程协作2医技协同11代约专家 */
    int type = 0;
    /**
     * Null until a resident is passed in or picked; next refuses to go on while it is null.
     */
    SignUserBean patient;
    /**
     * These four strings stay empty until chosen; next tests them with TextUtils.isEmpty.
     */
    String orgCode = "";
    String orgName = "";
    String eventType = "";
    String yijiType = "";

    /**
     * Starts without a resident, so the user must pick one.
     */
    public static void toActivity(@NonNull Context context, int type) {
        Intent intent = new Intent(context, ReferralapplyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Same as toActivity but presets the resident; SignUserBean travels as a Serializable extra.
     */
    public static void toActivitywithPatientInfo(@NonNull Context context, int type, SignUserBean patientinfo) {
        Intent intent = new Intent(context, ReferralapplyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("PatientInfo", patientinfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referralapply);
        ButterKnife.bind(this);
        eventBusRegister();
        // A missing type extra means 0 (referral), and an absent PatientInfo leaves patient null.
        type = getIntent().getIntExtra("type", 0);
        patient = (SignUserBean) getIntent().getSerializableExtra("PatientInfo");
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        // Type 1 has no kind row, so eventType is fixed here to XIEZUO_CODE. Types 0, 2 and 11
        // leave it empty; only a referral tag can later set it.
        if (type == 0) {
            titleView.getTvTitle().setText("转诊申请");
        } else if (type == 1) {
            titleView.getTvTitle().setText("协作申请");
            eventType = XIEZUO_CODE;
        } else if (type == 2) {
            titleView.getTvTitle().setText("医技申请");
        } else if (type == 11) {
            titleView.getTvTitle().setText("预约挂号");
        }
        // The referral kinds show only for type 0 and the med-tech kinds only for type 2, but both
        // adapters are set regardless.
        flowly.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        flowly2.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        // Each row allows at most one selected tag, so each click handler holds a single value.
        zhuanzhenleixingFlow.setMaxSelectCount(1);
        zhuanzhenleixingFlow.setAdapter(tags(this, ZHUANZHEN_NAMES));
        zhuanzhenleixingFlow2.setMaxSelectCount(1);
        zhuanzhenleixingFlow2.setAdapter(tags(this, YIJI_NAMES));
        showPatient();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        zhuanzhenleixingFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // isSelected is read as the tag's state after the click. A selected tag sets its
                // code; clicking it again to deselect clears eventType back to empty.
                eventType = view.isSelected() ? ZHUANZHEN_CODES.get(position) : "";
                return true;
            }
        });
        zhuanzhenleixingFlow2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // This stores the name (检查 or 检验), not a code; next only tests it for emptiness.
                yijiType = view.isSelected() ? YIJI_NAMES.get(position) : "";
                return true;
            }
        });
        huanzheValuely.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection screen also receives this screen's type; its pick comes back under
                // REQUEST_PATIENT.
                ReferralselectActivity.toActivityForResult(ReferralapplyActivity.this, ReferralselectActivity.MODE_PATIENT, type, REQUEST_PATIENT);
            }
        });
        jigouValuely.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The organisation pick comes back under REQUEST_ORG as orgCode and orgName.
                ReferralselectActivity.toActivityForResult(ReferralapplyActivity.this, ReferralselectActivity.MODE_ORG, type, REQUEST_ORG);
            }
        });
        xiayibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    /** Checks the choice and goes on to the step of its kind. */
    void next() {
        // The checks stop at the first missing item. The kind is checked first (types 0 and 2
        // only), then the resident, then the organisation.
        if (type == 0 && TextUtils.isEmpty(eventType)) {
            ToastCenterUtils.toastCentershow(this, "请选择转诊类型");
            return;
        }
        if (type == 2 && TextUtils.isEmpty(yijiType)) {
            ToastCenterUtils.toastCentershow(this, "请选择医技类型");
            return;
        }
        if (patient == null) {
            ToastCenterUtils.toastCentershow(this, "请选择患者");
            return;
        }
        if (TextUtils.isEmpty(orgCode)) {
            ToastCenterUtils.toastCentershow(this, "请选择机构");
            return;
        }
        // The logged-in doctor's id is passed to the SDK calls as pushId.
        String pushId = UserDoctorBean.getUserDoctorBean(this).getDoctorId();
        if (type == 2) {
            IntentUtil.toApplicationOfMedical(this, patient.getUserName(), patient.getIdCardNo(), patient.getUserId(), pushId,
                    "", "", "", patient.getAddress(), patient.getMobile(), orgCode, orgName);
        } else if (type == 11) {
            IntentUtil.CheckAppointmentPatientInfo(this, patient.getUserName(), patient.getIdCardNo(), patient.getUserId(), pushId,
                    patient.getAddress(), patient.getMobile(), orgCode, orgName);
        } else {
            // Every type other than 2 and 11 lands here, with eventType set: a ZHUANZHEN_CODES
            // entry for type 0, XIEZUO_CODE for type 1.
            ReferralapplyBianjiActivity.toActivity(this, type, eventType, patient, orgCode, orgName);
        }
    }

    /**
     * When no resident is chosen, the text is left as it was.
     */
    void showPatient() {
        if (patient != null) {
            huanzheValue.setText(patient.getUserName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the earlier choices unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PATIENT) {
            // The resident comes back under "selectdata", replacing any preset one.
            patient = (SignUserBean) data.getSerializableExtra("selectdata");
            showPatient();
        } else if (requestCode == REQUEST_ORG) {
            orgCode = data.getStringExtra("orgCode");
            orgName = data.getStringExtra("orgName");
            jigouValue.setText(orgName);
        }
    }

    /** Tags showing names, the selected ones in blue; the referral screens' tag rows use it. */
    static TagAdapter<String> tags(final Context context, List<String> names) {
        // Returns a new adapter on each call; ReferralrecordsActivity clears its rows by setting a
        // fresh one.
        return new TagAdapter<String>(names) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // attachToRoot is false; the TagFlowLayout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_referral_tag, parent, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                ((TextView) view).setTextColor(context.getResources().getColor(R.color.blue));
            }

            @Override
            public void unSelected(int position, View view) {
                ((TextView) view).setTextColor(context.getResources().getColor(R.color.referral_text));
            }
        };
    }

    /**
     * The resident's record was edited in a web page ({"patientName", "patientIdCard"}): the
     * chosen resident of that id card shows the new name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateXiezuoPatientDetail(Event.updateXiezuoPatientDetail event) {
        // Only the name changes, and only when the message's id card equals the chosen resident's;
        // any other event is ignored.
        JSONObject json = JSON.parseObject(event.getMsg());
        if (patient != null && json != null && TextUtils.equals(patient.getIdCardNo(), json.getString("patientIdCard"))) {
            patient.setUserName(json.getString("patientName"));
            showPatient();
        }
    }

    /** An application was saved: this screen is done. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toselectPatientDetail(Event.toselectPatientDetail event) {
        // ReferralapplyBianjiActivity posts this, with an empty message, after a successful save.
        finish();
    }
}

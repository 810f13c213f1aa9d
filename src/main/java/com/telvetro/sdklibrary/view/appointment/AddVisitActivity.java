/*
 * Screen for editing a visiting patient's identity and contact details before registering an
 * electronic health card. Fields are pre-filled from intent extras. Which rows show depends on
 * whether SConstant.orgCodeByHDFS equals SConstant.parentOrgCode: when they match, sex, birth
 * date, occupation and home address show and ethnicity, patient type and ID-card address are
 * hidden. On submit the input is checked locally, the name and ID are verified with
 * ConsultCtrl.verify, and then saveInfo registers the card. The register response decides the next
 * screen, keyed on the fromSource extra.
 */
package com.telvetro.sdklibrary.view.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.telvetro.sdklibrary.IntentUtil;
import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.Singleton;
import com.telvetro.sdklibrary.base.BaseAppCompatActivity;
import com.telvetro.sdklibrary.common.BaseApiCallback;
import com.telvetro.sdklibrary.common.ConsultCtrl;
import com.telvetro.sdklibrary.constant.SConstant;
import com.telvetro.sdklibrary.model.BaseIdModel;
import com.telvetro.sdklibrary.utils.FastJsonUtil;
import com.telvetro.sdklibrary.utils.IdentityRegexUtil;
import com.telvetro.sdklibrary.utils.KeyboardUtils;
import com.telvetro.sdklibrary.utils.LogUtil;
import com.telvetro.sdklibrary.utils.StringUtils;
import com.telvetro.sdklibrary.utils.ToastUtil;
import com.telvetro.sdklibrary.view.medicaltechappoint.TreeDeptListActivity;
import com.telvetro.sdklibrary.widget.CustomDialog;

import java.util.ArrayList;
import java.util.Arrays;

public class AddVisitActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private static final String TAG = "AddVisitActivity";
    private TextView tv_next, tv_scan;
    private EditText etName, etIdCard, etPhone;
    private EditText mEdit_address;
    private EditText mEdit_homeAddress; //居家地址
    private TextView tvGetIdentifyCode;

    /**
     * Parallel to mPatientTypeNameList: the picker index selects the display name there and the
     * code at the same index here, so both lists must keep the same order and length.
     */
    private ArrayList<String> mPatientTypeList = new ArrayList<>();
    private ArrayList<String> mPatientTypeNameList = new ArrayList<>();
    private OptionsPickerView mPatientTypePicker;
    private TextView mTv_patientType;

    private ArrayList<String> mNationalityList;
    private OptionsPickerView mNationalityPicker;
    private TextView mTv_setMinZu;
    private RelativeLayout mLay_setMinZu;
    /**
     * Ethnic group names fed to the nationality picker; the picker's selected index is read
     * straight back from mNationalityList, which copies this array in the same order.
     */
    private String[] mNationalityMenu = {"汉", "壮", "满", "回", "苗", "维吾尔", "土家", "彝", "蒙古", "藏", "布依", "侗", "瑶",
            "朝鲜", "白", "哈尼", "哈萨克", "黎", "傣", "畲", "傈僳", "仡佬", "东乡", "高山", "拉祜", "水", "佤", "纳西", "羌", "土",
            "仫佬", "锡伯", "柯尔克孜", "达斡尔", "景颇", "毛南", "撒拉", "布朗", "塔吉克", "阿昌", "普米", "鄂温克", "怒", "京", "基诺",
            "德昂", "保安", "俄罗斯", "裕固", "乌孜别克", "门巴", "鄂伦春", "独龙", "塔塔尔", "赫哲", "珞巴"};

    /**
     * These rows start hidden in initView and are shown only when the two org codes match.
     */
    private View mLay_sexType, mLay_birthDay, mLay_position, mLay_homeAddress;
    private RadioGroup mRadioRoupsex;
    private RadioButton mRb_man, mRb_woman;
    private TextView mTv_birthDate;
    private TextView mTv_position;
    /**
     * mIdAddress, mNation and mFeeTypeName are assigned only in the non-matching org branch of
     * onClick, then passed to saveInfo.
     */
    private String mIdAddress;
    private String mNation;
    private String mFeeTypeName;
    private String cardModel_id;
    /**
     * Set to "1" when the man button is checked and "2" when the woman button is checked.
     */
    private String mSexFlag;
    private MyCountDownTimer mTimer;
    private RelativeLayout mLay_paitentType;
    private View mLay_idCardAddress;
    private View commonBack;
    /**
     * Starts from the patientTypeCode_key extra and is replaced by the code of whatever the
     * patient-type picker selects.
     */
    private String mPatientTypeCode;
    /**
     * When it equals "ApplicationOfMedical", a successful registration leads to an inquiry check
     * instead of the doctor list.
     */
    private String fromSource;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_visit);

        // initView must run first: the picker callbacks built in init and the extras applied in
        // initData write into views that initView looks up.
        initView();
        init();
        initData();
        initListener();
    }

    @Override
    protected void init() {
        fromSource = getIntent().getStringExtra("fromSource_key");

        //民族
        mNationalityList = new ArrayList<String>(Arrays.asList(mNationalityMenu));
        //条件选择器 民族
        mNationalityPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards against an empty list before indexing by the selected position.
                if (mNationalityList == null || mNationalityList.size() <= 0) {
                    return;
                }
                mTv_setMinZu.setText(mNationalityList.get(options1));
            }
        }).build();
        //选择器 民族
        mNationalityPicker.setPicker(mNationalityList);

        // The three names here and the three codes below are matched by position, so index 0 pairs
        // "自费" with "01".
        mPatientTypeNameList.add("自费");
        mPatientTypeNameList.add("省医保");
        mPatientTypeNameList.add("市医保");

        mPatientTypeList.add("01");
        mPatientTypeList.add("02");
        mPatientTypeList.add("03");

        //条件选择器 病人类型
        mPatientTypePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (mPatientTypeNameList == null || mPatientTypeNameList.size() <= 0) {
                    return;
                }
                mTv_patientType.setText(mPatientTypeNameList.get(options1));
                // For example, choosing the second entry shows "省医保" and sets the code to "02".
                mPatientTypeCode = mPatientTypeList.get(options1);
            }
        }).build();
        //选择器 病人类型
        mPatientTypePicker.setPicker(mPatientTypeNameList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer no longer writes to views after the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    protected void initView() {
        setImmerseLayout();
        setBottomBar();

        TextView mTitle = (TextView) findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("修改信息");

        mLay_paitentType = (RelativeLayout) findViewById(R.id.lay_paitentType);
        commonBack = findViewById(R.id.common_back);
        tv_next = (TextView) findViewById(R.id.tv_next);
        tv_scan = (TextView) findViewById(R.id.tv_scan);

        etName = (EditText) findViewById(R.id.et_name);
        etIdCard = (EditText) findViewById(R.id.et_idCard);
        etPhone = (EditText) findViewById(R.id.et_phone);
        tvGetIdentifyCode = (TextView) findViewById(R.id.tv_getIdentifyCode);
        mEdit_address = (EditText) findViewById(R.id.et_address);

        mLay_setMinZu = (RelativeLayout) findViewById(R.id.lay_setMinZu);
        mTv_setMinZu = (TextView) findViewById(R.id.tv_setMinZu);

        mTv_patientType = (TextView) findViewById(R.id.tv_patientType);

        //性别
        mLay_sexType = findViewById(R.id.lay_sexType);
        //出生日期
        mLay_birthDay = findViewById(R.id.lay_birthDay);
        //职业
        mLay_position = findViewById(R.id.lay_position);
        //家庭地址
        mLay_homeAddress = findViewById(R.id.lay_homeAddress);
        //身份证地址
        mLay_idCardAddress = findViewById(R.id.lay_idCardAddress);

        //首先都隐藏
        mLay_sexType.setVisibility(View.GONE);
        // Birth date, occupation and home address rows are hidden by default, like the sex row.
        mLay_birthDay.setVisibility(View.GONE);
        mLay_position.setVisibility(View.GONE);
        mLay_homeAddress.setVisibility(View.GONE);

        // In the matching org case the row set is swapped: the four extra rows show and ethnicity,
        // patient type and ID-card address are hidden.
        if (SConstant.orgCodeByHDFS.equals(SConstant.parentOrgCode)) {
            mLay_sexType.setVisibility(View.VISIBLE);
            mLay_birthDay.setVisibility(View.VISIBLE);
            mLay_position.setVisibility(View.VISIBLE);
            mLay_homeAddress.setVisibility(View.VISIBLE);

            //一些不显示
            mLay_setMinZu.setVisibility(View.GONE);
            mLay_paitentType.setVisibility(View.GONE);
            mLay_idCardAddress.setVisibility(View.GONE);

            // These views are looked up only in this branch, so they are non-null only when the
            // org codes match; every later use checks the same condition first.
            mRadioRoupsex = (RadioGroup) findViewById(R.id.rg_sex);
            mRb_man = (RadioButton) findViewById(R.id.rb_man);
            mRb_woman = (RadioButton) findViewById(R.id.rb_woman);
            mTv_birthDate = (TextView) findViewById(R.id.tv_birthDate);
            mTv_position = (TextView) findViewById(R.id.tv_position);
            mEdit_homeAddress = (EditText) findViewById(R.id.edit_homeAddress);
        }
    }

    @Override
    protected void initData() {
        etName.setText(getIntent().getStringExtra("patientName_key"));
        etIdCard.setText(getIntent().getStringExtra("patientIdCard_key"));

        mTv_setMinZu.setText(getIntent().getStringExtra("patientNation_key"));
        mTv_patientType.setText(getIntent().getStringExtra("patientType_key"));
        // The code is read separately from the display name so a pre-filled patient type still has
        // a code even if the picker is never opened.
        mPatientTypeCode = getIntent().getStringExtra("patientTypeCode_key");

        mEdit_address.setText(getIntent().getStringExtra("patientAddress_key"));
        etPhone.setText(getIntent().getStringExtra("patientPhone_key"));
    }

    @Override
    protected void initListener() {
        mLay_setMinZu.setOnClickListener(this);
        mLay_paitentType.setOnClickListener(this);
        tv_scan.setOnClickListener(this);
        commonBack.setOnClickListener(this);
        tv_next.setOnClickListener(this);

        // The check runs when the ID field loses focus: input shorter than 15 characters only
        // shows a toast and leaves the other fields unchanged.
        etIdCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    //不获得焦点时调用
                    if (etIdCard.getText().toString().length() >= 15) {
                        // Only in the matching org case are birth date and sex filled from the ID
                        // number, because only then were those views looked up.
                        if (SConstant.orgCodeByHDFS.equals(SConstant.parentOrgCode)) {
                            mTv_birthDate.setText(IdentityRegexUtil.IDCardNoToBirthday(etIdCard.getText().toString()));
                            String sex = IdentityRegexUtil.sexFromIdCard(etIdCard.getText().toString());
                            // Any result other than "男", including an empty or null one, checks
                            // the woman button.
                            if ("男".equals(sex)) {
                                mRb_man.setChecked(true);
                            } else {
                                mRb_woman.setChecked(true);
                            }
                        }
                    } else {
                        ToastUtil.showMessage("身份证号码有误");
                    }
                }
            }
        });

        // Same guard as above, since mRadioRoupsex is null unless the org codes match.
        if (SConstant.orgCodeByHDFS.equals(SConstant.parentOrgCode)) {
            mRadioRoupsex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rb_man) {
                        mSexFlag = "1";
                    } else if (checkedId == R.id.rb_woman) {
                        mSexFlag = "2";
                    }
                }
            });
        }
    }

    /**
     * 注册电子健康卡
     */
    private void saveInfo(String name, String number, String nation, String feeType, String feeTypeName,
                          String idcardAddress, String phoneFirst) {
        // The dialog is dismissed in both callbacks, so it closes whether registration succeeds or
        // fails.
        showProgressDialog();
        ConsultCtrl.healthcardRegister(name, number, nation, feeType, feeTypeName, idcardAddress, phoneFirst, "", new BaseApiCallback() {
            @Override
            protected void onAPISuccess(final String data, String msg, String code) {
                dismissProgressDialog();
                // The activity is finished first, and the screens below are launched from it as it
                // closes, so back navigation from them skips this form.
                finish();
                LogUtil.e("--- " + TAG + " -- 注册电子健康卡 成功,data ---" + data);
                // The shared patient record, when one exists, is refreshed from the raw register
                // response.
                if (Singleton.getInstance().mPatientInfo != null) {
                    Singleton.getInstance().mPatientInfo.UpdatePatientInfo(data);
                }

                // The response is parsed only to get the patient id; a null model or empty id
                // skips the application-of-medical path entirely.
                final BaseIdModel baseIdModel = FastJsonUtil.getObject(data, BaseIdModel.class);
                if ("ApplicationOfMedical".equals(fromSource)) {
                    /**
                     * 从申请会诊进入
                     */
                    if (baseIdModel != null && !StringUtils.isEmptyWithNullStr(baseIdModel.getId())) {
                        // The new patient id is stored globally so later screens can read it.
                        SConstant.patientId = baseIdModel.getId();

                        ConsultCtrl.getValidCnopInquiry(baseIdModel.getId(), new BaseApiCallback() {
                            @Override
                            protected void onAPISuccess(String data, String msg, String code) {
                                boolean hasOrder = false;
                                // A body of exactly "{}" means no order; otherwise an order with a
                                // non-empty id opens the application page in the web view.
                                if (!"{}".equals(data)) {
                                    BaseIdModel orderModel = FastJsonUtil.getObject(data, BaseIdModel.class);
                                    if (orderModel != null && !StringUtils.isEmptyWithNullStr(orderModel.getId())) {
                                        hasOrder = true;

                                        String url = IntentUtil.applicationOfMedical(orderModel.getId());
                                        //申请会诊
                                        IntentUtil.WebActivity(AddVisitActivity.this, url, true);
                                    }
                                }

                                // With no usable order, the department tree screen opens for the
                                // new patient instead.
                                if (!hasOrder) {
                                    Intent intent = new Intent(AddVisitActivity.this, TreeDeptListActivity.class);
                                    intent.putExtra("Key_PatientId", baseIdModel.getId());
                                    startActivity(intent);

                                }
                            }

                            @Override
                            protected void onAPIFailure(String data, String msg, String code) {
                                // This nested failure only shows the message; the progress dialog
                                // was already dismissed by the outer success callback.
                                ToastUtil.showMessage(msg);
                            }
                        });
                    }
                } else {
                    // Any other source, including a missing extra, opens the doctor list and
                    // passes it the raw card data.
                    Intent intent = new Intent(AddVisitActivity.this, WorkdayDoctorListActivity.class);
                    intent.putExtra("patientCardInfo_key", data);
                    startActivity(intent);
                }
            }

            @Override
            protected void onAPIFailure(String data, String msg, String code) {
                dismissProgressDialog();
                // Logs the failure message and shows it to the user after the dialog is closed.
                LogUtil.e("--- " + TAG + "  --注册电子健康卡 成功 ---- 失败,msg = ", msg);
                ToastUtil.showMessage(msg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_next) {
            //首先要先实名验证
            final String name = etName.getText().toString();
            if (StringUtils.isEmpty(name)) {
                ToastUtil.showMessage("请输入姓名");
                return;
            }
            final String idNumber = etIdCard.getText().toString();
            if (StringUtils.isEmpty(idNumber)) {
                ToastUtil.showMessage("请输入身份证号");
                return;
            }

            // Required fields differ by org: the matching case needs occupation and home address,
            // while the other case needs ethnicity, patient type and ID-card address and stores
            // them in fields.
            if (SConstant.orgCodeByHDFS.equals(SConstant.parentOrgCode)) {
                String s = mTv_position.getText().toString().trim();
                if (StringUtils.isEmpty(s)) {
                    ToastUtil.showMessage("请选择职业");
                    return;
                }
                String s1 = mEdit_homeAddress.getText().toString().trim();
                if (StringUtils.isEmpty(s1)) {
                    ToastUtil.showMessage("请输入家庭地址");
                    return;
                }
            } else {
                mNation = mTv_setMinZu.getText().toString();
                if (StringUtils.isEmpty(mNation)) {
                    ToastUtil.showMessage("请选择民族");
                    return;
                }

                mFeeTypeName = mTv_patientType.getText().toString();
                if (StringUtils.isEmpty(mFeeTypeName)) {
                    ToastUtil.showMessage("请选择患者类型");
                    return;
                }

                mIdAddress = mEdit_address.getText().toString();
                if (StringUtils.isEmpty(mIdAddress)) {
                    ToastUtil.showMessage("请输入身份证地址");
                    return;
                }
            }

            final String phoneNumStr = etPhone.getText().toString();
            // The phone must be exactly 11 characters, so a 10-digit entry such as "1380013800" is
            // rejected.
            if (StringUtils.isEmptyWithNullStr(phoneNumStr) || phoneNumStr.length() != 11) {
                ToastUtil.showMessage("请输入11位手机号");
                return;
            }

            showProgressDialog();
            // Name and ID are re-read from the fields here, while saveInfo later receives the
            // values captured earlier in this click.
            ConsultCtrl.verify(etName.getText().toString(), etIdCard.getText().toString(), new BaseApiCallback() {
                @Override
                protected void onAPISuccess(String data, String msg, String code) {
                    // Closed before saveInfo, which opens its own progress dialog for the register
                    // call.
                    dismissProgressDialog();

                    saveInfo(name, idNumber, mNation, mPatientTypeCode, mFeeTypeName, mIdAddress, phoneNumStr);
                }

                @Override
                protected void onAPIFailure(String data, String msg, String code) {
                    Log.e(TAG, "dealIDCardRecognizeResult:error" + msg);
                    // Every verify failure is shown as a name and ID mismatch; the server message
                    // only goes to the log.
                    ToastUtil.showMessage("姓名和身份证号不一致");
                    dismissProgressDialog();
                }
            });

        } else if (id == R.id.common_back) {
            onBackPressed();

        } else if (id == R.id.lay_paitentType) {//Patient Type
            mPatientTypePicker.show();
            // The keyboard is hidden so it does not cover the picker being shown.
            KeyboardUtils.hideSoftKeyboard(this, view);

        } else if (id == R.id.lay_setMinZu) {//民族
            mNationalityPicker.show();
            KeyboardUtils.hideSoftKeyboard(this, view);

        } else if (id == R.id.tv_explain) {
            //说明
            String content = "1.根据《互联网诊疗管理办法》，网络问诊必须实名认证。\n" +
                    " 2.如若人脸识别不通过且院内有办理过就诊卡，则可以通过就诊卡预留手机号发送验证码验证身份。\n" +
                    " 3.认证成功后，会自动同步改身份证用户的院内就诊卡。\n" +
                    " 4.一个身份证用户只能被一个人添加为就诊人，如果被多人添加，将解除之前的添加关系，以最后一次添加为准。";
            // With cancel and outside-touch closing turned off, only the dialog's buttons dismiss
            // it, and both callbacks just dismiss it.
            final CustomDialog customDialog = new CustomDialog(this, "添加就诊人说明", content, "我知道了", false, false);
            customDialog.show();
            customDialog.setCancelable(false);
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    if (customDialog != null) {
                        customDialog.dismiss();
                    }
                }

                @Override
                public void doCancel() {
                    if (customDialog != null) {
                        customDialog.dismiss();
                    }
                }
            });

        } else if (id == R.id.lay_position) {
            // Selecting an occupation currently only logs, and only when the org codes match.
            if (SConstant.orgCodeByHDFS.equals(SConstant.parentOrgCode)) {
                //选择职业
                LogUtil.e("-- 选择职业");
            }
        }
    }

    /**
     * Countdown for the verification-code button: each tick shows the whole seconds left, and on
     * finish the label is restored and the button enabled again.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvGetIdentifyCode.setText("获取验证码");
            tvGetIdentifyCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms left shows "59s".
            tvGetIdentifyCode.setText(millisUntilFinished / 1000 + "s");
        }
    }


}

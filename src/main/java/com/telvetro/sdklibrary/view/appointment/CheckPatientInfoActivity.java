/*
 * Collects a patient's name, ID card number, phone, occupation and ID-card address, checks with
 * the server that the name matches the ID card, and then creates the patient record. onCreate
 * looks up views first, then builds the option pickers and starts loading the occupation list,
 * then pre-fills fields from the launching intent, and attaches listeners last. The ID card field
 * drives the sex radio buttons and the birthday text, and saveInfo sends both with the other
 * fields. After creation the flow splits on the caller. The medical-technology appointment path
 * checks for an existing order or places one, while any other caller goes on to the doctor list
 * and this screen closes.
 */
package com.telvetro.sdklibrary.view.appointment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.telvetro.sdklibrary.IntentUtil;
import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.Singleton;
import com.telvetro.sdklibrary.base.BaseAppCompatActivity;
import com.telvetro.sdklibrary.common.BaseApiCallback;
import com.telvetro.sdklibrary.common.ConsultCtrl;
import com.telvetro.sdklibrary.common.LocalCtrl;
import com.telvetro.sdklibrary.constant.SConstant;
import com.telvetro.sdklibrary.model.BaseIdModel;
import com.telvetro.sdklibrary.model.CommonOutPageModel;
import com.telvetro.sdklibrary.model.WorkListModel;
import com.telvetro.sdklibrary.model.appointment.ApplicationOfMedicalModel;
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
import java.util.List;

/**
 * 修改个人资料界面，填写个人信息添加就诊人
 */
public class CheckPatientInfoActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Used as the Log tag in the verify failure callback. At 24 characters it is longer than the
     * 23-character tag limit Android lint checks, which is why that callback carries the
     * LongLogTag suppression.
     */
    private final static String TAG = "CheckPatientInfoActivity";
    private View commonBack;
    private TextView tv_next;
    /**
     * Only cancelled in onDestroy; while it runs, it rewrites tvGetIdentifyCode on each tick.
     */
    private MyCountDownTimer mTimer;
    private TextView tv_scan;
    private EditText etName;
    private EditText etIdCard;
    private EditText etPhone;
    private TextView tvGetIdentifyCode;
    private EditText editValidationCode;//验证码
    private EditText mEdit_address; //街道门牌号
    private RelativeLayout mLay_setMinZu;//民族选择
    private TextView mTv_setMinZu;
    private RadioButton rb_man;  //男
    private RadioButton rb_woman; //女
    /**
     * Copy of mNationalityMenu built in init. The picker's selected index is read back from this
     * list, so the two must stay in the same order.
     */
    private ArrayList<String> mNationalityList;
    private OptionsPickerView mNationalityPicker;
    private String[] mNationalityMenu = {"汉", "壮", "满", "回", "苗", "维吾尔", "土家", "彝", "蒙古", "藏",
            "布依", "侗", "瑶", "朝鲜", "白", "哈尼", "哈萨克", "黎", "傣", "畲",
            "傈僳", "仡佬", "东乡", "高山", "拉祜", "水", "佤", "纳西", "羌", "土",
            "仫佬", "锡伯", "柯尔克孜", "达斡尔", "景颇", "毛南", "撒拉", "布朗", "塔吉克", "阿昌",
            "普米", "鄂温克", "怒", "京", "基诺", "德昂", "保安", "俄罗斯", "裕固", "乌孜别克",
            "门巴", "鄂伦春", "独龙", "塔塔尔", "赫哲", "珞巴"};

    private RelativeLayout mLay_paitentType; //就诊类型选择
    private TextView mTv_patientType; //就诊类型选择
    private ArrayList<String> mPatientTypeList = new ArrayList<>();//数据保存，用来上传
    private ArrayList<String> mPatientTypeNameList = new ArrayList<>();//文字用来展示
    private OptionsPickerView mPatientTypePicker;//选择

    /**
     * Stays null until the user picks a visit type; choosing index 1 in the picker, for example,
     * stores "02" here.
     */
    private String mPatientTypeCode;//选择的就诊类型编码

    /**
     * Compared with "ApplicationOfMedical" in saveInfo to choose between the order path and the
     * doctor-list path; any other value, including null, takes the doctor-list path.
     */
    private String fromSource;// 就诊人选择从哪个页面过来

    private String cardModel_id;

    private TextView tv_birthDate; //生日

    private OptionsPickerView mPatientWorkPicker;//职业选择
    private ArrayList<String> mPatientWorkList = new ArrayList<>();//数据保存，用来上传
    private ArrayList<String> mPatientWorkNameList = new ArrayList<>();//文字用来展示

    private TextView tv_work; //职业选择
    /**
     * Set only by the occupation picker and sent as is by saveInfo; the tv_next check looks at the
     * shown occupation text, not at this code.
     */
    private String mPatientWorkCode; //职业编码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_check_info);

        // initView must run first, because the picker callbacks set up in init and the pre-fill in
        // initData write to the views it looks up. Listeners are attached only after the fields
        // hold their starting values.
        initView();
        init();
        initData();
        initListener();
    }

    @Override
    protected void init() {

        //来源页面
        fromSource = getIntent().getStringExtra("fromSource_key");

        mNationalityList = new ArrayList<String>(Arrays.asList(mNationalityMenu));
        //初始化民族选择器
        mNationalityPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            // options1 is the index into mNationalityList; the other two levels go unused because
            // the picker is given one flat list.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mNationalityList != null && mNationalityList.size() > 0)
                    mTv_setMinZu.setText(mNationalityList.get(options1));
            }
        }).build();

        // Loads the flat nationality list; a selection only writes the shown text, and no code is
        // kept for it.
        mNationalityPicker.setPicker(mNationalityList);


        //初始化就诊类型选择器
        mPatientTypeNameList.add("自费");
        // Display names and codes are kept in two parallel lists, so the entry at a given index in
        // one must match the same index in the other.
        mPatientTypeNameList.add("省医保");
        mPatientTypeNameList.add("市医保");

        mPatientTypeList.add("01");
        mPatientTypeList.add("02");
        mPatientTypeList.add("03");

        mPatientTypePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mPatientTypeNameList != null && mPatientTypeNameList.size() > 0) {
                    mTv_patientType.setText(mPatientTypeNameList.get(options1));
                    // The same index picks the code, e.g. choosing "市医保" at index 2 stores "03".
                    mPatientTypeCode = mPatientTypeList.get(options1);
                }
            }
        }).build();
        // The picker shows only the names; the select callback looks up the matching code by
        // index.
        mPatientTypePicker.setPicker(mPatientTypeNameList);

        //获取职业列表
        ConsultCtrl.getWorkList(new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data, String msg, String code) {

                // Runs asynchronously, and until it succeeds mPatientWorkPicker stays null, so
                // tapping the occupation field does nothing.
                LogUtil.e("职业：" + data);

                // The response is an outer page object whose list field holds a JSON array string,
                // so it is parsed twice: once for the page and once for the WorkListModel items.
                CommonOutPageModel pageOutData = FastJsonUtil.getObject(data, CommonOutPageModel.class);
                if (pageOutData != null && !StringUtils.isEmpty(pageOutData.getList())) {
                    List<WorkListModel> workListModels = FastJsonUtil.getListObjects(pageOutData.getList(), WorkListModel.class);
                    if (workListModels != null && workListModels.size() > 0) {
                        // Each item adds its dictValue as the shown name and its dictKey as the
                        // upload code at the same index, which keeps the two lists aligned.
                        for (int i = 0; i < workListModels.size(); i++) {
                            mPatientWorkNameList.add(workListModels.get(i).getDictValue());
                            mPatientWorkList.add(workListModels.get(i).getDictKey());
                        }
                        // The picker is only built when at least one occupation came back; an
                        // empty or unparsable list leaves it null.
                        mPatientWorkPicker = new OptionsPickerView.Builder(CheckPatientInfoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                if (mPatientWorkNameList != null && mPatientWorkNameList.size() > 0) {
                                    tv_work.setText(mPatientWorkNameList.get(options1));
                                    mPatientWorkCode = mPatientWorkList.get(options1);
                                }
                            }
                        }).build();
                        mPatientWorkPicker.setPicker(mPatientWorkNameList);
                    }
                }
            }

            @Override
            protected void onAPIFailure(String data, String msg, String code) {
                // On failure only the server message is shown and the occupation picker is never
                // built, so no occupation can be picked on this screen.
                ToastUtil.showMessage(msg);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they do not update tvGetIdentifyCode after the activity is
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    protected void initView() {
        setImmerseLayout();
        setBottomBar();
        TextView mTitle = findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("修改信息");

        mLay_paitentType = findViewById(R.id.lay_paitentType);


        commonBack = findViewById(R.id.common_back);
        tv_next = findViewById(R.id.tv_next);
        tv_scan = findViewById(R.id.tv_scan);

        etName = findViewById(R.id.et_name);
        etIdCard = findViewById(R.id.et_idCard);
        etPhone = findViewById(R.id.et_phone);
        tvGetIdentifyCode = findViewById(R.id.tv_getIdentifyCode);
        editValidationCode = findViewById(R.id.edit_validationCode);
        mEdit_address = findViewById(R.id.et_address);
        mLay_setMinZu = findViewById(R.id.lay_setMinZu);
        mTv_setMinZu = findViewById(R.id.tv_setMinZu);
        mTv_patientType = findViewById(R.id.tv_patientType);


        rb_man = findViewById(R.id.rb_man);
        rb_woman = findViewById(R.id.rb_woman);
        tv_birthDate = findViewById(R.id.tv_birthDate);//生日

        tv_work = findViewById(R.id.tv_work);

    }

    @Override
    protected void initData() {

        String patientName = getIntent().getStringExtra("patientName_key");
        // Uses isEmptyWithNullStr, so the name is set, and the cursor moved to its end, only when
        // the extra holds real text.
        if (!StringUtils.isEmptyWithNullStr(patientName)) {
            etName.setText(patientName);
            // Places the cursor after the last character, e.g. at position 3 for a three-character
            // name.
            etName.setSelection(patientName.length());
        }

        // These three extras are set directly, so a missing extra leaves its field empty.
        etIdCard.setText(getIntent().getStringExtra("patientIdCard_key"));
        mEdit_address.setText(getIntent().getStringExtra("patientAddress_key"));
        etPhone.setText(getIntent().getStringExtra("patientPhone_key"));
        // This runs only when an id card was passed in, so an empty or missing extra opens the
        // screen without the "身份证号码有误" toast.
        if (!StringUtils.isEmpty(etIdCard.getText().toString())) {
            setSexBirthday();
        }
    }

    @Override
    protected void initListener() {
        tv_work.setOnClickListener(this);

        tv_scan.setOnClickListener(this);
        commonBack.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        // Sex and birthday are recomputed each time the ID card field loses focus, so editing the
        // number and moving to another field refreshes them.
        etIdCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    setSexBirthday();
                }
            }
        });
    }

    //根据身份证设置性别和生日
    private void setSexBirthday() {
        // Numbers shorter than 15 characters are rejected with a toast, and the sex and birthday
        // are left as they were; any length of 15 or more passes, including 15- and 18-character
        // numbers.
        if (etIdCard.getText().toString().length() < 15) {
            ToastUtil.showMessage("身份证号码有误");
            return;
        }

        //设置性别显示
        if ("男".equals(IdentityRegexUtil.sexFromIdCard(etIdCard.getText().toString()))) {
            // Anything other than "男" from sexFromIdCard, including null, selects the woman
            // button, so after this step exactly one of the two buttons is checked.
            rb_man.setChecked(true);
            rb_woman.setChecked(false);
        } else {
            rb_man.setChecked(false);
            rb_woman.setChecked(true);
        }

        // The birthday text is taken from the ID card, and saveInfo later sends it unchanged.
        tv_birthDate.setText(IdentityRegexUtil.IDCardNoToBirthday(etIdCard.getText().toString()));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Fields are checked in screen order, and the first failure shows its toast and stops, so
        // each tap shows at most one message.
        if (id == R.id.tv_next) {

            String name = etName.getText().toString();
            if (StringUtils.isEmpty(name)) {
                ToastUtil.showMessage("请输入姓名");
                return;
            }

            String idCardNum = etIdCard.getText().toString();
            if (StringUtils.isEmpty(idCardNum)) {
                ToastUtil.showMessage("请输入身份证号");
                return;
            }

            String workName = tv_work.getText().toString();
            if (StringUtils.isEmpty(workName)) {
                ToastUtil.showMessage("请选择职业");
                return;
            }

            String idAddress = mEdit_address.getText().toString();
            if (StringUtils.isEmpty(idAddress)) {
                ToastUtil.showMessage("请输入身份证地址");
                return;
            }

            String phoneNumStr = etPhone.getText().toString();
            // The phone must be exactly 11 characters, so a 10- or 12-character entry is rejected.
            // Only the length is checked here, not whether the characters are digits.
            if (StringUtils.isEmptyWithNullStr(phoneNumStr) || phoneNumStr.length() != 11) {
                ToastUtil.showMessage("请输入11位手机号");
                return;
            }

            //验证姓名身份证
            showProgressDialog();
            // Name and ID card are read again from the fields rather than from the locals above;
            // the progress dialog shown just before is closed in both callbacks.
            ConsultCtrl.verify(etName.getText().toString(), etIdCard.getText().toString(), new BaseApiCallback() {
                @Override
                protected void onAPISuccess(String data, String msg, String code) {
                    dismissProgressDialog();
                    // Patient creation only starts after the server accepts the name and ID card
                    // pair; on failure a mismatch toast appears and nothing is saved.
                    saveInfo();
                }

                @Override
                @SuppressLint("LongLogTag")
                protected void onAPIFailure(String data, String msg, String code) {
                    Log.e(TAG, "dealIDCardRecognizeResult:error" + msg);
                    ToastUtil.showMessage("姓名和身份证号不一致");
                    dismissProgressDialog();
                }
            });

        } else if (id == R.id.common_back) {
            onBackPressed();

        } else if (id == R.id.tv_work) { //职业
            //职业列表加载完成后才有选择器
            if (mPatientWorkPicker != null) {
                // Null until the occupation list has loaded in init.
                mPatientWorkPicker.show();
            }
            // Uses the tapped view's window to close any keyboard left open by the text fields
            // while a picker is shown.
            KeyboardUtils.hideSoftKeyboard(this, view);

        } else if (id == R.id.lay_paitentType) {  //就诊类型提换
            // Unlike the occupation picker, this one is built synchronously in init, so it is
            // already non-null here.
            mPatientTypePicker.show();
            KeyboardUtils.hideSoftKeyboard(this, view);
        } else if (id == R.id.lay_setMinZu) {  //民族选择
            mNationalityPicker.show();
            KeyboardUtils.hideSoftKeyboard(this, view);
        } else if (id == R.id.tv_explain) {
            // Explanatory text shown in a one-button dialog, which can only be closed through its
            // button because cancel and outside touches are disabled below.
            String content = "1.根据《互联网诊疗管理办法》，网络问诊必须实名认证。\n"
                    +
                    " 2.如若人脸识别不通过且院内有办理过就诊卡，则可以通过就诊卡预留手机号发送验证码验证身份。\n"
                    +
                    " 3.认证成功后，会自动同步改身份证用户的院内就诊卡。\n"
                    +
                    " 4.一个身份证用户只能被一个人添加为就诊人，如果被多人添加，将解除之前的添加关系，以最后一次添加为准。";
            CustomDialog customDialog = new CustomDialog(CheckPatientInfoActivity.this, "添加就诊人说明", content, "我知道了", false, false);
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
        }
    }


    /**
     * 创建就诊人
     */
    private void saveInfo() {
        showProgressDialog();

        // The gender code is "1" unless the woman button is checked, in which case it is "2"; with
        // neither button checked the code stays "1".
        String patientGender = "1";
        if (rb_woman.isChecked()) {
            patientGender = "2";
        }
        // Arguments go in this order: name, gender code, birthday text, phone, ID card, occupation
        // code, address.
        ConsultCtrl.safetySavePlatForm(etName.getText().toString(), patientGender,
                tv_birthDate.getText().toString(), etPhone.getText().toString(),
                etIdCard.getText().toString(), mPatientWorkCode, mEdit_address.getText().toString(),
                new BaseApiCallback() {
                    @Override
                    protected void onAPISuccess(String data, String msg, String code) {
                        dismissProgressDialog();
                        LogUtil.e("--- CheckPatientInfoActivity -- 创建就诊人 " + "成功,data ---" + data);

                        //添加就诊人后，更新就诊人信息
                        if (Singleton.getInstance().mPatientInfo != null) {
                            // Shared patient info is refreshed from the creation response before
                            // navigating, but only if the shared instance already holds one.
                            Singleton.getInstance().mPatientInfo.UpdatePatientInfo(data);
                        }

                        BaseIdModel baseIdModel = FastJsonUtil.getObject(data, BaseIdModel.class);
                        // Only the exact "ApplicationOfMedical" source takes the appointment path.
                        // That path leaves this activity open, while the else branch finishes it.
                        if ("ApplicationOfMedical".equals(fromSource)) {
                            // Without a usable id in the creation response nothing further happens
                            // on this path, and the progress dialog has already been dismissed.
                            if (baseIdModel != null && !StringUtils.isEmptyWithNullStr(baseIdModel.getId())) {
                                // Stored in a shared static so other screens can read the newly
                                // created patient's id.
                                SConstant.patientId = baseIdModel.getId(); //创建的就诊人id
                                //判断是否已有医技预约的下单
                                ConsultCtrl.getValidCnopInquiry(baseIdModel.getId(), new BaseApiCallback() {
                                    @Override
                                    protected void onAPISuccess(String data, String msg, String code) {
                                        LogUtil.e("--- CheckPatientInfoActivity -- 判断医技预约是否已经有下单 getValidCnopInquiry " + "成功,data ---" + data);
                                        // A reply of "{}" is treated as no existing order; any
                                        // other reply is parsed, and an id in it counts as an
                                        // existing order.
                                        boolean hasOrder = false;
                                        if (!"{}".equals(data)) {
                                            // This local is scoped to the if block, so the
                                            // baseIdModel used further below is still the created
                                            // patient from the outer callback.
                                            BaseIdModel baseIdModel = FastJsonUtil.getObject(data, BaseIdModel.class);
                                            if (baseIdModel != null && !StringUtils.isEmptyWithNullStr(baseIdModel.getId())) {
                                                hasOrder = true;
                                                // The URL is built from the existing order's id, so
                                                // the user continues that order instead of placing a
                                                // new one.
                                                String url = IntentUtil.applicationOfMedical(baseIdModel.getId());
                                                IntentUtil.WebActivity(CheckPatientInfoActivity.this, url, true);
                                            }
                                        }
                                        if (!hasOrder) {
                                            // When the parent organisation code equals
                                            // orgCodeByHDFS, an order is placed directly with an
                                            // empty config id. Otherwise the user picks a
                                            // department in TreeDeptListActivity, which receives
                                            // the patient id.
                                            if (SConstant.orgCodeByHDFS.equals(SConstant.parentOrgCode)) {
                                                createInquiry(CheckPatientInfoActivity.this, "", baseIdModel.getId());
                                            } else {
                                                Intent intent = new Intent(CheckPatientInfoActivity.this, TreeDeptListActivity.class);
                                                intent.putExtra("Key_PatientId", baseIdModel.getId());
                                                startActivity(intent);
                                            }
                                        }
                                    }

                                    @Override
                                    protected void onAPIFailure(String data, String msg, String code) {
                                        ToastUtil.showMessage(msg);
                                    }
                                });
                            }
                        } else { //挂号
                            // The whole creation response is passed on as JSON under
                            // patientCardInfo_key.
                            Intent intent = new Intent(CheckPatientInfoActivity.this, WorkdayDoctorListActivity.class);
                            intent.putExtra("patientCardInfo_key", data);
                            startActivity(intent);
                            finish();
                        }

                    }

                    @Override
                    protected void onAPIFailure(String data, String msg, String code) {
                        // On failure the dialog closes and the server message is shown, while the
                        // form keeps its values for another tap on next.
                        dismissProgressDialog();
                        LogUtil.e("--- CheckPatientInfoActivity  --" + "创建就诊人  ---- 失败,msg = ", msg);
                        ToastUtil.showMessage(msg);
                    }
                });
    }

    /**
     * 下单（医技预约）
     */
    private static void createInquiry(final Activity activity, String inquiryCfgId, String patientId) {
        // Static and given the activity explicitly because it runs from inside callbacks; the
        // doctor id and push id are read from SConstant statics.
        LocalCtrl.createInquiry(SConstant.applyDoctorId, inquiryCfgId, patientId, SConstant.pushId, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data, String msg, String code) {
                LogUtil.e("CheckPatientInfoActivity--下单（医技预约）--成功,data = " + data);
                // A reply with an id opens the order URL through IntentUtil.WebActivity; a reply
                // without one is only logged.
                ApplicationOfMedicalModel medicalData = FastJsonUtil.getObject(data, ApplicationOfMedicalModel.class);
                if (medicalData != null && !StringUtils.isEmptyWithNullStr(medicalData.getId())) {
                    String url = IntentUtil.applicationOfMedical(medicalData.getId());
                    IntentUtil.WebActivity(activity, url, true);
                }

            }

            @Override
            protected void onAPIFailure(String data, String msg, String code) {
                LogUtil.e("CheckPatientInfoActivity--下单（医技预约）----失败！" + msg);
                // Failures use the longer toast duration taken from SConstant.
                ToastUtil.showMessage(msg, SConstant.LongToastTime);
            }
        });
    }


    /**
     * An inner class so it can reach tvGetIdentifyCode, which it relabels on each tick and when
     * the countdown ends.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the original label and re-enables the view once the countdown ends.
            tvGetIdentifyCode.setText("获取验证码");
            tvGetIdentifyCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, e.g. 59500 ms remaining shows "59s".
            tvGetIdentifyCode.setText((millisUntilFinished / 1000) + "s");
        }
    }

}

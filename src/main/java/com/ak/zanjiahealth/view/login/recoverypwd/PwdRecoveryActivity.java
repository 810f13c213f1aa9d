/*
 * An Android screen that lets a user reset a forgotten password, change the login password, or
 * register, using an SMS verification code. onCreate picks a layout by comparing channel-code
 * literals, reads the launch extras, binds views, and then hands off to initCreate. The
 * verification button sends a request through the injected presenter with an encrypted
 * phone-plus-timestamp value, then becomes a 60-second countdown driven by an RxJava interval. The
 * submit click validates every field before choosing one reset or sign-up method by channel code;
 * each method finishes the activity on success. The clickable state of tvVerification is shared by
 * the countdown, the phone-number watcher and the submit path.
 */
package com.ak.zanjiahealth.view.login.recoverypwd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.JudgeUtil;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.utils.IdCardUtil;
import com.ak.zanjiahealth.utils.StrUtil;
import com.ak.zanjiahealth.utils.ThreeDES;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.view.login.SmsObserver;
import com.ak.zanjiahealth.widget.TitleView;

import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Serves as the View of PwdRecoveryContract: it is attached to the injected presenter in init and
 * detached in onDestroy, and every network result comes back through the SubscriberNetWork
 * callbacks built here.
 */
public class PwdRecoveryActivity extends BaseAppCompatActivity implements PwdRecoveryContract.View {

    @BindView(R.id.title_view)
    TitleView titleView;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_validate_code)
    EditText etValidateCode;

    @BindView(R.id.et_newpass)
    EditText etNewpass;

    @BindView(R.id.et_confirm_newpass)
    EditText etConfirmNewpass;

    @BindView(R.id.tv_verification)
    TextView tvVerification;
    /**
     * The running countdown subscription; it is kept so that a new successful send or the final
     * tick can cancel it.
     */
    private Subscription subscriptionInterval;
    /**
     * Seconds left on the resend countdown; it is reset to 60 after each successful send.
     */
    private int countI = 60;

    @Inject
    PwdRecoveryPresenter pwdRecoveryPresenter;

    @Inject
    Retrofit retrofit;
    /**
     * When true, the new-password field is currently masked and the next tap on its eye icon
     * reveals it.
     */
    private boolean isShowpwd = true;
    /**
     * Same as isShowpwd, but for the confirm-password field and its eye icon.
     */
    private boolean isShowpwd1 = true;
    SmsObserver smsObserver;
    /**
     * The token from the launch intent; it stays empty when no extra is supplied. Of the submit
     * methods, only pwdRecoveryDD sends it.
     */
    private String token = "";
    ImageView ivPwdHint;
    ImageView ivPwdHint2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both sides of each comparison are literals, so only the "SD_HB_ADR" branch below is true
        // and the doctor layout is the one inflated.
        if ("ZJ_HB_ADR".equals("SD_HB_ADR")) {
            setContentView(R.layout.activity_pwd_recovery_health);
            ivPwdHint = (ImageView) findViewById(R.id.iv_pwd_hint);
            ivPwdHint2 = (ImageView) findViewById(R.id.iv_pwd_hint_2);
            // Each tap flips between plain and masked text. Starting from true, the first tap
            // shows plain text with the open-eye icon, and the second masks it again with the
            // closed-eye icon.
            ivPwdHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShowpwd) {
                        ivPwdHint.setImageResource(R.mipmap.icon_login_eye_open);
                        etNewpass.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                    } else {
                        ivPwdHint.setImageResource(R.mipmap.icon_login_eye_close);
                        etNewpass.setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                    }
                    isShowpwd = !isShowpwd;
                }
            });
            ivPwdHint2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShowpwd1) {
                        ivPwdHint2.setImageResource(R.mipmap.icon_login_eye_open);
                        etConfirmNewpass.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                    } else {
                        ivPwdHint2.setImageResource(R.mipmap.icon_login_eye_close);
                        etConfirmNewpass.setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                    }
                    isShowpwd1 = !isShowpwd1;
                }
            });
        } else if ("SD_HB_ADR".equals("SD_HB_ADR")) {
            // The eye icons are looked up by hand because they are not fields bound by
            // ButterKnife.
            setContentView(R.layout.activity_pwd_recovery_doctor);
            ivPwdHint = (ImageView) findViewById(R.id.iv_pwd_hint);
            ivPwdHint2 = (ImageView) findViewById(R.id.iv_pwd_hint_2);
            ivPwdHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShowpwd) {
                        ivPwdHint.setImageResource(R.mipmap.icon_login_eye_open);
                        etNewpass.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                    } else {
                        ivPwdHint.setImageResource(R.mipmap.icon_login_eye_close);
                        etNewpass.setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                    }
                    isShowpwd = !isShowpwd;
                }
            });
            ivPwdHint2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShowpwd1) {
                        ivPwdHint2.setImageResource(R.mipmap.icon_login_eye_open);
                        etConfirmNewpass.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                    } else {
                        ivPwdHint2.setImageResource(R.mipmap.icon_login_eye_close);
                        etConfirmNewpass.setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                    }
                    isShowpwd1 = !isShowpwd1;
                }
            });
        }else if("FM_HB_ADR".equals("SD_HB_ADR")){
            setContentView(R.layout.activity_pwd_recovery_sogning);
            ivPwdHint = (ImageView) findViewById(R.id.iv_pwd_hint);
            ivPwdHint2 = (ImageView) findViewById(R.id.iv_pwd_hint_2);
            ivPwdHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShowpwd) {
                        ivPwdHint.setImageResource(R.mipmap.icon_login_eye_open);
                        etNewpass.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                    } else {
                        ivPwdHint.setImageResource(R.mipmap.icon_login_eye_close);
                        etNewpass.setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                    }
                    isShowpwd = !isShowpwd;
                }
            });
            ivPwdHint2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShowpwd1) {
                        ivPwdHint2.setImageResource(R.mipmap.icon_login_eye_open);
                        etConfirmNewpass.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                    } else {
                        ivPwdHint2.setImageResource(R.mipmap.icon_login_eye_close);
                        etConfirmNewpass.setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                    }
                    isShowpwd1 = !isShowpwd1;
                }
            });
        } else {
            // This layout wires no eye icons, so ivPwdHint and ivPwdHint2 stay null on this path.
            setContentView(R.layout.activity_pwd_recovery);
        }

        // Only a non-null extra replaces the empty default, so the token is never null when it is
        // passed to the presenter.
        if (getIntent().getStringExtra("token") != null) {
            token = getIntent().getStringExtra("token");
        }
        // This must be read before initCreate runs, because initData and the verification request
        // depend on iszhuce.
        if(getIntent().hasExtra("issignup")){
            iszhuce = getIntent().getBooleanExtra("issignup",false);
        }
        // Binding happens after setContentView and before initCreate, so the bound view fields are
        // set for the init methods that use them.
        ButterKnife.bind(this);
        initCreate();
    }

    /**
     * True when the screen was opened for registration; it changes the title and hints, and it is
     * passed to the verification-code request.
     */
    boolean iszhuce=false;
    /**
     * Attaches the presenter, hides the title bar's right area, and decides whether the phone
     * number is typed in or fixed.
     */
    @Override
    protected void init() {
        pwdRecoveryPresenter.attachView(this);
        titleView.getRightViewGroup().setVisibility(View.GONE);
        // With no saved login, or a saved login without a mobile, the user types the number.
        // Otherwise the stored mobile is filled in and locked, and the screen acts as a password
        // change.
        if(UserLoginBean.getUserLoginBean(this) ==null||UserLoginBean.getUserLoginBean(this).mobile==null){
            etPhone.setEnabled(true);
            titleView.getTvTitle().setText("找回密码");
        }else{
            etPhone.setText(UserLoginBean.getUserLoginBean(this).mobile);
            etPhone.setEnabled(false);
            titleView.getTvTitle().setText("修改登录密码");
        }
    }

    /**
     * Sets the initial state of the verification button from whatever text is already in the phone
     * field, such as the mobile prefilled by init.
     */
    @Override
    protected void initView() {
        tvVerification.setClickable(false);
        if(JudgeUtil.isMobile(etPhone.getText().toString().trim())){
            // A label that contains the countdown prefix means a countdown is running, so the
            // button is left disabled until the timer re-enables it.
            if(tvVerification.getText().toString().trim()==null || !tvVerification.getText().toString().trim().contains("重新获取(")) {
                tvVerification.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                tvVerification.setClickable(true);
            }
        }else{
            tvVerification.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
            tvVerification.setClickable(false);
        }
    }

    /**
     * Runs the registration overrides for the title and hints; in this case they replace the title
     * chosen in init.
     */
    @Override
    protected void initData() {
        if(iszhuce){
            titleView.getTvTitle().setText("注册用户");
            etNewpass.setHint("请输入密码");
            etConfirmNewpass.setHint("请确认密码");
        }
    }

    /**
     * Re-evaluates the verification button on every edit of the phone number, using the same rule
     * as initView.
     */
    @Override
    protected void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An invalid number always disables the button, even during a countdown. A valid
                // number enables it only when no countdown is running.
                if(JudgeUtil.isMobile(etPhone.getText().toString().trim())){
                    if(tvVerification.getText().toString().trim()==null || !tvVerification.getText().toString().trim().contains("重新获取(")) {
                        tvVerification.setTextColor(ContextCompat.getColor(PwdRecoveryActivity.this, R.color.colorPrimary));
                        tvVerification.setClickable(true);
                    }
                }else{
                    tvVerification.setTextColor(ContextCompat.getColor(PwdRecoveryActivity.this, R.color.text_gray));
                    tvVerification.setClickable(false);
                }
            }
        });
    }

    /**
     * Launches the screen for recovery; without the issignup extra, iszhuce stays false.
     */
    public static void toActivity(Activity activity,String token) {
        Intent intent = new Intent(activity, PwdRecoveryActivity.class);
        intent.putExtra("token",token);
        activity.startActivity(intent);
    }

    /**
     * Launches the screen with an explicit registration flag alongside the token.
     */
    public static void toActivity(Activity activity,String token,boolean issignup) {
        Intent intent = new Intent(activity, PwdRecoveryActivity.class);
        intent.putExtra("token",token);
        intent.putExtra("issignup",issignup);
        activity.startActivity(intent);
    }


    /**
     * The presenter is detached before the superclass tears the activity down.
     */
    @Override
    protected void onDestroy() {
        pwdRecoveryPresenter.detachView();
        super.onDestroy();
    }

    /**
     * rl_cancel acts as the submit action, and tv_verification requests an SMS code.
     */
    @OnClick({R.id.rl_cancel, R.id.tv_verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_cancel:
                // The verification button is disabled while a submission is validated or in
                // flight. Every failed check and every server error re-enables it.
                tvVerification.setClickable(false);
                if (!JudgeUtil.isMobile(etPhone.getText().toString())) {
                    ToastCenterUtils.toastCentershow(this, "请输入正确手机号");
                    tvVerification.setClickable(true);
                    break;
                }
                // Any code with fewer than four characters is rejected locally before a request is
                // made.
                if (etValidateCode.getText().length() < 4) {
                    ToastCenterUtils.toastCentershow(this, "请输入正确验证码");
                    tvVerification.setClickable(true);
                    break;
                }
                // Each password field is trimmed first, so input made only of spaces counts as
                // empty.
                if (etNewpass.getText().toString().trim().isEmpty()||etNewpass.getText().toString().trim().isEmpty()) {
                    ToastCenterUtils.toastCentershow(this, "密码不可以为空！");
                    tvVerification.setClickable(true);
                    break;
                }
                if (etConfirmNewpass.getText().toString().trim().isEmpty()||etConfirmNewpass.getText().toString().trim().isEmpty()) {
                    ToastCenterUtils.toastCentershow(this, "密码不可以为空！");
                    tvVerification.setClickable(true);
                    break;
                }
                // Both trimmed passwords must be at least six characters long. For example,
                // "abc12" is rejected here before the equality and format checks.
                if (etNewpass.getText().toString().trim().length() < 6||etConfirmNewpass.getText().toString().trim().length() < 6) {
                    ToastCenterUtils.toastCentershow(this, "请输入6到16位密码！");
                    tvVerification.setClickable(true);
                    break;
                }
                // Comparison is done on the trimmed values, so leading or trailing spaces do not
                // cause a mismatch.
                if(!etNewpass.getText().toString().trim().equals(etConfirmNewpass.getText().toString().trim())){
                    ToastCenterUtils.toastCentershow(this, "两次输入的密码不相同!");
                    tvVerification.setClickable(true);
                    break;
                }
                // The remaining format rule is delegated to IdCardUtil.isTruemima, and only the
                // new password is checked, since the two are already known to be equal.
                if(!IdCardUtil.isTruemima(etNewpass.getText().toString().trim())){
                    ToastCenterUtils.toastCentershow(this, "密码格式不正确");
                    tvVerification.setClickable(true);
                    break;
                }
                // The switch is on a literal, so the "SD_HB_ADR" case runs and pwdRecoverySD
                // handles the submission.
                switch ("SD_HB_ADR"){
                    case "ZJ_HB_ADR":
                        //如果来的界面是注册
                        if(iszhuce){
                            signUpZJ();
                        }else{
                            pwdRecoveryZJ();
                        }
                        break;
                    case "SD_HB_ADR":
                        pwdRecoverySD();
                        break;
                    case "ZJ-PUB-YD-AN":
                        pwdRecoveryDD();
                        break;
                    case "FM_HB_ADR":
                        pwdRecoverySG();
                        break;
                }

                break;
            case R.id.tv_verification:
                // The request goes out only when StrUtil.isFastClick returns true; otherwise the
                // tap is ignored.
                if (StrUtil.isFastClick()) {
                    // The payload is the phone text followed by a hyphen and a 14-digit local
                    // timestamp in year-to-second order.
                    SimpleDateFormat sdf = new SimpleDateFormat ("yyyyMMddHHmmss");
                    String str = sdf.format(new Date());
                    String phones = etPhone.getText().toString()+ "-"+str;
                    ThreeDES threeDES =new ThreeDES();
                    String telePhone_encrypt = "";
                    try {
                        // The payload is URL-encoded as UTF-8, then 3DES-encrypted in ECB mode. If
                        // either step throws, the encrypted value stays an empty string and the
                        // request is still sent.
                        telePhone_encrypt = threeDES.encryptThreeDESECB(URLEncoder.encode(phones,"UTF-8"),"YOUR_3DES_KEY");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The progress dialog is dismissed in both showErrorInfo and showNetResult.
                    showProgressDialog();
                    // The request carries the token, the channel code, the raw phone, the
                    // registration flag, and the encrypted payload.
                    pwdRecoveryPresenter.getPwdVerifyCode(token,"SD_HB_ADR",etPhone.getText().toString(),iszhuce,telePhone_encrypt, new SubscriberNetWork<String>() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(PwdRecoveryActivity.this, errorInfo);
                        }

                        @Override
                        public void showNetResult(String str) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(PwdRecoveryActivity.this, "验证码发送成功");
                            tvVerification.setTextColor(ContextCompat.getColor(PwdRecoveryActivity.this, R.color.text_gray));
                            tvVerification.setClickable(false);
                            // Resetting before the timer starts makes each send count down from 60
                            // again.
                            countI = 60;
                            // Cancelling any earlier timer stops two intervals from decrementing
                            // countI at the same time.
                            if (subscriptionInterval != null && !subscriptionInterval.isUnsubscribed()) {
                                subscriptionInterval.unsubscribe();
                            }
                            // The first tick comes after one second, and ticks are handled on the
                            // main thread because they update the view. Tick 1 turns 60 into 59
                            // and shows "(59)", and tick 60 shows "(0)". Tick 61 sees zero, so it
                            // cancels the timer, restores the plain label and re-enables the
                            // button, about 61 seconds after the send.
                            subscriptionInterval = Observable.interval(1, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    if (countI <= 0) {
                                        if (subscriptionInterval != null && !subscriptionInterval.isUnsubscribed()) {
                                            subscriptionInterval.unsubscribe();
                                        }
                                        tvVerification.setText("重新获取");
                                        tvVerification.setTextColor(ContextCompat.getColor(PwdRecoveryActivity.this, R.color.colorPrimary));
                                        tvVerification.setClickable(true);
                                    } else {
                                        countI--;
                                        tvVerification.setText("重新获取(" + countI + ")");
                                    }
                                }
                            });
                            // The countdown is also registered with the presenter, in addition to
                            // the field reference used for cancelling it here.
                            pwdRecoveryPresenter.addSubscription(subscriptionInterval);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (e instanceof SocketTimeoutException) {

                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Resets the password with an empty token, sending the phone, the code and the untrimmed new
     * password. On success it shows a toast and closes the screen, and on error it re-enables the
     * verification button.
     */
    private void pwdRecoveryZJ() {
        pwdRecoveryPresenter.resetPwd("", etPhone.getText().toString(), etValidateCode.getText().toString(), etNewpass.getText().toString(), new SubscriberNetWork<String>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                tvVerification.setClickable(true);
                ToastCenterUtils.toastCentershow(PwdRecoveryActivity.this, errorInfo);
            }

            @Override
            public void showNetResult(String s) throws JSONException {
                super.onCompleted();
                ToastCenterUtils.toastCentershow(PwdRecoveryActivity.this, "密码重置成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof SocketTimeoutException) {

                }
            }
        });
    }

    /**
     * Registers a new user with an empty token and the same three inputs. On success it shows a
     * toast and closes the screen.
     */
    private void signUpZJ() {
        pwdRecoveryPresenter.SignUp("", etPhone.getText().toString(), etValidateCode.getText().toString(), etNewpass.getText().toString(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                tvVerification.setClickable(true);
                ToastCenterUtils.toastCentershow(PwdRecoveryActivity.this, errorInfo);
            }

            @Override
            public void showNetResult(Object  obj) throws JSONException {
                super.onCompleted();
                ToastCenterUtils.toastCentershow(PwdRecoveryActivity.this, "注册成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * The only submit path that sends the token from the intent; the rest of its handling matches
     * pwdRecoveryZJ.
     */
    private void pwdRecoveryDD() {
        pwdRecoveryPresenter.resetPwd(token, etPhone.getText().toString(), etValidateCode.getText().toString(), etNewpass.getText().toString(), new SubscriberNetWork<String>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                tvVerification.setClickable(true);
                ToastCenterUtils.toastCentershow(PwdRecoveryActivity.this, errorInfo);
            }

            @Override
            public void showNetResult(String s) throws JSONException {
                super.onCompleted();
                ToastCenterUtils.toastCentershow(PwdRecoveryActivity.this, "密码重置成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof SocketTimeoutException) {

                }
            }
        });
    }

    /**
     * The path the submit switch takes. It resets the password with an empty token and closes the
     * screen on success.
     */
    private void pwdRecoverySD() {
        pwdRecoveryPresenter.resetPwd("", etPhone.getText().toString(), etValidateCode.getText().toString(), etNewpass.getText().toString(), new SubscriberNetWork<String>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                tvVerification.setClickable(true);
                ToastCenterUtils.toastCentershow(PwdRecoveryActivity.this, errorInfo);
            }

            @Override
            public void showNetResult(String s) throws JSONException {
                super.onCompleted();
                ToastCenterUtils.toastCentershow(PwdRecoveryActivity.this, "密码重置成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof SocketTimeoutException) {

                }
            }
        });
    }
    /**
     * Uses the presenter's retrievePassword, with the channel code placed between the code and the
     * new password, instead of resetPwd.
     */
    private void pwdRecoverySG() {
        pwdRecoveryPresenter.retrievePassword(etPhone.getText().toString(), etValidateCode.getText().toString(),"SD_HB_ADR",etNewpass.getText().toString(), new SubscriberNetWork<String>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                tvVerification.setClickable(true);
                ToastCenterUtils.toastCentershow(PwdRecoveryActivity.this, errorInfo);
            }

            @Override
            public void showNetResult(String s) throws JSONException {
                super.onCompleted();
                ToastCenterUtils.toastCentershow(PwdRecoveryActivity.this, "密码重置成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof SocketTimeoutException) {

                }
            }
        });
    }


}

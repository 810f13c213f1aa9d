/*
 * Runs the doctor log-in and hands each request to LoginContract.Presenter. Password mode calls
 * pwdLoginSD. SMS mode calls loginSD after getLoginVerifyCode has sent a code. Fingerprint mode
 * first matches the finger locally with RxFingerPrinter, then calls zhiwenpwdsdLogin with the
 * stored device UUID. All three paths end in loginSubscriber, which saves the doctor record and
 * the phone under release_SD_HB_ADR/phone, then opens MainActivity. That saved phone pre-fills the
 * field and decides whether the fingerprint entry shows on the next launch.
 */
package com.ak.zanjiahealth.view.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.zanjiadoctor.ZanjiaDoctorApplication;
import com.ak.zanjiadoctor.view.main.MainActivity;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.greendao.FingerBeanDao;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.utils.UserStatesUtils;
import com.ak.zanjiahealth.view.login.recoverypwd.PwdRecoveryActivity;
import com.lib.lock.fingerprint.dialog.FingerDialog;
import com.lib.lock.fingerprint.utils.FingerprintUtil;

import java.util.UUID;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;
import rx.Subscription;
import zwh.com.lib.FPerException;
import zwh.com.lib.IdentificationInfo;
import zwh.com.lib.RxFingerPrinter;

/**
 * The launcher: log-in with an SMS code or a password, or with a fingerprint once it is switched on
 * in the settings for the phone last logged in. A doctor still logged in goes straight to the main
 * screen.
 */
public class LoginActivity extends BaseAppCompatActivity implements LoginContract.View {
    /** App code the doctor log-ins send. */
    private static final String APP_CODE = "ZJ-PUB-D-AN";
    /** Seconds before another code may be asked for. */
    private static final int CODE_SECONDS = 60;

    /**
     * Used from onCreate onward, so it must be injected by then. attachView binds it to this
     * screen and onDestroy detaches it.
     */
    @Inject
    LoginContract.Presenter presenter;

    /** Shown while a log-in runs; LoginPresenter dismisses it when the log-in fails. */
    public Dialog waitingDialog;
    /** The log-in button; not clickable while a log-in runs. */
    public LinearLayout llConfirm;

    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    private TextView tvGetCode;
    private TextView tvSwitch;
    private TextView tvFinger;
    private View llCode;
    private View llPwd;
    /** True while the password form is shown, false for the SMS-code form. */
    private boolean pwdMode = true;
    private CountDownTimer countDownTimer;
    private Subscription codeSubscription;
    private RxFingerPrinter rxFingerPrinter;
    private FingerDialog fingerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored token counts as logged in. This returns before the layout is set, the presenter
        // attached or initCreate run.
        if (UserStatesUtils.haslogin(this)) {
            toMain();
            return;
        }
        setContentView(R.layout.activity_login);
        presenter.attachView(this);
        initCreate();
    }

    @Override
    protected void init() {
        // The device id that the fingerprint key starts with (see DoctorSystemSetupActivity).
        if (TextUtils.isEmpty((String) SPUtils.get(this, "UUID", "UUID", ""))) {
            // Created only when absent, so it stays the same on later launches. fingerLogin sends
            // it as the fingerprint credential, so replacing it would break the link with the
            // fingerprint set up in the settings.
            SPUtils.put(this, "UUID", "UUID", UUID.randomUUID().toString());
        }
        // One dialog is made per screen and reused by every log-in. A tap outside it does not
        // close it.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("登录中...");
        dialog.setCanceledOnTouchOutside(false);
        waitingDialog = dialog;
    }

    @Override
    protected void initView() {
        etPhone = findViewById(R.id.et_login_phone);
        etCode = findViewById(R.id.et_login_code);
        etPwd = findViewById(R.id.et_login_pwd);
        tvGetCode = findViewById(R.id.tv_login_get_code);
        tvSwitch = findViewById(R.id.tv_login_switch);
        tvFinger = findViewById(R.id.tv_login_finger);
        llCode = findViewById(R.id.ll_login_code);
        llPwd = findViewById(R.id.ll_login_pwd);
        llConfirm = findViewById(R.id.ll_confirm);
        // Pre-fills the phone saved by the last successful log-in. On first use it is empty, which
        // also hides the fingerprint entry below.
        String phone = (String) SPUtils.get(this, "release_SD_HB_ADR", "phone", "");
        etPhone.setText(phone);
        // pwdMode starts as true, so the password form shows first.
        showMode();
        tvFinger.setVisibility(fingerEnabled(phone) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        tvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flips which form is visible. Text already typed in either form stays.
                pwdMode = !pwdMode;
                showMode();
            }
        });
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        llConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        tvFinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fingerLogin();
            }
        });
        findViewById(R.id.tv_login_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Password recovery is opened with an empty string, not the phone typed here.
                PwdRecoveryActivity.toActivity(LoginActivity.this, "");
            }
        });
    }

    private void showMode() {
        llPwd.setVisibility(pwdMode ? View.VISIBLE : View.GONE);
        llCode.setVisibility(pwdMode ? View.GONE : View.VISIBLE);
        tvSwitch.setText(pwdMode ? "验证码登录" : "密码登录");
    }

    /** Fingerprint log-in is offered when the settings switched it on for this phone. */
    private boolean fingerEnabled(String phone) {
        // An empty phone or no fingerprint support turns the entry off without querying the
        // database.
        if (TextUtils.isEmpty(phone) || !FingerprintUtil.supportFingerPrint()) {
            return false;
        }
        // Looks for FingerBean rows for this phone whose ShowFinger is the string "true". One
        // matching row is enough to show the entry.
        return !ZanjiaDoctorApplication.getDaoSession().getFingerBeanDao().queryBuilder()
                .where(FingerBeanDao.Properties.Phone.eq(phone))
                .where(FingerBeanDao.Properties.ShowFinger.eq("true"))
                .list().isEmpty();
    }

    private String phone() {
        return etPhone.getText().toString().trim();
    }

    private void getCode() {
        // Only an empty phone is rejected here. The number's format is left to the server.
        if (TextUtils.isEmpty(phone())) {
            ToastCenterUtils.toastCentershow(this, "请输入手机号");
            return;
        }
        // Disabled at once so repeated taps during the request send no more codes. An error
        // re-enables it; after a success, onFinish of the countdown does.
        tvGetCode.setClickable(false);
        // "signIn" names the purpose of the code. The subscription is kept so onDestroy can stop a
        // request that is still pending.
        codeSubscription = presenter.getLoginVerifyCode("", phone(), "signIn", new SubscriberNetWork<String>() {
            @Override
            public void showNetResult(String s) {
                ToastCenterUtils.toastCentershow(LoginActivity.this, s);
                startCountDown();
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(LoginActivity.this, errorInfo);
                tvGetCode.setClickable(true);
            }
        });
    }

    private void startCountDown() {
        // Ticks every second for 60 s. Integer division drops the fraction, so 59,800 ms left
        // shows "59秒后重发". onFinish restores the label and the click.
        countDownTimer = new CountDownTimer(CODE_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText((millisUntilFinished / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        }.start();
    }

    private void login() {
        final String phone = phone();
        if (TextUtils.isEmpty(phone)) {
            ToastCenterUtils.toastCentershow(this, "请输入手机号");
            return;
        }
        // Each mode checks its own field after the phone. startWaiting runs only after validation,
        // so a toast for empty input never leaves the button locked.
        if (pwdMode) {
            String pwd = etPwd.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                ToastCenterUtils.toastCentershow(this, "请输入密码");
                return;
            }
            startWaiting();
            // The password log-in sends APP_CODE, while the SMS log-in below sends only the phone
            // and the code.
            presenter.pwdLoginSD(phone, pwd, APP_CODE, loginSubscriber(phone));
        } else {
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastCenterUtils.toastCentershow(this, "请输入验证码");
                return;
            }
            startWaiting();
            presenter.loginSD(phone, code, loginSubscriber(phone));
        }
    }

    private void fingerLogin() {
        // The printer is made once and reused. Each tap builds a new dialog and a new
        // subscription.
        if (rxFingerPrinter == null) {
            rxFingerPrinter = new RxFingerPrinter(this);
        }
        final TextView tip = new TextView(this);
        tip.setPadding(60, 60, 60, 60);
        tip.setText("请验证指纹");
        fingerDialog = new FingerDialog(this);
        fingerDialog.setCustom(tip);
        // Backing out of the dialog stops the scan, so the sensor is not left listening with no
        // dialog shown.
        fingerDialog.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialog) {
                rxFingerPrinter.setcancle();
            }
        });
        fingerDialog.show();
        // onNext fires for each attempt. A match logs in. A failed read only updates the tip, so
        // the user can try again. A lock-out closes the dialog. onError and onComplete do nothing.
        rxFingerPrinter.begin().subscribe(new DisposableObserver<IdentificationInfo>() {
            @Override
            public void onNext(IdentificationInfo info) {
                if (info.isSuccessful()) {
                    fingerDialog.dismiss();
                    startWaiting();
                    // The credential is the device UUID, not a password. The phone handed on is
                    // the saved one, not the text field, because fingerprint log-in is offered for
                    // the phone last logged in.
                    String uuid = (String) SPUtils.get(LoginActivity.this, "UUID", "UUID", "");
                    presenter.zhiwenpwdsdLogin(uuid, APP_CODE, loginSubscriber(
                            (String) SPUtils.get(LoginActivity.this, "release_SD_HB_ADR", "phone", "")));
                } else {
                    FPerException exception = info.getException();
                    if (exception != null) {
                        tip.setText(exception.getDisplayMessage());
                        // code 6: locked after too many failed attempts
                        if (exception.getCode() == FPerException.FINGERPRINT_LOCKOUT) {
                            Toast.makeText(LoginActivity.this, "多次验证失败导致指纹验证短时间内验证失效，请稍后再试", Toast.LENGTH_SHORT).show();
                            fingerDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void startWaiting() {
        // Making the button unclickable keeps a second log-in from starting while one runs.
        llConfirm.setClickable(false);
        waitingDialog.show();
    }

    private void stopWaiting() {
        // The isShowing check lets this run safely after the dialog has already been closed.
        if (waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        llConfirm.setClickable(true);
    }

    /**
     * The end of every doctor log-in: the presenter has stored the log-in (UserLoginBean); this
     * stores the doctor's record and the phone, then opens the main screen.
     */
    private SubscriberNetWork<UserDoctorBean> loginSubscriber(final String phone) {
        return new SubscriberNetWork<UserDoctorBean>() {
            @Override
            public void showNetResult(UserDoctorBean userDoctorBean) {
                // The dialog is closed before toMain finishes this screen, so it is not left
                // attached to a destroyed window.
                stopWaiting();
                UserDoctorBean.setUserDoctorBean(LoginActivity.this, userDoctorBean);
                // The phone is saved only on success. That saved value pre-fills the field and
                // selects the fingerprint row on the next launch.
                SPUtils.put(LoginActivity.this, "release_SD_HB_ADR", "phone", phone);
                toMain();
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                stopWaiting();
                ToastCenterUtils.toastCentershow(LoginActivity.this, errorInfo);
            }
        };
    }

    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here removes the log-in screen from the back stack, so going back from the
        // main screen does not return to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops everything that could call back into a destroyed screen: the countdown, the
        // pending code request, the fingerprint scan and the waiting dialog.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (codeSubscription != null) {
            codeSubscription.unsubscribe();
        }
        if (rxFingerPrinter != null) {
            rxFingerPrinter.setcancle();
        }
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        presenter.detachView();
        super.onDestroy();
    }
}

/*
 * Hosts a doctor's settings screen with rows for fingerprint login, notification permission, cache
 * clearing, update checks, password change, logout and several web pages. The base class's
 * initCreate drives setup; init creates the database session, popups and the Retrofit service that
 * onResume later uses to refresh the two binding labels. The fingerprint switch keeps its state in
 * FingerBean rows keyed by the logged-in mobile number, which startFinger reads back and the
 * switch handler writes after a fingerprint check and a server registration. onResume registers a
 * connectivity receiver and onPause unregisters it, so the two must stay paired.
 */
package com.ak.zanjiahealth.view;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ak.commonlibrary.rxandroid.HttpResult;
import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.GsonZjjkUtils;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.config.UrlH5Config;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.CheckUpdateBean;
import com.ak.zanjiahealth.module.bean.FingerBean;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.UserInfoBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.allbasebean.AppVersionCfgBody;
import com.ak.zanjiahealth.module.bean.allbasebean.FingerRegBean;
import com.ak.zanjiahealth.module.bean.allbasebean.FingerRegBody;
import com.ak.zanjiahealth.module.bean.doctorbean.BaseBody;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.FindDetailBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.FindDetailBody;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.FindExceptOrgCodeBody;
import com.ak.zanjiahealth.module.greendao.DaoSession;
import com.ak.zanjiahealth.module.greendao.FingerBeanDao;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.utils.DataCleanManager;
import com.ak.zanjiahealth.utils.NetWorkStateReceiver;
import com.ak.zanjiahealth.utils.StrUtil;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.utils.UserStatesUtils;
import com.ak.zanjiahealth.utils.ZJJKPop;
import com.ak.zanjiahealth.view.login.recoverypwd.PwdRecoveryActivity;
import com.ak.zanjiahealth.widget.TitleView;
import com.ak.zanjiadoctor.ZanjiaDoctorApplication;
import com.github.lazylibrary.util.StringUtils;
import com.lib.lock.fingerprint.dialog.FingerDialog;
import com.lib.lock.fingerprint.utils.FingerContext;
import com.lib.lock.fingerprint.utils.FingerprintUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zwh.com.lib.FPerException;
import zwh.com.lib.IdentificationInfo;
import zwh.com.lib.RxFingerPrinter;

public class DoctorSystemSetupActivity extends CommonAppCompatActivity {
    /**
     * Microservices API client built in init and used by onResume's binding lookups; updateAPP and
     * the fingerprint handler build their own clients instead.
     */
    IServiceAPI iServiceAPI;
    /**
     * Used as both the SPUtils file name and the key when logout stores "yes".
     */
    public static final String ISLOGOUT = "islogput";
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.huancunsize)
    TextView huancunsize;
    @BindView(R.id.rl_zhanghao_info)
    AutoRelativeLayout rl_zhanghao_info;
    @BindView(R.id.rl_xiugaidizhi)
    AutoRelativeLayout rl_xiugaidizhi;
    @BindView(R.id.rl_gongwei_renzheng)
    AutoRelativeLayout rl_gongwei_renzheng;
    @BindView(R.id.iv_rl_xiugaidizhi)
    ImageView ivRlXiugaidizhi;
    @BindView(R.id.tv_rl_xiugaidizhi)
    TextView tvRlXiugaidizhi;

    @BindView(R.id.rl_about_phone)
    AutoRelativeLayout rlAboutPhone;
    @BindView(R.id.tv_about_phone)
    TextView tvAboutPhone;
    @BindView(R.id.iv_about_phone)
    ImageView ivAboutPhone;

    @BindView(R.id.rl_about_help)
    AutoRelativeLayout rlAboutHelp;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_about_ous_help)
    TextView tvAboutOusHelp;
    @BindView(R.id.iv_about_ous_help)
    ImageView ivAboutOusHelp;

    @BindView(R.id.rl_about_ous)
    AutoRelativeLayout rlAboutOus;
    @BindView(R.id.tv_about_ous_hint)
    TextView tvAboutOusHint;
    @BindView(R.id.iv_about_ous_next)
    ImageView ivAboutOusNext;

    @BindView(R.id.rl_login_password)
    AutoRelativeLayout rlLoginPassword;
    @BindView(R.id.tv_login_password_hint)
    TextView tvLoginPasswordHint;
    @BindView(R.id.iv_login_password_next)
    ImageView ivLoginPasswordNext;

    @BindView(R.id.rl_login_call)
    AutoRelativeLayout rlLoginCall;
    @BindView(R.id.tv_login_call_hint)
    TextView tvLoginCallHint;
    @BindView(R.id.iv_login_call_next)
    ImageView ivLoginCallNext;

    @BindView(R.id.rl_login_out)
    AutoRelativeLayout rlLoginOut;
    @BindView(R.id.tv_login_out_hint)
    TextView tvLoginOutHint;

    @BindView(R.id.rl_state)
    AutoRelativeLayout rl_state;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.iv_state_tongzhi)
    ImageView iv_state_tongzhi;
    TextView tvState;
    /**
     * Created in initListener only on API 23 or higher, so it stays null on older devices.
     */
    public RxFingerPrinter rxFingerPrinter;
    @BindView(R.id.title_view)
    TitleView titleView;
    /**
     * One confirm popup, built in init and wired in initData, that asks before clearing the cache
     * and is shown from the rlAboutPhone row.
     */
    private ZJJKPop huancunZJJKPop;
    @BindView(R.id.tv_bdyl)
    TextView tvbdyl;
    @BindView(R.id.tv_gongwei)
    TextView tv_gongwei;
    /**
     * Opens the update dialog once updateAPP finds a newer version.
     */
    DoctorUpdateManager updateManager;
    @BindView(R.id.rl_tongzhi_state)
    AutoRelativeLayout rl_tongzhi_state;
    @BindView(R.id.rl_bdyl)
    AutoRelativeLayout rlBdyl;
    DaoSession mDaoSession;
    /**
     * Logout confirmation dialog; it is a field so the button listeners can dismiss the instance
     * being built.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * Dialog built by showDialog, kept as a field for the same reason.
     */
    private MaterialDialog materialDialog;
    /**
     * Starts at "0" and is overwritten in onResume from the doctor bean.
     */
    private String isDefault="0";
    /**
     * Created on the first onResume and reused afterwards; it is registered in onResume and
     * unregistered in onPause.
     */
    private NetWorkStateReceiver mNetWorkStateReceiver;
    @BindView(R.id.rl_yonghuxieyi)
    AutoRelativeLayout rl_yonghuxieyi;
    @BindView(R.id.rl_yinsizhengce)
    AutoRelativeLayout rl_yinsizhengce;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setup_doctor);
        ButterKnife.bind(this);
        // The base class's setup chain; it must run before the listeners below, because they use
        // views bound just above.
        initCreate();
        // Opens the system settings page for this app, where the user can switch notifications;
        // onResume rereads the setting when the user returns.
        rl_tongzhi_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from opening the settings page is swallowed, so a tap that fails
                // does nothing.
                try {
                    gotongzhi();
                }catch (Exception e){

                }
            }
        });
        // Opens the medical-account binding page; onResume refreshes the tvbdyl label when the
        // user comes back.
        rlBdyl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlH5Config.toBrowser(DoctorSystemSetupActivity.this, "/doctor/bind-medical-account",null);
            }
        });

    }

    /**
     * Fingerprint prompt built in initListener; the switch observer and the cancel button both
     * show or dismiss this same instance.
     */
    public FingerDialog dialog = null;

    @Override
    protected void onPause() {
            // Unregistering is only valid after onResume has registered the receiver; Android
            // throws for a receiver that is not registered.
            unregisterReceiver(mNetWorkStateReceiver);
        super.onPause();
    }
    @Override
    protected void onResume() {
        // The receiver is created lazily so that every resume registers the same instance that
        // onPause later removes.
        if(mNetWorkStateReceiver==null){
            mNetWorkStateReceiver = new NetWorkStateReceiver();
        }
        // Sets the notification switch image from the live system setting, so it is correct after
        // the user returns from the settings page; errors are ignored.
        try {
            if(checkNotifySetting()){
                iv_state_tongzhi.setImageResource(R.mipmap.switch_on);
            }else {
                iv_state_tongzhi.setImageResource(R.mipmap.switch_off);
            }
        }catch (Exception e){

        }

        // Listens for connectivity-change broadcasts while the screen is in the foreground.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetWorkStateReceiver, filter);
         // The switch expression is a fixed literal, so only the SD_HB_ADR case runs and isDefault
         // comes from UserDoctorBean.
         switch ("SD_HB_ADR"){

             case "ZJ_HB_ADR":
                 isDefault= UserLoginBean.getUserLoginBean(this).getIsDefault();
                 break;
           case "SD_HB_ADR":
                 isDefault= UserDoctorBean.getUserDoctorBean(this).getIsDefault();
               break;
         }
        tvLoginPasswordHint.setText("修改密码");
        try {
            // Both requests send the login token in headers built by HttpUtil and the user id as
            // doctorId; any exception while building or subscribing is caught below, leaving the
            // labels unchanged.
            Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(this).getToken());
            FindExceptOrgCodeBody findExceptOrgCodeBody=new FindExceptOrgCodeBody();
            findExceptOrgCodeBody.doctorId=UserLoginBean.getUserLoginBean(this).getUserId();
            // Looks up whether the doctor is bound to an account; the result string drives the
            // tv_gongwei label.
            Observable<HttpResult<String>> observable =iServiceAPI.findBindingId(headmap,findExceptOrgCodeBody);

            // The request runs on the io scheduler and the callbacks run on the main thread, which
            // is why they can update TextViews directly.
            observable.map(new HttpResultFunc<String>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubscriberNetWork<String>() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            tv_gongwei.setText("未绑定");
                        }

                        @Override
                        public void showNetResult(String o) throws JSONException {
                            try {
                                // Exactly "0" means unbound; any other string, such as "12", shows
                                // bound; an exception here, for example a null result, is
                                // swallowed and leaves the label as it was.
                                if(o.equals("0")){
                                    tv_gongwei.setText("未绑定");
                                }else {
                                    tv_gongwei.setText("已绑定");
                                }
                            }catch (Exception e){

                            }
                        }
                    });
            Map<String, Object> hm = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(this).getToken());
            FindDetailBody findDetailBody=new FindDetailBody();
            findDetailBody.doctorId=UserLoginBean.getUserLoginBean(this).getUserId();
            // Fetches the detail record for the doctor; the tvbdyl label shows whether it has an
            // id.
            Observable<HttpResult<Object>> observableh =iServiceAPI.findDetail(hm,findDetailBody);
            observableh.map(new HttpResultFunc<Object>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            tvbdyl.setText("未绑定");
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            // The untyped result is serialized back to JSON and parsed again as
                            // FindDetailBean to get a typed object.
                            String mjson=GsonZjjkUtils.getGson().toJson(o);
                            FindDetailBean findDetailBean=GsonZjjkUtils.getGson().fromJson(mjson,FindDetailBean.class);
                            // A null or empty id counts as unbound; a request error also shows
                            // unbound, through showErrorInfo.
                            if(TextUtils.isEmpty(findDetailBean.getId())){
                                tvbdyl.setText("未绑定");
                            }else {
                                tvbdyl.setText("已绑定");
                            }
                        }
                    });
        }catch (Exception e){

        }

      // super.onResume is called after the receiver and both requests are set up.
      super.onResume();
    }

    @Override
    protected void init() {
        // Cleared until onResume's binding lookup fills it in.
        tv_gongwei.setText("");
        // The app's one session on the "ZJDB" database.
        mDaoSession = ZanjiaDoctorApplication.getDaoSession();
        // The popup is created here so that initData can set its text and its confirm action.
        huancunZJJKPop = new ZJJKPop(this);
        updateManager = new DoctorUpdateManager(this);
        // Creates the client that onResume's binding lookups depend on; if it is missing, those
        // lookups fail inside onResume's try block.
        Retrofit retrofit = RetrofitUtils.getInstance().getRetrofit(AppConfig.apiUrls.microservicesUrl());
        iServiceAPI = retrofit.create(IServiceAPI.class);
    }

    @Override
    protected void initView() {
        // The fingerprint row is shown only on API 23 or higher, the level where Android's
        // fingerprint API starts; that matches the rxFingerPrinter creation in initListener.
        if (Build.VERSION.SDK_INT >= 23) {
            rl_state.setVisibility(View.VISIBLE);
        } else {
            rl_state.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Initial switch image comes from the stored FingerBean rows and device support, as
        // computed by startFinger.
        if (startFinger()) {
            ivState.setImageResource(R.mipmap.switch_on);
        } else {
            ivState.setImageResource(R.mipmap.switch_off);
        }
        // Confirming clears the internal and external caches and then recomputes the size label,
        // so the row shows the size left after clearing.
        huancunZJJKPop.neirong.setText("是否清除缓存？");
        huancunZJJKPop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataCleanManager.clearIntExtCache(DoctorSystemSetupActivity.this);
                huancunsize.setText(DataCleanManager.getCacheSize(DoctorSystemSetupActivity.this));
                huancunZJJKPop.dismiss();
            }
        });
        // This text is hardcoded and must match the version string in updateAPP, or the update
        // check and the label will disagree.
        tvVersion.setText("V 3.5.5");
        huancunsize.setText(DataCleanManager.getCacheSize(this));
    }

    @Override
    protected void initListener() {
         // Builds the shared fingerprint dialog with a custom layout before any listener can show
         // it.
         dialog = new FingerDialog(this);
        // A one-element array holding the inflated view, so the anonymous listeners can reach it.
        final View[] rootContent = {View.inflate(FingerContext.getContext(), R.layout.finger_dialog_icon_info, null)};
        dialog.setCustom(rootContent[0]);
        TextView textRetry = rootContent[0].findViewById(R.id.text_retry);
        TextView textContent = rootContent[0].findViewById(R.id.text_title);
        ImageView view1 = rootContent[0].findViewById(R.id.icon_finger);
        TextView textCancel = rootContent[0].findViewById(R.id.btn_cancle);
        textCancel.setText("取消");
        // The retry control is hidden, so a failed attempt only updates the title text while the
        // scanner keeps listening.
        textRetry.setVisibility(View.GONE);
        textContent.setText("请验证指纹");
        // Cancel closes the dialog and stops the fingerprint session in three calls:
        // stopListening, onPause and setcancle.
        textCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                rxFingerPrinter.stopListening();
                rxFingerPrinter.onPause();
                rxFingerPrinter.setcancle();
            }
        });
        // rxFingerPrinter is created only once and only on API 23 or higher; on older devices the
        // switch handler's support checks are what keep it from being used.
        if (Build.VERSION.SDK_INT >= 23) {
            if (rxFingerPrinter == null) {
                rxFingerPrinter = new RxFingerPrinter(this);
            }
        }
        // The switch turns fingerprint login off at once without asking; turning it on needs a
        // fingerprint match and then a successful server registration.
        ivState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler runs only when StrUtil.isFastClick() returns true.
                if (StrUtil.isFastClick()) {

                    // Devices without fingerprint support get a toast and no state change.
                    if (FingerprintUtil.supportFingerPrint()) {
                        if (startFinger()) {
                            // Turning off writes a row with the flag "false" for the current
                            // mobile and sets the image to off directly, without rereading
                            // startFinger.
                            FingerBean mFingerBean = new FingerBean(null
                                    , "123456"
                                    , "false"
                                    ,UserLoginBean.getUserLoginBean(DoctorSystemSetupActivity.this).mobile
                            );
                            mDaoSession.insertOrReplace(mFingerBean);
                            ToastCenterUtils.toastCentershow(DoctorSystemSetupActivity.this,"关闭指纹功能");
                            ivState.setImageResource(R.mipmap.switch_off);
                        } else {
                            // The sensor is supported, but this check decides between scanning now
                            // and offering to open the system page for enrolling a fingerprint.
                            if (FingerprintUtil.supportAndSysOpenedFingerPrint()) {
                                 // Each tap that turns the switch on creates a new observer, which
                                 // handles a single fingerprint session.
                                 DisposableObserver<IdentificationInfo> observer = new DisposableObserver<IdentificationInfo>() {
                            @Override
                            protected void onStart() {
                                // Shows the dialog only if it is not already showing, resets the
                                // title text and resumes the printer before results arrive.
                                if (!dialog.isShowing()) {
                                    dialog.show();
                                    textContent.setText("请验证指纹");
                                }
                                rxFingerPrinter.onResume();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onNext(IdentificationInfo info) {
                                // A match closes the dialog and then registers fingerprint login
                                // with the business server; the switch is stored and shown as on
                                // only when that call succeeds.
                                if (info.isSuccessful()) {
                                    dialog.dismiss();
                                    // Registration uses the business URL, not the microservices
                                    // client held in the field, so a local client is created here.
                                    Retrofit retrofit = RetrofitUtils.getInstance().getRetrofit(AppConfig.apiUrls.businessUrl());
                                    IServiceAPI iServiceAPI = retrofit.create(IServiceAPI.class);
                                    FingerRegBody mFingerRegBody = new FingerRegBody();
                                    String phone = (String) SPUtils.get(DoctorSystemSetupActivity.this, "release_SD_HB_ADR", "phone", "");
                                    // The key is the stored UUID preference followed by the MD5 of
                                    // the stored phone; missing preferences default to empty
                                    // strings.
                                    mFingerRegBody.key = (String) SPUtils.get(DoctorSystemSetupActivity.this, "UUID", "UUID", "") + StrUtil.md5(phone);
                                    mFingerRegBody.token = UserLoginBean.getUserLoginBean(DoctorSystemSetupActivity.this).getToken();
                                    Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(DoctorSystemSetupActivity.this).getToken());
                                    // A fixed literal again, so only the SD_HB_ADR case runs and
                                    // doctorfingerReg is called.
                                    switch ("SD_HB_ADR"){
                                        case "ZJ_HB_ADR":
                                            Call<HttpResult<FingerRegBean>> mySignTeam = iServiceAPI.fingerReg(headmap,mFingerRegBody);
                                            mySignTeam.enqueue(new Callback<HttpResult<FingerRegBean>>() {
                                                @Override
                                                public void onResponse(Call<HttpResult<FingerRegBean>> call, Response<HttpResult<FingerRegBean>> response) {
                                                    // Here a null response, a null body or a null code
                                                    // all count as success; only a non-"0" code shows
                                                    // the server message.
                                                    if (response != null
                                                            && response.body() != null
                                                            && response.body().getCode() != null
                                                            && !response.body().getCode().equals("0")) {
                                                        ToastCenterUtils.toastCentershow(DoctorSystemSetupActivity.this, response.body().getMessage());
                                                    } else {
                                                        // On success, writes a row with the flag "true" for
                                                        // the current mobile, so that startFinger can find
                                                        // it later, and shows the switch as on.
                                                        FingerBean mFingerBean = new FingerBean(null
                                                                , "123456"
                                                                , "true"
                                                                ,UserLoginBean.getUserLoginBean(DoctorSystemSetupActivity.this).mobile
                                                        );
                                                        mDaoSession.insertOrReplace(mFingerBean);
                                                        ToastCenterUtils.toastCentershow(DoctorSystemSetupActivity.this,"开启指纹功能");
                                                        ivState.setImageResource(R.mipmap.switch_on);
                                                    }
                                                }

                                                // Network failures show the exception message; a
                                                // null message throws inside the try and is only
                                                // logged.
                                                @Override
                                                public void onFailure(Call<HttpResult<FingerRegBean>> call, Throwable t) {
                                                    try {
                                                        ToastCenterUtils.toastCentershow(DoctorSystemSetupActivity.this, t.getMessage().toString());
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            break;
                                        case "SD_HB_ADR":
                                            Call<HttpResult<FingerRegBean>> mySignTeam2 = iServiceAPI.doctorfingerReg(headmap,mFingerRegBody);
                                            mySignTeam2.enqueue(new Callback<HttpResult<FingerRegBean>>() {
                                                @Override
                                                public void onResponse(Call<HttpResult<FingerRegBean>> call, Response<HttpResult<FingerRegBean>> response) {
                                                    // This branch treats a null response or body as
                                                    // failure with a fixed toast, and returns before any
                                                    // row is written.
                                                    if (response == null || response.body() == null) {
                                                        ToastCenterUtils.toastCentershow(DoctorSystemSetupActivity.this, "开启指纹功能失败");
                                                        return;
                                                    }
                                                    // After the check above only the code matters: a
                                                    // non-null code other than "0", such as "1", shows
                                                    // the server message; null or "0" enables the
                                                    // feature.
                                                    if (response != null
                                                            && response.body() != null
                                                            && response.body().getCode() != null
                                                            && !response.body().getCode().equals("0")) {
                                                        ToastCenterUtils.toastCentershow(DoctorSystemSetupActivity.this, response.body().getMessage());
                                                    } else {
                                                        FingerBean mFingerBean = new FingerBean(null
                                                                , "123456"
                                                                , "true"
                                                                ,UserLoginBean.getUserLoginBean(DoctorSystemSetupActivity.this).mobile
                                                        );
                                                        mDaoSession.insertOrReplace(mFingerBean);
                                                        ToastCenterUtils.toastCentershow(DoctorSystemSetupActivity.this,"开启指纹功能");
                                                        ivState.setImageResource(R.mipmap.switch_on);
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<HttpResult<FingerRegBean>> call, Throwable t) {
                                                    try {
                                                        ToastCenterUtils.toastCentershow(DoctorSystemSetupActivity.this, t.getMessage().toString());
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            break;
                                    }
                                } else {
                                    // When the match fails, the dialog stays open with the error
                                    // text, so the user can try again.
                                    FPerException exception = info.getException();
                                    if (exception != null) {
                                        textContent.setText(exception.getDisplayMessage());
                                    }

                                    // code 6: fingerprint sensor locked after too many failed attempts
                                    if (exception != null && exception.getCode() == FPerException.FINGERPRINT_LOCKOUT) {
                                        Toast.makeText(DoctorSystemSetupActivity.this, "多次验证失败导致指纹验证短时间内验证失效，请稍后再试", Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                    }

                                }
                            }

                        };
                                // Subscribing starts the fingerprint session; the observer's
                                // onStart shows the dialog.
                                rxFingerPrinter.begin().subscribe(observer);
                            } else {
                                // No fingerprint is enrolled, so the user is offered the system
                                // settings page for adding one; the switch does not change.
                                final MaterialDialog mMaterialDialog = new MaterialDialog(DoctorSystemSetupActivity.this);
                                mMaterialDialog.setMessage("检测到系统未录入指纹信息，是否手动录入?");
                                mMaterialDialog.setPositiveButton("去设置", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mMaterialDialog.dismiss();
                                        FingerprintUtil.openFingerPrintSettingPage(DoctorSystemSetupActivity.this);
                                    }
                                });
                                mMaterialDialog.setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mMaterialDialog.dismiss();
                                    }
                                });

                                mMaterialDialog.show();
                            }
                        }
                    } else {
                        ToastCenterUtils.toastCentershow(DoctorSystemSetupActivity.this, "暂不支持该设备实现指纹功能");
                    }
                }
            }

        });
        rl_xiugaidizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlH5Config.toBrowser(DoctorSystemSetupActivity.this,"/public/address-list", null);
            }
        });
        rl_gongwei_renzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlH5Config.toBrowser(DoctorSystemSetupActivity.this,AppConfig.H5_HOST +"/doctor/bind-account", null);
            }
        });

        // Opens the help page and passes the user id from UserInfoBean in the parameter map.
        rlAboutHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                // The user id is stored under the key "1".
                map.put("1", UserInfoBean.getUserInfoBean(DoctorSystemSetupActivity.this).getUserId());
                UrlH5Config.toBrowser(DoctorSystemSetupActivity.this, "/public/help-and-feedback", map);
            }
        });
        // This row shows the cache-clearing confirmation popup.
        rlAboutPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                huancunZJJKPop.showPopupWindow();
            }
        });
        // Opens ZhuxiaoActivity for the account row.
        rl_zhanghao_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhuxiaoActivity.toActivity(DoctorSystemSetupActivity.this, ZhuxiaoActivity.class);
            }
        });
        rl_yonghuxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlH5Config.toBrowser(DoctorSystemSetupActivity.this, "https://doctor-portal.example/#/doctor/protocol");
            }
        });
        rl_yinsizhengce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlH5Config.toBrowser(DoctorSystemSetupActivity.this, "https://doctor-portal.example/#/doctor/privacy");
            }
        });
    }

    /**
     * ButterKnife routes the four rows listed here to this method; the other rows have listeners
     * set in initListener and onCreate.
     */
    @OnClick({R.id.rl_about_ous, R.id.rl_login_password, R.id.rl_login_call, R.id.rl_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //关于我们
            case R.id.rl_about_ous:
                // A fixed literal, so the doctor about-us path is always opened.
                switch ("SD_HB_ADR"){
                    case "ZJ_HB_ADR":
                        UrlH5Config.toBrowser(DoctorSystemSetupActivity.this, UrlH5Config.getBrowserUrl(DoctorSystemSetupActivity.this, "/public/about-us", null));
                        break;
                    case "SD_HB_ADR":
                        UrlH5Config.toBrowser(DoctorSystemSetupActivity.this, UrlH5Config.getBrowserUrl(DoctorSystemSetupActivity.this, "/doctor/about-us", null));
                        break;
                }
                break;
            //密码修改
            case R.id.rl_login_password:
                // Opening password recovery passes the current login token.
                if (StrUtil.isFastClick()) {
                    PwdRecoveryActivity.toActivity(this,UserLoginBean.getUserLoginBean(this).getToken());
                }
                break;
            //检查更新
            case R.id.rl_login_call:
                updateAPP();
                break;
            //退出登录
            case R.id.rl_login_out:
                if (StrUtil.isFastClick()) {
                    // Logout waits for confirmation; the dialog is a field so its own buttons can
                    // dismiss it.
                    mMaterialDialog = new MaterialDialog(this)
                            .setTitle("提示")
                            .setMessage("确认退出登录？用手机号重新登录。")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The logout flag is saved before the event is posted, so code
                                    // that handles the event can read "yes".
                                    SPUtils.put(DoctorSystemSetupActivity.this, ISLOGOUT, ISLOGOUT, "yes");
                                    mMaterialDialog.dismiss();
                                    // Posts the logout event through EventBus; this screen only
                                    // saves the flag and closes, leaving the rest of the logout to
                                    // the event's subscribers.
                                    EventBus.getDefault().post(new Event.settingLogoutEvent("true"));
                                    finish();
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMaterialDialog.dismiss();
                                }
                            });
                    mMaterialDialog.show();
                }
                break;
        }
    }


    /**
     * Builds a confirm dialog for calling customer service.
     */
    private void showDialog() {
        materialDialog = new MaterialDialog(this);
        materialDialog.setMessage("是否确定拨打客服电话？ ");

        materialDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //用intent启动拨打电话
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                // ACTION_DIAL opens the dialer with the number filled in; the call starts only
                // when the user presses call, so no call permission is needed.
                startActivity(dialIntent);
                materialDialog.dismiss();
            }
        });

        materialDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDialog.dismiss();
            }
        });
        materialDialog.show();
    }

    /**
     * 跳转此类的入口
     *
     * @param context
     */
    public static void toActivity(Context context) {
        // Starts this screen from the caller's context; it adds no intent flags, so a context that
        // is not an Activity may need FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(context, DoctorSystemSetupActivity.class);
        context.startActivity(intent);
    }

    /**
     * Reports whether fingerprint login is on: true only when a user is logged in, a row with the
     * flag "true" exists for the current mobile, and the device supports fingerprints.
     */
    public boolean startFinger() {
        boolean result = false;
        if (UserStatesUtils.haslogin(this)) {
            boolean result2 = false;
            // Reads the rows for the current mobile whose ShowFinger flag is "true"; the rows the
            // switch writes with "false" never match.
            List<FingerBean> fingerBeans = mDaoSession.getFingerBeanDao()
                    .queryBuilder()
                    .where(FingerBeanDao.Properties.Phone.eq(UserLoginBean.getUserLoginBean(this).mobile))
                    .where(FingerBeanDao.Properties.ShowFinger.eq("true"))
                    .list();
            // A null or empty list means the feature was never turned on for this number.
            if (fingerBeans == null || fingerBeans.size() < 1) {
                result2 = false;
            } else {
                result2 = true;
            }

            // Both conditions must hold: a stored "true" row on a device without fingerprint
            // support still reads as off.
            result = result2 && FingerprintUtil.supportFingerPrint();
        } else {
            result = false;
        }
        return result;
    }


    /**
     * Fetches the latest version record and either opens the update dialog or shows that the app
     * is up to date.
     */
    protected void updateAPP() {
        // Both result callbacks dismiss this progress dialog, so it is closed on success and on
        // error.
        showProgressDialog();
        Retrofit retrofit = RetrofitUtils.getInstance().getRetrofit(AppConfig.apiUrls.microservicesUrl());
        IServiceAPI iServiceAPI = retrofit.create(IServiceAPI.class);
        // baseBody is built but never passed to the request; the request uses body.
        BaseBody baseBody = new BaseBody();
        baseBody.appCode = "ZJ-PUB-D-AN";
        AppVersionCfgBody body = new AppVersionCfgBody();
        body.versionCode = "3.5.5";
        body.appCode = "ZJ-PUB-D-AN";
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(this).getToken());
        // The version check uses the microservices URL with the login token in the headers.
        Observable<HttpResult<CheckUpdateBean>> observable = iServiceAPI.getVersionInfo(headmap,body);
        observable.map(new HttpResultFunc<CheckUpdateBean>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberNetWork<CheckUpdateBean>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void showNetResult(CheckUpdateBean checkUpdateBean) throws JSONException {
                        dismissProgressDialog();
                        // Updates only when a record exists, its URL is not blank and its last
                        // version differs from the hardcoded "3.5.5"; a record whose last version
                        // is exactly "3.5.5" shows the up-to-date toast instead.
                        if (checkUpdateBean != null
                                && !StringUtils.isBlank(checkUpdateBean.getUrl())
                                && !checkUpdateBean.getLastVersion().equals("3.5.5")) {
                            updateManager.openUpdateDialog(checkUpdateBean);
                        } else {
                            ToastCenterUtils.toastCentershow("当前已是最新版本");
                        }
                    }
                });
    }

    /**
     * 设置通知权限
     */
    public void gotongzhi() {
        // Opens the system app-details page for this package.
        Intent localIntent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK starts the settings page in its own task.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two conditions cover every API level: level 9 and above uses the public
        // APPLICATION_DETAILS_SETTINGS action, and lower levels use the settings app's
        // InstalledAppDetails class with the package as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }

    /**
     * Names of a method and a field on AppOpsManager, looked up by reflection in
     * isNotificationEnabled.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    /**
     * 调用后可判断是否有消息权限弹框
     * @param context
     * @return true 为允许，false为禁止
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        // Checks the notification app-op for this app's uid and package through reflection; it
        // returns true only when the op is MODE_ALLOWED.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        boolean enabled = false;
        try {
            // Reflection reaches checkOpNoThrow and the OP_POST_NOTIFICATION constant, which the
            // code calls by name instead of through the API.
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            // The field is static, so the object passed to get is ignored.
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Compares the op mode with MODE_ALLOWED; any other mode, such as ignored, gives
            // false.
            enabled = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            // Any reflection failure, such as a missing method or field, is logged and the method
            // returns false.
            e.printStackTrace();
        }
        return enabled;
    }

    /**
     * The switch state in onResume comes from here; NotificationManagerCompat's
     * areNotificationsEnabled does the check on every API level.
     */
    public boolean checkNotifySetting(){
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        return manager.areNotificationsEnabled();
    }
}

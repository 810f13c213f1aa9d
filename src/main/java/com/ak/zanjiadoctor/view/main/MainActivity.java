package com.ak.zanjiadoctor.view.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.EventCommonBiz;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.thirdparty.zxing.QRResultEventBusBean;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.utils.FontSize;
import com.ak.zanjiadoctor.view.home.twowayreferral.ReferralrecordsActivity;
import com.ak.zanjiadoctor.view.main.fpqy.Zjjk_fpqyActivity;
import com.ak.zanjiadoctor.view.main.qrlist.QRListActivity;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.config.UrlH5Config;
import com.ak.zanjiahealth.module.bean.AdConfigBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.FindByQrcodeBean;
import com.ak.zanjiahealth.utils.ApplicationHelper;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.view.login.LoginActivity;
import com.ak.zanjiahealth.widget.TitleView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import javax.inject.Inject;

/**
 * The main screen: the tab host (home, residents, messages, me), the start advert, push
 * registration, log-out and forced log-out back to the log-in screen, and the scan result.
 */
public class MainActivity extends BaseAppCompatActivity implements MainContract.View {
    private static final int TAB_HOME = 0;
    private static final int TAB_PATIENT = 1;
    private static final int TAB_MESSAGE = 2;
    private static final int TAB_USER = 3;
    private static final String[] TAB_NAMES = {"首页", "居民", "消息", "我的"};

    @Inject
    MainPresenter presenter;

    /** The title bar; HomeFragment2 shows its right (scan) button. */
    public TitleView titleView;

    private final Fragment[] tabs = new Fragment[TAB_NAMES.length];
    private TextView[] tabViews;
    private View msgDot;
    private int current = -1;
    private Dialog adDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        presenter.attachView(this);
        eventBusRegister();
        initCreate();
    }

    /** Each tab's fragment, made in this one place; null while the tab's screen is not in the build. */
    private Fragment createTab(int index) {
        switch (index) {
            case TAB_HOME:
                return new com.ak.zanjiadoctor.view.home.homemain.HomeFragment2();
            case TAB_MESSAGE:
                return new com.ak.zanjiadoctor.view.message.AllMessageFragment();
            case TAB_USER:
                return new com.ak.zanjiadoctor.view.user.UserFragment();
            default:
                return null;
        }
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.main_title_view);
        msgDot = findViewById(R.id.main_msg_dot);
        tabViews = new TextView[]{findViewById(R.id.main_tab_home), findViewById(R.id.main_tab_patient),
                findViewById(R.id.main_tab_message), findViewById(R.id.main_tab_user)};
        setpw();
        selectTab(TAB_HOME);
    }

    @Override
    protected void initData() {
        presenter.xgRegisterPush();
    }

    @Override
    protected void initListener() {
        for (int i = 0; i < tabViews.length; i++) {
            final int index = i;
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
    }

    private void selectTab(int index) {
        if (index == TAB_PATIENT) {
            // the residents entry opens the signed-resident list
            com.ak.zanjiadoctor.view.patient.patientnewlist.PatientNewListActivity.toActivity(this, "");
            return;
        }
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == null) {
                tabs[i] = getSupportFragmentManager().findFragmentByTag(TAB_NAMES[i]);
            }
            if (i != index && tabs[i] != null) {
                ft.hide(tabs[i]);
            }
        }
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            if (tabs[index] != null) {
                ft.add(R.id.main_container, tabs[index], TAB_NAMES[index]);
            }
        } else {
            ft.show(tabs[index]);
        }
        ft.commitAllowingStateLoss();
        current = index;
        titleView.getTvTitle().setText(index == TAB_HOME ? getString(R.string.app_name) : TAB_NAMES[index]);
        // The scan button belongs to the home tab, which shows it.
        titleView.getRightIv().setVisibility(View.GONE);
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
            tabViews[i].setTextColor(i == index ? 0xFF1F6FD6 : 0xFF666666);
        }
    }

    /** Applies the text size chosen on the home tab (SP "FontSize": empty normal, else large). */
    public void setpw() {
        for (TextView tab : tabViews) {
            FontSize.setViewSize(this, tab, 12, 4);
        }
        FontSize.setViewSize(this, titleView.getTvTitle(), 18, 4);
    }

    /** The start advert: the first one the server has for this doctor, shown for its seconds. */
    public void showAdConfig() {
        presenter.getAdConfig(new SubscriberNetWork<List<AdConfigBean>>() {
            @Override
            public void showNetResult(List<AdConfigBean> ads) {
                if (ads == null || ads.isEmpty() || isFinishing()) {
                    return;
                }
                showAd(ads.get(0));
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                Log.e("MainActivity", "advert: " + errorInfo);
            }
        });
    }

    private void showAd(final AdConfigBean ad) {
        adDialog = new Dialog(this);
        adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adDialog.setContentView(R.layout.dialog_main_ad);
        ImageView image = adDialog.findViewById(R.id.iv_main_ad);
        ((TextView) adDialog.findViewById(R.id.tv_main_ad_title)).setText(ad.adTitle);
        Glide.with(this).load(ad.adImgUrl).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adDialog.dismiss();
                if (!TextUtils.isEmpty(ad.adLinkUrl)) {
                    UrlH5Config.toBrowser(MainActivity.this, ad.adLinkUrl);
                }
            }
        });
        adDialog.findViewById(R.id.tv_main_ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adDialog.dismiss();
            }
        });
        adDialog.show();
        if (ad.showSeconds > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adDialog.isShowing() && !isFinishing()) {
                        adDialog.dismiss();
                    }
                }
            }, ad.showSeconds * 1000L);
        }
    }

    @Override
    public void xgpush(boolean ok) {
        Log.i("MainActivity", "push registration " + (ok ? "done" : "failed"));
    }

    @Override
    public void onFail(String msg) {
        ToastCenterUtils.toastCentershow(this, msg);
    }

    /** Log-out chosen in the settings: ends the session on the server, then the push account. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingLogoutEvent(Event.settingLogoutEvent event) {
        logout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LogoutEvent(Event.LogoutEvent event) {
        logout();
    }

    /** The session is no longer valid (signed in elsewhere): back to log-in without asking the server. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void forceLogoutEvent(EventCommonBiz.ForceLogoutEvent event) {
        ToastCenterUtils.toastCentershow(this, "登录已失效，请重新登录");
        presenter.xgUnregisterPush();
    }

    /** Push is unregistered (either way): the log-out ends here. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mXGDEL(Event.XGDEL event) {
        toLogin();
    }

    /** The message tab reports whether anything is unread ("1") for the red dot. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sethongdian(Event.SETHongDian event) {
        msgDot.setVisibility("1".equals(event.getMsg()) ? View.VISIBLE : View.GONE);
    }

    /** A message asks for the residents not yet signed: back to the main screen's residents tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gosign(Event.Gosign event) {
        ApplicationHelper.getInstance().finishAllActivityButMain(MainActivity.class);
        selectTab(TAB_PATIENT);
    }

    /** A pushed referral opens the referrals the doctor receives (TwowayreferralActivity's record mode 1). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.referralView event) {
        ReferralrecordsActivity.toActivity(this, 1);
    }

    /** A collaboration application opens the collaborations the doctor receives (mode 3). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.coopView event) {
        ReferralrecordsActivity.toActivity(this, 3);
    }

    /** A med-tech order opens the orders the doctor receives (mode 5). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.medicalView event) {
        ReferralrecordsActivity.toActivity(this, 5);
    }

    /** The push account goes first, while the session still holds; then the server's log-out. */
    private void logout() {
        presenter.PushsignOut(new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) {
                serverLogout();
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                serverLogout();
            }
        });
    }

    private void serverLogout() {
        presenter.logout(new SubscriberNetWork<String>() {
            @Override
            public void showNetResult(String s) {
                presenter.xgUnregisterPush();
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                presenter.xgUnregisterPush();
            }
        });
    }

    /** Forgets the log-in (all its stored copies) and opens the log-in screen alone. */
    private void toLogin() {
        UserLoginBean.remove(this);
        UserLoginBean.setUserLoginBean2(this, "");
        SPUtils.put(this, "mytoken", "mytoken", "");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * A scanned code: a resident's health card (the resident, then whether one of my teams serves
     * them, then that resident's QR services), otherwise a code of the QR pool.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void qrResult(QRResultEventBusBean bean) {
        final String code = bean.getResult();
        if (TextUtils.isEmpty(code)) {
            ToastCenterUtils.toastCentershow(this, "未识别到二维码");
            return;
        }
        presenter.getPersonInfoByQrCode(code, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) {
                JsonObject person = new Gson().toJsonTree(o).getAsJsonObject();
                inMyTeams(person.get("patientId").getAsString());
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                poolCode(code);
            }
        });
    }

    private void inMyTeams(final String patientId) {
        presenter.getPatientIsInDoctorTeams(patientId, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) {
                JsonObject result = new Gson().toJsonTree(o).getAsJsonObject();
                if (result.has("inTeam") && "1".equals(result.get("inTeam").getAsString())) {
                    QRListActivity.toQRListActivity(MainActivity.this, patientId);
                } else {
                    ToastCenterUtils.toastCentershow(MainActivity.this, "该居民不在您的团队中");
                }
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(MainActivity.this, errorInfo);
            }
        });
    }

    private void poolCode(final String code) {
        presenter.findByQrcode(code, new SubscriberNetWork<FindByQrcodeBean>() {
            @Override
            public void showNetResult(FindByQrcodeBean findByQrcodeBean) {
                ToastCenterUtils.toastCentershow(MainActivity.this, "该二维码已登记");
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                // Neither a health card nor a registered code: a scan-to-log-in request, which the
                // confirm screen looks up (findEncryption) and answers.
                startActivity(new Intent(MainActivity.this, Zjjk_fpqyActivity.class).putExtra("UUID", code));
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }
        presenter.detachView();
        super.onDestroy();
    }
}

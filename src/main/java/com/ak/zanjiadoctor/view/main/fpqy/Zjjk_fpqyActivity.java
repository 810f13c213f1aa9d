/*
 * Shows a confirm-or-cancel screen for a code passed in the intent as the "UUID" extra, and
 * reports the choice to the microservices API. Tapping fpqy_tv_1 starts a chain of two requests:
 * getKey sends the code and the doctor's id to findEncryption, and its success callback passes the
 * result to login, which calls signSecretFreeLogin. Tapping fpqy_tv_2, the title bar's back text
 * or the system back key all run off, which sends the code to signScanningCancell. Each request
 * carries a parameter map built from the logged-in user's token, runs on an io thread and delivers
 * its callbacks on the main thread. The cancel and login requests close the screen whether they
 * succeed or fail.
 */
package com.ak.zanjiadoctor.view.main.fpqy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ak.commonlibrary.rxandroid.HttpResult;
import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.GsonZjjkUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.findEncryptionBody;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.signScanningCancellBody;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.signSecretFreeLoginBody;
import com.ak.zanjiahealth.widget.TitleView;

import java.util.Map;

import org.json.JSONException;

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Zjjk_fpqyActivity extends BaseAppCompatActivity implements Zjjk_fpqyContract.View {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.fpqy_ImageView)
    ImageView fpqyImageView;
    @BindView(R.id.fpqy_tv_1)
    TextView fpqyTv1;
    @BindView(R.id.fpqy_tv_2)
    TextView fpqyTv2;
    /**
     * Created in onCreate, so off, getKey and login must not run before it.
     */
    IServiceAPI iServiceAPI;
    /**
     * Read once in onCreate. off sends it as the uuid and getKey sends it as the encryptionKey; it
     * is null when the intent lacks the extra.
     */
    String UUID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjjk_fpqy);
        ButterKnife.bind(this);
        UUID=getIntent().getStringExtra("UUID");
        Retrofit retrofit = RetrofitUtils.getInstance().getRetrofit(AppConfig.apiUrls.microservicesUrl());
        iServiceAPI = retrofit.create(IServiceAPI.class);
        // Runs off instead of finishing at once, so the cancel request is sent before the screen
        // closes.
        titleView.getBackTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                off();
            }
        });
    }

    /**
     * These base-class hooks are left empty, because all setup is done in onCreate.
     */
    @Override
    protected void init() {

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
    /**
     * 扫码拒绝_取消
     */
    private void off(){
        Map<String, Object> hm = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(this).getToken());

        signScanningCancellBody sscb = new signScanningCancellBody();
        sscb.uuid=UUID;
        sscb.status="2";

        Observable<HttpResult<Object>> observableh = iServiceAPI.signScanningCancell(hm,sscb);
        // Work runs on Schedulers.io and callbacks return on the main thread, so finish() and
        // toasts are called from the UI thread.
        observableh.map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // Finishing on error as well means a failed cancel still closes the screen.
                finish();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                finish();
            }
        });
    }
    /**
     * 获取秘钥
     */
    private void getKey(){
        // First step of confirming. The key response is turned back into JSON and passed to login
        // as the login account. On error the message is shown in a toast and the screen stays open.
        Map<String, Object> hm = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(this).getToken());

        findEncryptionBody feb = new findEncryptionBody();
        feb.encryptionKey=UUID;
        // Both ids come from the stored login, so the request is tied to the current doctor.
        feb.doctorId=UserLoginBean.getUserLoginBean(this).getUserId();

        Observable<HttpResult<Object>> observableh = iServiceAPI.findEncryption(hm,feb);
        observableh.map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // The untyped result is re-encoded with the shared Gson, so login receives a JSON
                // string, not the object.
                String mjson = GsonZjjkUtils.getGson().toJson(o);
                login(mjson);
            }
        });
    }
    /**
     * 开始登陆
     */
    private void login(String loginAcc){
        Map<String, Object> hm = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(this).getToken());

        signSecretFreeLoginBody ssfb = new signSecretFreeLoginBody();
        // Holds the JSON text that getKey built from the findEncryption result.
        ssfb.loginAcc=loginAcc;

        Observable<HttpResult<Object>> observableh = iServiceAPI.signSecretFreeLogin(hm,ssfb);
        observableh.map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
                // A failed login still closes the screen after the message is shown, unlike a
                // failed getKey.
                finish();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // Nothing from the login result is read; success only closes the screen.
                finish();
            }
        });
    }

    /**
     * Clicks reach here through the debounced listeners installed by
     * Zjjk_fpqyActivity_ViewBinding.
     */
    @OnClick({R.id.fpqy_tv_1, R.id.fpqy_tv_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fpqy_tv_1:
                getKey();
                break;
            case R.id.fpqy_tv_2:
                off();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the back key does not close the screen directly;
        // it closes only when off's request reports back.
        off();
    }
}

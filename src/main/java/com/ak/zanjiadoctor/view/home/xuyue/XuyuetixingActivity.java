/*
 * Shows two lists fetched from the microservices API: the doctor's signings from getContractList
 * and the expired renewals from getExpiredRenewSignList. init creates serviceAPI and registers for
 * events, and initView builds both empty adapters. initData fires both requests, and each one
 * fills its own adapter and header on the main thread. The three event handlers rerun initData, so
 * any of those events reloads both lists from page 1.
 */
package com.ak.zanjiadoctor.view.home.xuyue;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.FuWuTiXingBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.doctorbean.getRemindListBody;
import com.ak.zanjiahealth.module.bean.familysignbean.XuyueguoqiBean;
import com.ak.zanjiahealth.module.bean.familysignbean.getExpiredRenewSignListBody;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.widget.TitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Renewal reminders: the doctor's signings due for renewal and those that expired in the last
 * month. The home tab opens it with type "1" (the organisation does not renew automatically) or
 * "0".
 */
public class XuyuetixingActivity extends CommonAppCompatActivity {

    /**
     * Created in init; both load methods use it, so init must run before initData.
     */
    private IServiceAPI serviceAPI;
    private XuyueBenrenqianyueAdapter benrenAdapter;
    private XuyueGuoqiAdapter guoqiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuyuetixing);
        initCreate();
    }

    @Override
    protected void init() {
        serviceAPI = RetrofitUtils.getInstance().getRetrofit(AppConfig.apiUrls.microservicesUrl()).create(IServiceAPI.class);
        eventBusRegister();
    }

    @Override
    protected void initView() {
        TitleView titleView = findViewById(R.id.title_view);
        // Using "1".equals tolerates a missing extra: null or any other value gives the auto-renew
        // title.
        titleView.getTvTitle().setText("1".equals(getIntent().getStringExtra(EXTRA_TYPE)) ? "续约提醒" : "续约提醒(自动续约)");
        RecyclerView benren = findViewById(R.id.recycler_benren);
        benren.setLayoutManager(new LinearLayoutManager(this));
        benrenAdapter = new XuyueBenrenqianyueAdapter(new ArrayList<FuWuTiXingBean.ListBean>());
        benren.setAdapter(benrenAdapter);
        RecyclerView guoqi = findViewById(R.id.recycler_guoqi);
        guoqi.setLayoutManager(new LinearLayoutManager(this));
        guoqiAdapter = new XuyueGuoqiAdapter(new ArrayList<XuyueguoqiBean.ListBean>());
        guoqi.setAdapter(guoqiAdapter);
    }

    @Override
    protected void initData() {
        // The two requests run independently; if one fails, a toast is shown and the other list is
        // unaffected.
        loadBenren();
        loadGuoqi();
    }

    @Override
    protected void initListener() {
    }

    private void loadBenren() {
        // The token is sent both in the header map and in the body; doctorId is the logged-in
        // user's id.
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(this).getToken());
        getRemindListBody body = new getRemindListBody();
        body.token = UserLoginBean.getUserLoginBean(this).getToken();
        body.doctorId = UserLoginBean.getUserLoginBean(this).getUserId();
        // Only the first page of PAGE_SIZE rows is requested, and there is no load-more, so rows
        // beyond that page are never fetched.
        body.pageIndex = 1;
        body.pageSize = PAGE_SIZE;
        // subscribeOn io keeps the network call off the UI thread, and observeOn mainThread lets
        // the callbacks update the adapters.
        serviceAPI.getContractList(headmap, body).map(new HttpResultFunc<FuWuTiXingBean>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberNetWork<FuWuTiXingBean>() {
                    @Override
                    public void showNetResult(FuWuTiXingBean bean) {
                        // A null bean or list returns early, which keeps the rows and header from
                        // the previous load.
                        if (bean == null || bean.getList() == null) {
                            return;
                        }
                        // The header shows the server's count, which may differ from the rows
                        // shown: with a count of 25 and 10 rows returned, it reads 25.
                        benrenAdapter.settop(true, String.valueOf(bean.getCount()));
                        benrenAdapter.setNewData(bean.getList());
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        ToastCenterUtils.toastCentershow(XuyuetixingActivity.this, errorInfo);
                    }
                });
    }

    private void loadGuoqi() {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(this).getToken());
        getExpiredRenewSignListBody body = new getExpiredRenewSignListBody();
        body.token = UserLoginBean.getUserLoginBean(this).getToken();
        body.doctorId = UserLoginBean.getUserLoginBean(this).getUserId();
        body.pageIndex = 1;
        body.pageSize = PAGE_SIZE;
        // This interface method takes the body before the header map, the reverse of
        // getContractList.
        serviceAPI.getExpiredRenewSignList(body, headmap).map(new HttpResultFunc<XuyueguoqiBean>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberNetWork<XuyueguoqiBean>() {
                    @Override
                    public void showNetResult(XuyueguoqiBean bean) {
                        if (bean == null || bean.getList() == null) {
                            return;
                        }
                        // The header counts only the rows this page returned, so it never exceeds
                        // PAGE_SIZE even if more expired signings exist.
                        guoqiAdapter.settop(true, String.valueOf(bean.getList().size()));
                        guoqiAdapter.setNewData(bean.getList());
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        ToastCenterUtils.toastCentershow(XuyuetixingActivity.this, errorInfo);
                    }
                });
    }

    /**
     * Each of the three events reloads both lists on the main thread. Two handlers share the name
     * PatientupdateEvent and differ only in their event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PatientupdateEvent(Event.PatientupdateEvent event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PatientupdateEvent(Event.xuyuegetInfo event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPatientinfoChange(Event.setPatientinfoChange event) {
        initData();
    }
}

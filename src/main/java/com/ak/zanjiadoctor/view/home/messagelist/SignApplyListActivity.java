/*
 * Fetches the first page of sign applications for the logged-in doctor directly from the
 * family-sign service and shows them in a list. The service is built in init and the list in
 * initView. initData sends the request, and it runs again whenever a
 * SignApplyListActivityUpdateEvent arrives. Only page 1 is requested.
 */
package com.ak.zanjiadoctor.view.home.messagelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.SignApplyListBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.widget.TitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Residents' applications to sign with the doctor.
 */
public class SignApplyListActivity extends CommonAppCompatActivity {

    /**
     * Created in init; initData relies on it being set.
     */
    private IServiceAPI serviceAPI;
    private SignApplyListAdapter adapter;

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, SignApplyListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_apply_list);
        initCreate();
    }

    @Override
    protected void init() {
        // Built from the shared Retrofit instance for the family-sign base URL.
        serviceAPI = RetrofitUtils.getInstance().getRetrofit(AppConfig.apiUrls.familysignUrl()).create(IServiceAPI.class);
        eventBusRegister();
    }

    @Override
    protected void initView() {
        TitleView titleView = findViewById(R.id.title_view);
        titleView.getTvTitle().setText("签约申请");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SignApplyListAdapter(new ArrayList<SignApplyListBean.ListBean>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Map<String, String> headmap = new HashMap<>();
        // The token travels as a request header and the doctor id in the body map; both are read
        // from the stored login.
        headmap.put("token", UserLoginBean.getUserLoginBean(this).getToken());
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", UserLoginBean.getUserLoginBean(this).getUserId());
        // Always page 1 with PAGE_SIZE rows, so a refresh replaces the list rather than appending
        // to it.
        map.put("pageIndex", 1);
        map.put("pageSize", PAGE_SIZE);
        // HttpResultFunc maps the wrapped reply to its SignApplyListBean. The request runs on the
        // IO scheduler and the result arrives on the main thread, where the adapter is updated.
        serviceAPI.getApplyList(headmap, map).map(new HttpResultFunc<SignApplyListBean>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberNetWork<SignApplyListBean>() {
                    @Override
                    public void showNetResult(SignApplyListBean bean) {
                        // A null reply or a null list shows an empty list.
                        adapter.setNewData(bean != null && bean.getList() != null
                                ? bean.getList() : new ArrayList<SignApplyListBean.ListBean>());
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        ToastCenterUtils.toastCentershow(SignApplyListActivity.this, errorInfo);
                    }
                });
    }

    @Override
    protected void initListener() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMsgCount(Event.MessageCountUpdateEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signApplyListActivityUpdateEvent(Event.SignApplyListActivityUpdateEvent event) {
        // Re-sends the same first-page request so the list picks up changes.
        initData();
    }
}

/*
 * Lets the user pick one entry from a list fetched from the fdsAppletsConf/query service and hands
 * that entry back to the calling chat screen. initView builds the list and its adapter with an
 * empty data set. initData requests the first page and fills the adapter when the reply arrives on
 * the main thread. initListener attaches the tap handler. All three share the adapter field, so it
 * must exist before initData's reply or initListener use it. A tap returns the chosen entry as a
 * Serializable extra under result code RESULT and closes the screen.
 */
package com.ak.zanjiahealth.view.main.chat.selhostial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.doctorbean.BaseBody;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Choice of the mini-program to send in a chat: the list from fdsAppletsConf/query; the one tapped
 * goes back to the chat (result code 201, extra "data").
 */
public class SelHostialActivity extends CommonAppCompatActivity {
    /**
     * Result code the caller receives along with the chosen entry in the "data" extra.
     */
    public static final int RESULT = 201;
    private AutoQuickAdapter<SelHostialBean.ListBean, AutoViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sel_hostial);
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        ((TitleView) findViewById(R.id.sel_hostial_title_view)).getTvTitle().setText("选择互联网医院");
        RecyclerView list = findViewById(R.id.sel_hostial_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list and shows only each entry's name; setNewData later swaps in
        // the fetched entries.
        adapter = new AutoQuickAdapter<SelHostialBean.ListBean, AutoViewHolder>(R.layout.item_sel_hostial, new ArrayList<SelHostialBean.ListBean>()) {
            @Override
            protected void convert(AutoViewHolder helper, SelHostialBean.ListBean item) {
                helper.setText(R.id.sel_hostial_name, item.getAppletsName());
            }
        };
        list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        BaseBody body = new BaseBody();
        body.token = UserLoginBean.getUserLoginBean(this).getToken();
        // A single request for page 1 with size 100, so at most the first 100 entries are listed
        // and no further pages are fetched.
        body.pageIndex = 1;
        body.pageSize = 100;
        RetrofitUtils.getInstance().getRetrofit(AppConfig.apiUrls.microservicesUrl()).create(IServiceAPI.class)
                .fdsAppletsConfquery(body, HttpUtil.getNewParamMap(body.token))
                .map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) {
                        Gson gson = new Gson();
                        // The reply arrives as an untyped Object, so it is written back to JSON
                        // and read again as SelHostialBean to get typed entries.
                        SelHostialBean bean = gson.fromJson(gson.toJson(o), SelHostialBean.class);
                        // A missing body or a missing list shows an empty list instead of failing.
                        adapter.setNewData(bean == null || bean.list == null ? new ArrayList<SelHostialBean.ListBean>() : bean.list);
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        ToastCenterUtils.toastCentershow(SelHostialActivity.this, errorInfo);
                    }
                });
    }

    @Override
    protected void initListener() {
        // Relies on initView having already built adapter; otherwise this call would throw a
        // NullPointerException.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // ListBean is Serializable, which is what lets the whole entry travel in the
                // Intent.
                setResult(RESULT, new Intent().putExtra("data", adapter.getData().get(position)));
                finish();
            }
        });
    }
}

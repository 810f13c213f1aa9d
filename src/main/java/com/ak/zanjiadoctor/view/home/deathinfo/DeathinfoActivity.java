/*
 * Shows the deceased residents in one RecyclerView, filled by a single paged query that the
 * injected presenter runs. The presenter is attached in init and detached in onDestroy, so it only
 * calls back while the screen is alive. load() is the only request path: both the first load and
 * each confirmed search send the current search text and replace every row with the answer. A
 * failed request shows a toast and leaves the rows as they were.
 */
package com.ak.zanjiadoctor.view.home.deathinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.module.bean.DeathInfobean;
import com.ak.zanjiahealth.utils.SexUtils;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.widget.CommonSearchView;
import com.ak.zanjiahealth.widget.TitleView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The deceased residents of the doctor's teams, searchable by name.
 */
public class DeathinfoActivity extends BaseAppCompatActivity implements DeathinfoContract.View {

    /**
     * Injected field; attachView in init and detachView in onDestroy bracket its link to this
     * view.
     */
    @Inject
    DeathinfoPresenter presenter;

    private CommonSearchView searchView;
    private DeathAdapter adapter;

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, DeathinfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deathinfo);
        initCreate();
    }

    @Override
    protected void onDestroy() {
        // Detach before super so the presenter drops its reference to the view while the activity
        // is going away.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void init() {
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        TitleView titleView = findViewById(R.id.title_view);
        titleView.getTvTitle().setText("死亡居民");
        searchView = findViewById(R.id.search_view);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeathAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        load();
    }

    @Override
    protected void initListener() {
        searchView.setSearchViewListener(new CommonSearchView.ISearchViewListener() {
            @Override
            public void confirmSearch(CharSequence s) {
                // Search confirm does not use the text passed in here; load reads the field
                // itself.
                load();
            }
        });
    }

    private void load() {
        // Start and end dates are empty and the page is always "1" with PAGE_SIZE, so at most one
        // page of rows is ever shown.
        presenter.getDeathInfobeanList("", "", searchView.getEtSearch().getText().toString(), "1",
                String.valueOf(PAGE_SIZE), new SubscriberNetWork<DeathInfobean>() {
                    @Override
                    public void showNetResult(DeathInfobean bean) {
                        // A null answer or null list becomes an empty list, so a search with no
                        // hits clears the old rows instead of keeping them.
                        adapter.setNewData(bean != null && bean.list != null
                                ? bean.list : new ArrayList<DeathInfobean.ListBean>());
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        ToastCenterUtils.toastCentershow(DeathinfoActivity.this, errorInfo);
                    }
                });
    }

    /**
     * Static nested, so it holds no reference to the activity; it starts with an empty list until
     * load fills it.
     */
    static class DeathAdapter extends AutoQuickAdapter<DeathInfobean.ListBean, AutoViewHolder> {
        DeathAdapter() {
            super(R.layout.item_deathinfo, new ArrayList<DeathInfobean.ListBean>());
        }

        @Override
        protected void convert(AutoViewHolder helper, DeathInfobean.ListBean item) {
            // SexUtils turns the sex code into display text; a null death time leaves only the
            // label.
            helper.setText(R.id.tv_name, item.residentName)
                    .setText(R.id.tv_sex, SexUtils.getsex(item.residentSex))
                    .setText(R.id.tv_age, item.residentAge + "岁")
                    .setText(R.id.tv_time, "死亡日期: " + (item.deathTime != null ? item.deathTime : ""));
        }
    }
}

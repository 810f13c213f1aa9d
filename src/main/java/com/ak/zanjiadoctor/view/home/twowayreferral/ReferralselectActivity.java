/*
 * Lets the user pick one row from a paged, searchable server list and returns it to the caller as
 * the activity result. onCreate reads the mode and apply type, and initView sets up the one
 * adapter that mode needs. initListener sends refresh, load-more, search and retry to load, which
 * asks the presenter for the current page and ends in show or failed. pageIndex is the shared
 * cursor: every fresh query resets it to 1, and each successful page moves it on by one.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.widget.ESRefreshLayout;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.module.bean.SignUserBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.FindExceptOrgCodeBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.UserExtendInfoRecBean;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.widget.CommonSearchView;
import com.ak.zanjiahealth.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Picks the resident (MODE_PATIENT, returned as a SignUserBean under "selectdata") or the
 * organisation (MODE_ORG, returned as "orgCode" and "orgName") of an application, with a search.
 * The apply type (0 referral, else collaboration-like) chooses the organisation list.
 */
public class ReferralselectActivity extends BaseAppCompatActivity {
    /**
     * Every branch tests only for MODE_PATIENT, so any other value, including an unknown one,
     * behaves as MODE_ORG.
     */
    public static final int MODE_PATIENT = 0;
    public static final int MODE_ORG = 1;

    @Inject
    ReferralPresenter presenter;

    TitleView titleView;
    CommonSearchView searchView;
    RecyclerView recyclerView;
    ESRefreshLayout easyRefreshLayout;
    ImageView nodata;
    TextView shuaxintv;
    AutoRelativeLayout nodataLy;

    /**
     * mode decides which of the two adapters exists while the other stays null, so every branch
     * that touches an adapter must test mode the same way.
     */
    int mode;
    int applyType;
    /**
     * Sent with every page request. It starts empty and changes only when a search is confirmed,
     * trimmed of surrounding spaces; refresh and load-more keep the last search.
     */
    String searchText = "";
    ReferralselectpatientAdapter patientAdapter;
    ReferralselectorgAdapter orgAdapter;

    /**
     * The caller gets the pick in onActivityResult under requestCode. Leaving with back gives no
     * RESULT_OK and no extras.
     */
    public static void toActivityForResult(Activity activity, int mode, int applyType, int requestCode) {
        Intent intent = new Intent(activity, ReferralselectActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("applyType", applyType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referralselect);
        ButterKnife.bind(this);
        // Read before initCreate, because initView and initListener branch on mode. A missing
        // extra means the patient list and apply type 0.
        mode = getIntent().getIntExtra("mode", MODE_PATIENT);
        applyType = getIntent().getIntExtra("applyType", 0);
        initCreate();
    }

    @Override
    protected void init() {
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        if (mode == MODE_PATIENT) {
            titleView.getTvTitle().setText("选择患者");
            searchView.setTvHint("搜索姓名/身份证号/手机号");
            // Starts with no rows; the first successful show fills it.
            patientAdapter = new ReferralselectpatientAdapter(null);
            recyclerView.setAdapter(patientAdapter);
        } else {
            titleView.getTvTitle().setText("选择机构");
            searchView.setTvHint("搜索机构");
            orgAdapter = new ReferralselectorgAdapter(null);
            recyclerView.setAdapter(orgAdapter);
        }
    }

    @Override
    protected void initData() {
        pageIndex = 1;
        load();
    }

    @Override
    protected void initListener() {
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // There is no reset here, because pageIndex already points past the last page
                // shown, so this asks for the next page.
                load();
            }

            @Override
            public void onRefreshing() {
                pageIndex = 1;
                load();
            }
        });
        searchView.setSearchViewListener(new CommonSearchView.ISearchViewListener() {
            @Override
            public void confirmSearch(CharSequence s) {
                // A new search restarts at page 1, so show replaces the rows instead of appending
                // to them.
                searchText = s.toString().trim();
                pageIndex = 1;
                load();
            }
        });
        shuaxintv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                load();
            }
        });
        if (mode == MODE_PATIENT) {
            patientAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only these six fields are copied into the SignUserBean; nothing else from
                    // the row is returned.
                    UserExtendInfoRecBean.ListBean item = patientAdapter.getData().get(position);
                    SignUserBean patient = new SignUserBean();
                    patient.setUserId(item.getUserId());
                    patient.setUserName(item.getUserName());
                    patient.setGenderCode(item.getGenderCode());
                    patient.setIdCardNo(item.getIdCardNo());
                    patient.setMobile(item.getMobile());
                    patient.setAddress(item.getAddress());
                    Intent data = new Intent();
                    data.putExtra("selectdata", patient);
                    setResult(RESULT_OK, data);
                    finish();
                }
            });
        } else {
            orgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Returns the code and name as two string extras rather than the row object.
                    FindExceptOrgCodeBean.ListBean item = orgAdapter.getData().get(position);
                    Intent data = new Intent();
                    data.putExtra("orgCode", item.getOrgCode());
                    data.putExtra("orgName", item.getOrgName());
                    setResult(RESULT_OK, data);
                    finish();
                }
            });
        }
    }

    void load() {
        if (mode == MODE_PATIENT) {
            presenter.getPatientList(searchText, pageIndex, PAGE_SIZE, new SubscriberNetWork<UserExtendInfoRecBean>() {
                @Override
                public void showNetResult(UserExtendInfoRecBean bean) {
                    show(patientAdapter, bean.getList());
                }

                @Override
                public void showErrorInfo(String errorInfo) {
                    failed(errorInfo);
                }
            });
        } else {
            // applyType 0 sends false and any other value sends true, which picks the organisation
            // list.
            presenter.getOrgList(applyType != 0, searchText, pageIndex, PAGE_SIZE, new SubscriberNetWork<FindExceptOrgCodeBean>() {
                @Override
                public void showNetResult(FindExceptOrgCodeBean bean) {
                    show(orgAdapter, bean.getList());
                }

                @Override
                public void showErrorInfo(String errorInfo) {
                    failed(errorInfo);
                }
            });
        }
    }

    /** Page 1 replaces the rows, later pages add to them; a short page ends loading more. */
    <T> void show(BaseQuickAdapter<T, ?> adapter, List<T> list) {
        // Both spinners are stopped, whichever gesture started the load. A null list counts as
        // empty, so a null first page clears the rows and shows the no-data layout.
        easyRefreshLayout.refreshComplete();
        easyRefreshLayout.loadMoreComplete();
        if (list == null) {
            list = new ArrayList<>();
        }
        if (pageIndex == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // If PAGE_SIZE were 10, a page of 7 rows would set NONE and end load-more. A full page of
        // 10 keeps COMMON_MODEL and moves pageIndex from 1 to 2. When the last page is exactly
        // full, one more request is made, and it returns fewer rows.
        easyRefreshLayout.setLoadMoreModel(list.size() < PAGE_SIZE ? LoadModel.NONE : LoadModel.COMMON_MODEL);
        pageIndex++;
        // This is judged on all rows held, not just this page, so an empty later page keeps the
        // list visible.
        nodataLy.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * pageIndex is left unchanged, so the next load-more or retry asks for the same page again,
     * and the rows already shown stay.
     */
    void failed(String errorInfo) {
        easyRefreshLayout.refreshComplete();
        easyRefreshLayout.loadMoreComplete();
        ToastCenterUtils.toastCentershow(this, errorInfo);
    }
}

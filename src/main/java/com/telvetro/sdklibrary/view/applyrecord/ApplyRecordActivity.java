/*
 * Shows the doctor's exam requests as a pull-to-refresh, load-more list. onCreate runs init,
 * initView, initData and initListener in that order; initData and a pull-down both call reload,
 * which restarts at page 1, while load-more advances mPageNum. getList asks ConsultCtrl for one
 * page, and its callbacks share mDataList, mPageNum and hasNoMoreData with the listeners; show
 * then hands the list to the adapter, toggles the empty view and stops the spinners. Tapping a row
 * opens its detail screen.
 */
package com.telvetro.sdklibrary.view.applyrecord;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvetro.sdklibrary.IntentUtil;
import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.base.BaseAppCompatActivity;
import com.telvetro.sdklibrary.common.BaseApiCallback;
import com.telvetro.sdklibrary.common.ConsultCtrl;
import com.telvetro.sdklibrary.constant.SConstant;
import com.telvetro.sdklibrary.model.CheckDetailOutModel;
import com.telvetro.sdklibrary.model.CommonOutPageModel;
import com.telvetro.sdklibrary.utils.FastJsonUtil;
import com.telvetro.sdklibrary.utils.StringUtils;
import com.telvetro.sdklibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请记录: the exam requests the doctor made (getListByCnopStaffId), page by page; a row opens
 * the request's detail (IntentUtil.medicalDetailsVCWithPresId).
 */
public class ApplyRecordActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * Sent to the server as text, and parsed to an int to tell a short, last page from a full one.
     */
    private static final String PAGE_SIZE = "10";

    private View mCommonBack;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTv_noData;
    private RecordAdapter mAdapter;
    /**
     * The adapter is built on this same list; a page 1 answer replaces its contents, later pages
     * append.
     */
    private final List<CheckDetailOutModel> mDataList = new ArrayList<>();
    private int mPageNum = 1;
    /**
     * Set when the last answer was short, empty or failed; only reload clears it.
     */
    private boolean hasNoMoreData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_reservation);
        // initView must come before initData and initListener, because reload's callbacks and the
        // listeners use mAdapter and the views it sets up.
        init();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        setImmerseLayout();
        setBottomBar();
        mCommonBack = findViewById(R.id.common_back);
        TextView mTitle = findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("申请记录");
        mRefreshLayout = findViewById(R.id.lay_refleshlayout);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecordAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mTv_noData = findViewById(R.id.tv_noData);
    }

    @Override
    protected void initData() {
        reload();
    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reload();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasNoMoreData) {
                    // Nothing left to fetch, so the load-more spinner is stopped at once.
                    closeLoading();
                } else {
                    // The page is advanced before the request; if it fails, hasNoMoreData blocks
                    // further load-more until a refresh resets the page to 1.
                    mPageNum++;
                    getList();
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckDetailOutModel model = (CheckDetailOutModel) adapter.getItem(position);
                if (model != null) {
                    IntentUtil.medicalDetailsVCWithPresId(ApplyRecordActivity.this, model.getPresId(), model.getOrgCode());
                }
            }
        });
    }

    private void reload() {
        mPageNum = 1;
        hasNoMoreData = false;
        getList();
    }

    private void getList() {
        showProgressDialog();
        ConsultCtrl.getListByCnopStaffId("", "", "", "", String.valueOf(mPageNum), PAGE_SIZE, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data, String msg, String code) {
                CommonOutPageModel page = FastJsonUtil.getObject(data, CommonOutPageModel.class);
                // Two parses: the page's list field holds the rows as JSON text; a missing page,
                // an empty list or unparseable text all give null rows.
                List<CheckDetailOutModel> rows = page == null || StringUtils.isEmpty(page.getList()) ? null
                        : FastJsonUtil.getListObjects(page.getList(), CheckDetailOutModel.class);
                if (mPageNum == 1) {
                    mDataList.clear();
                }
                if (rows != null) {
                    mDataList.addAll(rows);
                }
                // With 10 per page, 10 rows means another page may follow, while 7 rows or none
                // ends paging; a last page of exactly 10 costs one more request that comes back
                // short.
                hasNoMoreData = rows == null || rows.size() < Integer.parseInt(PAGE_SIZE);
                show();
            }

            @Override
            protected void onAPIFailure(String data, String msg, String code) {
                // Rows already loaded stay and are shown again; only paging stops.
                hasNoMoreData = true;
                show();
                ToastUtil.showMessage(msg, SConstant.LongToastTime);
            }
        });
    }

    private void show() {
        mAdapter.setNewData(mDataList);
        mRecyclerView.setVisibility(mDataList.isEmpty() ? View.GONE : View.VISIBLE);
        mTv_noData.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
        // Every answer ends here, closing the progress dialog and whichever of refresh or
        // load-more is running.
        closeLoading();
    }

    private void closeLoading() {
        dismissProgressDialog();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_back) {
            onBackPressed();
        }
    }

    /** One row per request: patient and payment state (payFlag 1 未支付, 2 已支付). */
    static class RecordAdapter extends BaseQuickAdapter<CheckDetailOutModel, BaseViewHolder> {
        RecordAdapter(List<CheckDetailOutModel> data) {
            super(R.layout.sdk_item_apply_record, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckDetailOutModel item) {
            // Any payFlag other than 1 or 2 leaves the status blank.
            helper.setText(R.id.tv_patientName, StringUtils.processNullStr(item.getPatientName()))
                    .setText(R.id.tv_status, item.getPayFlag() == 2 ? "已支付" : item.getPayFlag() == 1 ? "未支付" : "");
        }
    }
}

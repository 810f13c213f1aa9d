/*
 * Lists the doctor's reservations with pull-to-refresh and load-more paging driven by mPageNum and
 * hasNoMoreData: reload restarts at page 1, load-more advances the page, and getReservation's
 * callbacks fill mDataList, which the adapter holds directly. Row buttons reach
 * itemClickInterface: a paid row opens its voucher page, an unpaid one a PayQrCodeDialog with the
 * time left of a five-minute window counted from createTime, and cancel asks for confirmation,
 * calls CancelReservation and reloads from page 1 on success. onCreate runs initView before
 * initData and initListener, since both use the adapter and views it sets up.
 */
package com.telvetro.sdklibrary.view.appointment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvetro.sdklibrary.IntentUtil;
import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.adapter.appointment.AllReserAdapter;
import com.telvetro.sdklibrary.base.BaseAppCompatActivity;
import com.telvetro.sdklibrary.common.BaseApiCallback;
import com.telvetro.sdklibrary.common.ConsultCtrl;
import com.telvetro.sdklibrary.constant.SConstant;
import com.telvetro.sdklibrary.constant.SType;
import com.telvetro.sdklibrary.model.CommonOutPageModel;
import com.telvetro.sdklibrary.model.appointment.ReservationListModel;
import com.telvetro.sdklibrary.utils.DateUtils;
import com.telvetro.sdklibrary.utils.FastJsonUtil;
import com.telvetro.sdklibrary.utils.StringUtils;
import com.telvetro.sdklibrary.utils.ToastUtil;
import com.telvetro.sdklibrary.widget.CustomDialog;
import com.telvetro.sdklibrary.widget.PayQrCodeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约 of the receiving organisations other than the one with its own record screen: the
 * doctor's reservations page by page (AllReserAdapter); a paid one opens its voucher, an unpaid
 * one its payment QR code while the five minutes to pay last; any can be cancelled.
 */
public class MyReservationActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * Passed as text to the API and parsed to an int to detect the last page.
     */
    private static final String PAGE_SIZE = "10";

    private View mCommonBack;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTv_noData;
    private AllReserAdapter mAdapter;
    /**
     * Owned here and shared with AllReserAdapter; a page 1 answer replaces its rows, later pages
     * append.
     */
    private final List<ReservationListModel> mDataList = new ArrayList<>();
    private int mPageNum = 1;
    private boolean hasNoMoreData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_reservation);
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
        mTitle.setText("我的预约");
        mRefreshLayout = findViewById(R.id.lay_refleshlayout);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // itemClickInterface is an instance field initialiser, so it is already set when onCreate
        // reaches this line.
        mAdapter = new AllReserAdapter(this, mDataList, itemClickInterface);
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
                    // No request is made; the load-more spinner just stops.
                    closeLoading();
                } else {
                    // Advanced before the request; a failure sets hasNoMoreData, so the page only
                    // returns to 1 on refresh.
                    mPageNum++;
                    getReservation();
                }
            }
        });
    }

    private void reload() {
        mPageNum = 1;
        hasNoMoreData = false;
        getReservation();
    }

    private final AllReserAdapter.ItemClickInterface itemClickInterface = new AllReserAdapter.ItemClickInterface() {
        @Override
        public void onItemClick_pay(ReservationListModel data, int pos, long nowTime) {
            // payStatus 1 counts as paid; every other value is handled as unpaid.
            if (data.getPayStatus() == 1) {
                IntentUtil.WebActivity(MyReservationActivity.this, IntentUtil.reservationVoucher("2", data.getId()), true);
            } else {
                // Time left is 300000 ms minus the time since createTime: a reservation created 3
                // minutes ago gives 120000 ms for the dialog; a missing or unparseable createTime
                // makes the difference 0, so the full five minutes are offered.
                long time = 1000 * 60 * 5 - DateUtils.getDiffMillSeconds(data.getCreateTime(), DateUtils.DEFAULT_DATE_FORMAT);
                if (time > 0) {
                    showQrCode(data.getId(), time);
                } else {
                    // At 0 or less the window is over and only a toast is shown.
                    ToastUtil.showMessage("已超时");
                }
            }
        }

        @Override
        public void onItemClick_cancel(final ReservationListModel data, int pos) {
            final CustomDialog customDialog = new CustomDialog(MyReservationActivity.this, "取消预约", "是否确定取消预约", "取消预约", "关闭", false, false);
            customDialog.show();
            customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    ConsultCtrl.CancelReservation(data.getId(), new BaseApiCallback() {
                        @Override
                        protected void onAPISuccess(String d, String msg, String code) {
                            ToastUtil.showMessage("已取消");
                            // Reloading from page 1 drops the paged rows so the list reflects the
                            // server after the cancel.
                            reload();
                        }

                        @Override
                        protected void onAPIFailure(String d, String msg, String code) {
                            ToastUtil.showMessage("操作失败：" + msg);
                        }
                    });
                    // The dialog closes right away, without waiting for the cancel answer.
                    customDialog.dismiss();
                }

                @Override
                public void doCancel() {
                    customDialog.dismiss();
                }
            });
        }
    };

    private void showQrCode(final String reservationId, long surplusTime) {
        final PayQrCodeDialog dialog = new PayQrCodeDialog(this, "", reservationId, surplusTime, 0);
        dialog.show();
        // Taps outside the dialog do not close it; doClose does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClicklistener(new PayQrCodeDialog.ClickListenerInterface() {
            @Override
            public void doClose() {
                dialog.dismiss();
            }

            @Override
            public void doReplacePay() {
                // Opens the payment page for this reservation while the QR dialog stays open.
                IntentUtil.WebActivity(MyReservationActivity.this, IntentUtil.web_pay(SType.RESERVATION_PAYMENT_ORDER, reservationId), true);
            }
        });
    }

    private void getReservation() {
        showProgressDialog();
        ConsultCtrl.getReservation("", "", "", "", String.valueOf(mPageNum), PAGE_SIZE, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data, String msg, String code) {
                CommonOutPageModel page = FastJsonUtil.getObject(data, CommonOutPageModel.class);
                // The page's list field is JSON text parsed a second time; a missing page, an
                // empty list or bad text gives null rows.
                List<ReservationListModel> rows = page == null || StringUtils.isEmpty(page.getList()) ? null
                        : FastJsonUtil.getListObjects(page.getList(), ReservationListModel.class);
                if (mPageNum == 1) {
                    mDataList.clear();
                }
                if (rows != null) {
                    mDataList.addAll(rows);
                }
                // Fewer than 10 rows, or none, marks the last page; exactly 10 allows one more
                // load-more.
                hasNoMoreData = rows == null || rows.size() < Integer.parseInt(PAGE_SIZE);
                show();
            }

            @Override
            protected void onAPIFailure(String data, String msg, String code) {
                // Loaded rows stay on screen; paging stops until the next refresh.
                hasNoMoreData = true;
                show();
                ToastUtil.showMessage(msg, SConstant.LongToastTime);
            }
        });
    }

    private void show() {
        // notifyDataSetChanged suffices because the adapter was constructed on mDataList itself.
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setVisibility(mDataList.isEmpty() ? View.GONE : View.VISIBLE);
        mTv_noData.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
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
}

/*
 * Lists the user's appointment records page by page in a pull-to-refresh list. getReservation
 * fetches one page and hands the result to showReservations or setNoDataView, which decide whether
 * more pages exist and then end the progress dialog and refresh animations through closeLoading.
 * mPageNum, hasNoMoreData and mDataList are shared by the refresh, load-more and cancel paths:
 * refresh and a successful cancel reset them to page 1 and reload, while load-more advances the
 * page only while more data is expected. Child clicks on a row either open a printable voucher
 * page or ask to cancel the appointment.
 */
package com.telvetro.sdklibrary.view.appointment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvetro.sdklibrary.IntentUtil;
import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.adapter.appointment.AllReserAdapter;
import com.telvetro.sdklibrary.adapter.appointment.AllReservationListAdapter;
import com.telvetro.sdklibrary.base.BaseAppCompatActivity;
import com.telvetro.sdklibrary.common.BaseApiCallback;
import com.telvetro.sdklibrary.common.ConsultCtrl;
import com.telvetro.sdklibrary.constant.SConstant;
import com.telvetro.sdklibrary.constant.SType;
import com.telvetro.sdklibrary.model.CommonOutPageModel;
import com.telvetro.sdklibrary.model.appointment.ReservationListModel;
import com.telvetro.sdklibrary.utils.DateUtils;
import com.telvetro.sdklibrary.utils.FastJsonUtil;
import com.telvetro.sdklibrary.utils.LogUtil;
import com.telvetro.sdklibrary.utils.StringUtils;
import com.telvetro.sdklibrary.utils.ToastUtil;
import com.telvetro.sdklibrary.widget.CustomDialog;
import com.telvetro.sdklibrary.widget.PayQrCodeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：预约-预约记录(全部预约)
 */
public class ReservationRecordActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ReservationRecordActivity";
    private View mCommonBack;
    /**
     * 1-based page index sent to the server; it also tells showReservations whether to replace or
     * append and setNoDataView which empty state to show.
     */
    private int mPageNum = 1;
    /**
     * Kept as a string because the request takes it as one; it is parsed back to an int to compare
     * with the size of each returned page.
     */
    private String mPageSize = "10";
    /**
     * Set once a page comes back shorter than mPageSize or empty; while true, pull-up only stops
     * the loading footer and sends no request.
     */
    private boolean hasNoMoreData;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private AllReservationListAdapter mAdapter;
    private TextView mTv_noData;

    /**
     * Backing list shown by the adapter; showReservations may replace this reference with the
     * first page's parsed list, so it is handed to the adapter again after each load.
     */
    private List<ReservationListModel> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_reservation);
        init();
        initView();
        initData();
        // Must follow initView, since it attaches listeners to the views and the adapter that
        // initView creates.
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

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
        LinearLayoutManager mLLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLLayoutManager);
        mAdapter = new AllReservationListAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        mTv_noData = findViewById(R.id.tv_noData);
    }

    @Override
    protected void initData() {
        // Starts from a clean first page so showReservations replaces rather than appends.
        mPageNum = 1;
        hasNoMoreData = false;
        mDataList.clear();
        getReservation(mPageNum, mPageSize);
    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogUtil.e("--- ReservationRecordActivity --  下拉刷新 ---");
                // Paging is reset before reloading; notifying right after clear removes the old
                // rows at once instead of leaving them until the response arrives.
                mPageNum = 1;
                hasNoMoreData = false;
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
                getReservation(mPageNum, mPageSize);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LogUtil.e("--- ReservationRecordActivity -- 上拉加载更多 ---");
                // closeLoading still runs so the load-more footer stops even though nothing is
                // fetched.
                if (hasNoMoreData) {
                    closeLoading();
                } else {//加载更多订单
                    // The page number advances before the request; an empty or failed result
                    // leaves it advanced and marks no more data.
                    mPageNum = mPageNum + 1;
                    getReservation(mPageNum, mPageSize);
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks whose position has no item are ignored.
                if (adapter != null && adapter.getItem(position) != null) {
                    final ReservationListModel model = (ReservationListModel) adapter.getItem(position);
                    if (model != null) {
                        // Any child view other than the print view is treated as a cancel request.
                        if (view.getId() == R.id.tv_print) {//打印
                            //预约凭证打印
                            String url = IntentUtil.reservationVoucher("2", model.getId());
                            // The voucher address is built from the record id and opened through
                            // IntentUtil.WebActivity.
                            IntentUtil.WebActivity(ReservationRecordActivity.this, url, true);
                        } else { //取消预约
                            String content = "是否确定取消预约";
                            final CustomDialog customDialog = new CustomDialog(ReservationRecordActivity.this, "取消预约", content, "取消预约", "关闭", false, false);
                            customDialog.show();
                            // The confirmation cannot be dismissed by back or an outside touch, so
                            // the user must pick one of its two buttons.
                            customDialog.setCancelable(false);
                            customDialog.setCanceledOnTouchOutside(false);
                            customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                                @Override
                                public void doConfirm() {
                                    // The cancel request is sent, then the confirmation is
                                    // dismissed at once without waiting for the reply; the
                                    // callbacks below react to the server's answer.
                                    ConsultCtrl.CancelReservation(model.getId(), new BaseApiCallback() {
                                        @Override
                                        protected void onAPISuccess(String data, String msg, String code) {
                                            ToastUtil.showMessage("已取消");
                                            // On success the whole list is reloaded from page 1,
                                            // so the cancelled record's new state comes from the
                                            // server rather than being patched locally.
                                            mDataList.clear();
                                            mAdapter.notifyDataSetChanged();
                                            mPageNum = 1;
                                            hasNoMoreData = false;
                                            getReservation(mPageNum, mPageSize);
                                        }

                                        @Override
                                        protected void onAPIFailure(String data, String msg, String code) {
                                            // Code -100 gets a blocking dialog carrying the
                                            // server's message with a single button; every other
                                            // failure code only shows a toast.
                                            if ("-100".equals(code)) {
                                                final CustomDialog customDialog = new CustomDialog(ReservationRecordActivity.this, "取消预约", msg, "我知道了", false, false);
                                                customDialog.show();
                                                customDialog.setCancelable(false);
                                                customDialog.setCanceledOnTouchOutside(false);
                                                customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                                                    @Override
                                                    public void doConfirm() {
                                                        customDialog.dismiss();
                                                    }

                                                    @Override
                                                    public void doCancel() {
                                                        customDialog.dismiss();
                                                    }
                                                });
                                            } else {
                                                ToastUtil.showMessage("操作失败：" + msg);
                                            }
                                        }
                                    });
                                    // Runs right after the request is sent, not inside its
                                    // callbacks, so the dialog closes whatever the outcome.
                                    customDialog.dismiss();
                                }

                                @Override
                                public void doCancel() {
                                    customDialog.dismiss();
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    private AllReserAdapter.ItemClickInterface itemClickInterface = new AllReserAdapter.ItemClickInterface() {
        @Override
        public void onItemClick_pay(ReservationListModel data, int pos, long nowTime) {
            if (data != null) {
                if (data.getPayStatus() == 1) {// 查看预约单详情
                    String url = IntentUtil.reservationVoucher("2", data.getId());
                    IntentUtil.WebActivity(ReservationRecordActivity.this, url, true);
                } else {
                    long time = 1000 * 60 * 5 - DateUtils.getDiffMillSeconds(data.getCreateTime(), DateUtils.DEFAULT_DATE_FORMAT);
                    if (time > 0) {//是否显示二维码界面
                        showQrCode(data.getId(), time, 0);
                    } else {
                        ToastUtil.showMessage("已超时");
                    }
                }
            }
        }

        @Override
        public void onItemClick_cancel(final ReservationListModel data, int pos) {
            if (data != null) {
                String content = "是否确定取消预约";
                final CustomDialog customDialog = new CustomDialog(ReservationRecordActivity.this, "取消预约", content, "取消预约", "关闭", false, false);
                customDialog.show();
                customDialog.setCancelable(false);
                customDialog.setCanceledOnTouchOutside(false);
                customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        ConsultCtrl.CancelReservation(data.getId(), new BaseApiCallback() {
                            @Override
                            protected void onAPISuccess(String data, String msg, String code) {
                                ToastUtil.showMessage("已取消");
                                mDataList.clear();
                                mPageNum = 1;
                                hasNoMoreData = false;
                                getReservation(mPageNum, mPageSize);
                            }

                            @Override
                            protected void onAPIFailure(String data, String msg, String code) {
                                if ("-100".equals(code)) {
                                    final CustomDialog customDialog = new CustomDialog(ReservationRecordActivity.this, "取消预约", msg, "我知道了", false, false);
                                    customDialog.show();
                                    customDialog.setCancelable(false);
                                    customDialog.setCanceledOnTouchOutside(false);
                                    customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                                        @Override
                                        public void doConfirm() {
                                            customDialog.dismiss();
                                        }

                                        @Override
                                        public void doCancel() {
                                            customDialog.dismiss();
                                        }
                                    });
                                } else {
                                    ToastUtil.showMessage("操作失败：" + msg);
                                }
                            }
                        });
                        customDialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        customDialog.dismiss();
                    }
                });
            }
        }
    };

    /**
     * Shows the payment QR dialog for a reservation with surplusTime left; back cancels it but an
     * outside touch does not. Its replace-pay button opens the web payment page with the
     * visit-payment order type when type is 1 and the reservation-payment type otherwise, so type
     * 0 keeps RESERVATION_PAYMENT_ORDER; its close button only dismisses the dialog.
     */
    private void showQrCode(String reservationId, long surplusTime, int type) {
        PayQrCodeDialog payQrCodeDialog = new PayQrCodeDialog(this, "", reservationId, surplusTime, type);
        payQrCodeDialog.show();
        payQrCodeDialog.setCancelable(true);
        payQrCodeDialog.setCanceledOnTouchOutside(false);
        payQrCodeDialog.setClicklistener(new PayQrCodeDialog.ClickListenerInterface() {
            @Override
            public void doReplacePay() {
                String url = IntentUtil.web_pay(SType.RESERVATION_PAYMENT_ORDER, reservationId);
                if (1 == type) {
                    url = IntentUtil.web_pay(SType.VISIT_PAYMENT_ORDER, reservationId);
                }
                IntentUtil.WebActivity(ReservationRecordActivity.this, url, true);
            }

            @Override
            public void doClose() {
                payQrCodeDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Any open soft keyboard is hidden before the default back handling closes the screen.
        hideKeyboard(this);
        super.onBackPressed();
    }

    /**
     * 获取预约记录接口(门诊预约)
     *
     * @param pageIndex
     * @param pageSize
     */
    public void getReservation(int pageIndex, String pageSize) {
        // Every outcome ends in showReservations or setNoDataView. Both call closeLoading, which
        // removes this progress dialog.
        showProgressDialog();
        // The four leading filters are left empty and the page index is sent as a string, paired
        // with the string page size.
        ConsultCtrl.getReservation("", "", "", "", String.valueOf(pageIndex), pageSize, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data, String msg, String code) {
                LogUtil.e("--- ReservationRecordActivity -- 获取预约记录(门诊预约) 成功,data ---" + data);
                CommonOutPageModel pageModel = FastJsonUtil.getObject(data, CommonOutPageModel.class);
                // A missing page model or an empty list field counts as no data, as does a list
                // that parses to null or zero records.
                if (pageModel != null && !StringUtils.isEmpty(pageModel.getList())) {
                    List<ReservationListModel> reservations = FastJsonUtil.getListObjects(pageModel.getList(), ReservationListModel.class);
                    if (reservations != null && reservations.size() > 0) {
                        showReservations(reservations);
                    } else {
                        setNoDataView();
                    }
                } else {
                    setNoDataView();
                }
            }

            @Override
            protected void onAPIFailure(String data, String msg, String code) {
                LogUtil.e("--- ReservationRecordActivity -- 失败,data ---" + msg);
                // Failure reuses the empty-data path, which also ends the loading state and stops
                // further load-more requests.
                setNoDataView();
                ToastUtil.showMessage(msg, SConstant.LongToastTime);
            }
        });
    }

    // 设置数据
    private void showReservations(List<ReservationListModel> dataList) {
        // A non-empty page always shows the list and hides the empty text.
        mRecyclerView.setVisibility(View.VISIBLE);
        mTv_noData.setVisibility(View.GONE);
        // Later pages append; page 1 replaces the whole list.
        if (mPageNum > 1) {
            // A page shorter than the page size is the last one: with size 10, 7 records set
            // hasNoMoreData, while exactly 10 leave it false so the next pull-up asks for another
            // page.
            if (Integer.valueOf(mPageSize) > dataList.size()) {
                hasNoMoreData = true;
            } else {
                hasNoMoreData = false;
            }
            mDataList.addAll(dataList);
        } else {
            // The parsed list itself becomes the backing list, dropping whatever the previous
            // reference held.
            mDataList = dataList;
            if (Integer.valueOf(mPageSize) > dataList.size()) {
                hasNoMoreData = true;
            } else {
                hasNoMoreData = false;
            }
        }
        // Points the adapter at mDataList again, needed because page 1 may have swapped the
        // reference.
        mAdapter.setNewData(mDataList);
        mAdapter.notifyDataSetChanged();
        closeLoading();
    }

    //设置数据为空
    private void setNoDataView() {
        // On page 1 nothing has been loaded, so the empty text replaces the list; on later pages
        // the rows already loaded stay visible.
        if (mPageNum == 1) {
            mRecyclerView.setVisibility(View.GONE);
            mTv_noData.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mTv_noData.setVisibility(View.GONE);
        }
        // Set in both cases so further pull-ups end at once without a request.
        hasNoMoreData = true;
        closeLoading();
    }

    /**
     * Ends the progress dialog and both the refresh and load-more animations, whichever one is
     * running, so every load path can finish with a single call.
     */
    public void closeLoading() {
        dismissProgressDialog();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}

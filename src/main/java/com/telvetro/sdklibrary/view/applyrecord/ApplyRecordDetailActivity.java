/*
 * Screen for one medical-technology application that loads its detail by application id and lets
 * the patient book, cancel, pay or open related web pages. The detail request fills two lists:
 * inspection items in the main list, and exam items in a header view placed above them in the same
 * list. The request also chooses between the unpaid and paid button areas. A successful load
 * stores the detail model, which every action button except back needs. Payment either opens a
 * mini program or shows a QR-code dialog, and the outcome comes back as a sticky EventBus event
 * that closes the screen on success.
 */
package com.telvetro.sdklibrary.view.applyrecord;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvetro.sdklibrary.IntentUtil;
import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.adapter.ApplyCheckListAdapter;
import com.telvetro.sdklibrary.adapter.ApplyJianyanListAdapter;
import com.telvetro.sdklibrary.base.BaseAppCompatActivity;
import com.telvetro.sdklibrary.common.ApiRequest;
import com.telvetro.sdklibrary.common.BaseApiCallback;
import com.telvetro.sdklibrary.common.ConsultCtrl;
import com.telvetro.sdklibrary.common.LocalCtrl;
import com.telvetro.sdklibrary.common.WebCtrl;
import com.telvetro.sdklibrary.common.config.CommonMethod;
import com.telvetro.sdklibrary.constant.SConstant;
import com.telvetro.sdklibrary.constant.SType;
import com.telvetro.sdklibrary.event.PayResultEvent;
import com.telvetro.sdklibrary.model.CheckDetailOutModel;
import com.telvetro.sdklibrary.model.CheckListModel;
import com.telvetro.sdklibrary.model.CreateHelpModel;
import com.telvetro.sdklibrary.model.im.SmallProgramInnerModel;
import com.telvetro.sdklibrary.utils.FastJsonUtil;
import com.telvetro.sdklibrary.utils.LogUtil;
import com.telvetro.sdklibrary.utils.StringUtils;
import com.telvetro.sdklibrary.utils.ToastUtil;
import com.telvetro.sdklibrary.widget.CustomDialog;
import com.telvetro.sdklibrary.widget.PayQrCodeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 医技申请单详情
 */
public class ApplyRecordDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {
    //检查
    private RecyclerView mRecyclerView_check;
    private ApplyCheckListAdapter mApplyCheckAdapter;
    /**
     * Starts empty so the adapter built in initView has a list to show. A load with a non-empty
     * exam list replaces it with a new list object and passes that to the adapter.
     */
    private List<CheckListModel> mCheckDataList=new ArrayList<>();
    //检验
    private RecyclerView mRecyclerView_jianyan;
    /**
     * Also hosts the header view holding the exam list, so both lists scroll together in one
     * RecyclerView.
     */
    private ApplyJianyanListAdapter mApplyJianyanAdapter;
    private List<CheckListModel> mJianyanDataList=new ArrayList<>();

    private View mCommonBack;
    private View mLay_toPay;
    private View mLay_hasPayView;
    private TextView mTv_toPrint;
    private TextView mTv_lookReport;
    /**
     * Stays null until a detail response parses, so onClick ignores pay, voucher and report taps
     * until then.
     */
    private CheckDetailOutModel mCheckDetailOutModel;
    /**
     * Ends up holding the extra read in initData, because initData runs after init and overwrites
     * this field.
     */
    private String mPresId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_record_detail);
        init();
        initView();
        initData();
        initListener();
        // Registration must come after the views exist, because a sticky PayResultEvent posted
        // earlier is delivered as soon as this registers.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void init() {
        mPresId = getIntent().getStringExtra("Key_presId");
    }

    @Override
    protected void initView() {
        setImmerseLayout();
        setBottomBar();
        mCommonBack = findViewById(R.id.common_back);
        TextView mTitle = findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("详情");
        mLay_toPay = findViewById(R.id.lay_toPay);
        mTv_toPrint = findViewById(R.id.tv_toPrint);
        mTv_lookReport = findViewById(R.id.tv_lookReport);
        mLay_hasPayView = findViewById(R.id.lay_hasPayView);
        View mLay_noticeContent = findViewById(R.id.lay_noticeContent);

        //检验
        mRecyclerView_jianyan = findViewById(R.id.recyclerView_jianyan);
        mRecyclerView_jianyan.setLayoutManager(new LinearLayoutManager(this));
        // The inspection adapter gets no click callback; only the exam adapter reacts to item
        // taps.
        mApplyJianyanAdapter = new ApplyJianyanListAdapter(this,mJianyanDataList, null);
        mRecyclerView_jianyan.setAdapter(mApplyJianyanAdapter);

        LayoutInflater mLayoutInflater = LayoutInflater.from(this);
        // Inflated without a parent and then added as a header of the inspection adapter at the
        // end of initView, so it is not part of the activity layout.
        View mHeadView=mLayoutInflater.inflate(R.layout.lay_head_checkdetail,null);
        //检查
        mRecyclerView_check = (RecyclerView)mHeadView.findViewById(R.id.recyclerView_check);
        // When the two org codes are equal (the branch the code labels 外围), the notice block is
        // hidden; otherwise it is shown.
        if (SConstant.orgCodeByHDFS.equals(SConstant.parentOrgCode)){
            //外围
            mLay_noticeContent.setVisibility(View.GONE);
        }else {
            mLay_noticeContent.setVisibility(View.VISIBLE);
        }
        mRecyclerView_check.setLayoutManager(new LinearLayoutManager(this));
        mApplyCheckAdapter = new ApplyCheckListAdapter(this,mCheckDataList, mItemClickInterface);
        mRecyclerView_check.setAdapter(mApplyCheckAdapter);

        mApplyJianyanAdapter.addHeaderView(mHeadView);
    }

    @Override
    protected void initData() {
        // Only a non-empty id, by StringUtils' empty test, starts a load; otherwise the lists stay
        // empty and both pay areas keep their layout defaults.
        mPresId=getIntent().getStringExtra("Key_PresId");
        //申请单Id获取
        if (!StringUtils.isEmptyWithNullStr(mPresId))
            getAllPresByPresId(mPresId);

    }

    /**
     * Cleared only inside the detail callbacks, so the onResume that follows onCreate does not
     * fire a second request. A resume before the first response arrives also skips the refresh.
     */
    private boolean isFirstLoad = true;

    // 重写onResume方法
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads when returning from the web pages opened here, such as booking, cancelling or
        // paying, so the pay state and lists stay current.
        if (!isFirstLoad) {//首次加载之后返回页面时刷新
            if (!StringUtils.isEmptyWithNullStr(mPresId))
                getAllPresByPresId(mPresId);
        }
    }

    /**
     * 申请单Id获取医技申请单详情
     *
     * @param presId 申请单Id
     */
    public void getAllPresByPresId(String presId) {
        // Called on first load, on resume, and after a successful cancel. Each call rebuilds the
        // pay areas and lists from the newest response.
        LocalCtrl.getAllPresByPresId(presId, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data, String msg, String code) {
                LogUtil.e("ApplyRecordDetailActivity 获取医技申请详情--成功,data = " + data);
                // A response that does not parse leaves the model null, so the screen keeps its
                // previous state but isFirstLoad is still cleared.
                mCheckDetailOutModel = FastJsonUtil.getObject(data, CheckDetailOutModel.class);
                if (mCheckDetailOutModel != null) {
                    // Example: payFlag 2 hides the pay button and shows the paid area with voucher
                    // and report. Any value other than 1 or 2 hides both areas.
                    int mPayFlag = mCheckDetailOutModel.getPayFlag();//1未支付，2已支付
                    if (1 == mPayFlag) {//未支付
                        mLay_toPay.setVisibility(View.VISIBLE);
                        mLay_hasPayView.setVisibility(View.GONE);
                    } else if (2 == mPayFlag) {//已支付
                        mLay_toPay.setVisibility(View.GONE);
                        mLay_hasPayView.setVisibility(View.VISIBLE);
                    } else {
                        mLay_toPay.setVisibility(View.GONE);
                        mLay_hasPayView.setVisibility(View.GONE);
                    }
                    //检验
                    if (!StringUtils.isEmptyWithNullStr(mCheckDetailOutModel.getCheckList())) {
                        mJianyanDataList = FastJsonUtil.getListObjects(mCheckDetailOutModel.getCheckList(), CheckListModel.class);
                        mApplyJianyanAdapter.setDataList(mJianyanDataList);
                        mApplyJianyanAdapter.notifyDataSetChanged();
                    }
                    //检查（科室检查、检查）
                    if (!StringUtils.isEmptyWithNullStr(mCheckDetailOutModel.getExamList())) {
                        mCheckDataList = FastJsonUtil.getListObjects(mCheckDetailOutModel.getExamList(), CheckListModel.class);
                        // The exam adapter also receives the detail's orgCode along with the
                        // items.
                        mApplyCheckAdapter.setDataList(mCheckDataList,mCheckDetailOutModel.getOrgCode());
                        mApplyCheckAdapter.notifyDataSetChanged();
                    }
                }
                isFirstLoad = false;
            }

            @Override
            protected void onAPIFailure(String data, String msg, String code) {
                LogUtil.e("ApplyRecordDetailActivity 获取医技申请详情 失败！" + msg);
                ToastUtil.showMessage(msg, SConstant.LongToastTime);
                // Cleared on failure as well, so later resumes still retry the request.
                isFirstLoad = false;
            }
        });
    }

    //取消预约弹窗
    public void hintCancelDialog(String presId){
        String content="是否确定取消预约";
        // Dialog with title, message, confirm text "取消预约" and dismiss text "关闭"; back and outside
        // taps are disabled right after show.
        CustomDialog customDialog = new CustomDialog(this,"取消预约", content, "取消预约", "关闭", false, false);
        customDialog.show();
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                //取消预约
                ConsultCtrl.cancelAppoint(presId, new BaseApiCallback() {
                    @Override
                    protected void onAPISuccess(String data, String msg, String code) {
                        ToastUtil.showMessage("操作成功");
                        // On success the whole detail is fetched again, so the cancelled exam's
                        // buttons reflect the server state.
                        if (!StringUtils.isEmptyWithNullStr(mPresId))
                            getAllPresByPresId(mPresId);
                    }

                    @Override
                    protected void onAPIFailure(String data, String msg, String code) {
                        // A -100 code shows the server message in a one-button dialog; any other
                        // code only shows a toast. That local dialog shadows the outer one, so its
                        // listener closes only itself.
                        if ("-100".equals(code)) {
                            CustomDialog customDialog = new CustomDialog(ApplyRecordDetailActivity.this, "取消预约", msg, "我知道了", false, false);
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
                // Runs right after the request is sent, not after the response, so the confirm
                // dialog closes while the cancel is still in progress.
                customDialog.dismiss();
            }
            @Override
            public void doCancel() {
                customDialog.dismiss();
            }
        });
    }

    //列表项点击回调
    private ApplyCheckListAdapter.ItemClickInterface mItemClickInterface=new ApplyCheckListAdapter.ItemClickInterface() {
        // Receives taps from the exam list only. A clickType other than 1, 2 or 3 does nothing.
        @Override
        public void onItemClick(CheckListModel data, int pos, int clickType) {
            //type 1跳转预约 2取消预约 3查看申请单
            if (1==clickType){
                //预约
                LogUtil.e("--- ApplyRecordDetailActivity 预约,presId = " + data.getPresId());
                // Booking opens a web page built from the item's presId and executing department
                // name; the result is picked up by the onResume refresh.
                String url = IntentUtil.toAppointmentList(data.getPresId(), data.getExecDeptName());
                IntentUtil.WebActivity(ApplyRecordDetailActivity.this, url, true);
            }else if (2==clickType){
                //取消预约
                hintCancelDialog(data.getPresId());
            }else if (3==clickType){
                //查看申请单
                LogUtil.e("--- ApplyRecordDetailActivity 查看申请单");
                // Opens the application view using the item's inquiry record id together with its
                // presId.
                String url = IntentUtil.toLookApply(data.getInquiryRecId(),data.getPresId());
                IntentUtil.WebActivity(ApplyRecordDetailActivity.this, url, true);
            }
        }
    };
    

    /**
     * Kept as a field so onDestroy can dismiss a dialog that is still open; each showQrCode call
     * replaces it.
     */
    private PayQrCodeDialog payQrCodeDialog;

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to a destroyed
        // window.
        if (payQrCodeDialog != null) payQrCodeDialog.dismiss();
        super.onDestroy();
        // Unregistering here pairs with the register in onCreate, so a later pay event is not
        // delivered to a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
        mLay_toPay.setOnClickListener(this);
        mTv_toPrint.setOnClickListener(this);
        mTv_lookReport.setOnClickListener(this);
    }

    private void showQrCode(String reservationId) {
        // Called with the detail's inquiryRecId as the reservation id; the dialog closes with the
        // back key but not with a tap outside.
        payQrCodeDialog = new PayQrCodeDialog(this, "", reservationId, 0L, 1, "");
        payQrCodeDialog.show();
        payQrCodeDialog.setCancelable(true);
        payQrCodeDialog.setCanceledOnTouchOutside(false);
        payQrCodeDialog.setClicklistener(new PayQrCodeDialog.ClickListenerInterface() {
            @Override
            public void doClose() {
                payQrCodeDialog.dismiss();
            }

            @Override
            public void doReplacePay() {
                //请家人代付
                ConsultCtrl.createHelpPayOrder(reservationId, new BaseApiCallback() {
                    @Override
                    protected void onAPISuccess(String data, String msg, String code) {
                        // The help-pay order id from this response is what the web pay page is
                        // opened with.
                        CreateHelpModel helpModel = FastJsonUtil.getObject(data, CreateHelpModel.class);
                        if (helpModel != null) {
                            // Uses VISIT_PAYMENT_ORDER as the pay source, the same value
                            // onEventMainThread checks, so only results of this flow close the
                            // screen.
                            String url = IntentUtil.web_pay(SType.VISIT_PAYMENT_ORDER, helpModel.getOrderId());
                            IntentUtil.WebActivity(ApplyRecordDetailActivity.this, url, true);
                        }
                    }

                    @Override
                    protected void onAPIFailure(String data, String msg, String code) {
                        ToastUtil.showMessage(msg);
                    }
                });

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back works at any time; the other three buttons do nothing until a detail has loaded.
        if (v.getId() == R.id.common_back) {
            onBackPressed();
        } else if (v.getId() == R.id.lay_toPay) {
            //去支付
            //0正式1开发2体验
            if (mCheckDetailOutModel != null) {
                // Same org-code test as the notice block: when the codes match, payment goes
                // through a mini program; otherwise the QR-code dialog is shown.
                if (SConstant.orgCodeByHDFS.equals(SConstant.parentOrgCode)) {//外围
                    SmallProgramInnerModel itemData = new SmallProgramInnerModel();
                    itemData.setAppId("YOUR_WX_APP_ID");
                    itemData.setUserName("YOUR_MINI_PROGRAM_USERNAME");
                    int type = 0;
                    // Example: NetStatus_All 0 or 2 gives type 2, and NetStatus_All 1 or any other
                    // value keeps type 0.
                    if (SConstant.NetStatus_All == 0 || 2 == SConstant.NetStatus_All) {
                        type = 2;
                    }
                    LogUtil.e("--- ApplyRecordDetailActivity 医技详情去支付 type（0正式2体验） = " + type);
                    itemData.setMiniProgramType(type);
                    ArrayMap<String, String> arrayMap = new ArrayMap<>();
                    arrayMap.put("patientId",mCheckDetailOutModel.getPatientId());
                    arrayMap.put("patientName",mCheckDetailOutModel.getPatientName());
                    // The mini program path carries patientId and patientName from the detail and
                    // this screen's mPresId as presRecId.
                    arrayMap.put("presRecId",mPresId);
                    String patchUrlStr = ApiRequest.getPatchUrlStr(WebCtrl.web_payByHDFS, arrayMap);
                    itemData.setPath(patchUrlStr);
                    CommonMethod.goToOpenSmallProgramByAn(this, itemData);
                } else {//大医
                    // The detail's inquiryRecId is passed as the reservation id for the QR-code
                    // and help-pay flow.
                    showQrCode(mCheckDetailOutModel.getInquiryRecId());

                }
            }
        } else if (v.getId() == R.id.tv_toPrint) {
            //预约凭证
             if (mCheckDetailOutModel != null) {
                // The voucher page gets the fixed first argument "1" and the detail's
                // inquiryRecId.
                String url = IntentUtil.reservationVoucher("1", mCheckDetailOutModel.getInquiryRecId());
                IntentUtil.WebActivity(this, url, true);
            }
        } else if (v.getId() == R.id.tv_lookReport) {
            //查看报告
            if (mCheckDetailOutModel != null) {
                // The report list is looked up by patient, not by this application, so it can
                // include reports from other applications.
                String url = IntentUtil.lookReportList(mCheckDetailOutModel.getPatientId());
                IntentUtil.WebActivity(this, url, true);
            }
        }

    }

    /**
     * 缴费回调
     *
     * @param event 支付结果
     */
    @Subscribe(sticky = true)
    public void onEventMainThread(PayResultEvent event) {
        // Events from other pay sources are not acted on, but they are still removed from the
        // sticky store below.
        if (event != null) {
            // A success closes this screen; a failure only shows the message and keeps the screen
            // open.
            if (SType.VISIT_PAYMENT_ORDER.equals(event.paySource)) {
                if (event.payResult) {
                    finish();
                } else {
                    ToastUtil.showMessage("支付失败：" + event.msg);
                }
            }
            // Removing the sticky event stops it from being delivered again when another
            // subscriber registers later, for example a new instance of this screen.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }
}

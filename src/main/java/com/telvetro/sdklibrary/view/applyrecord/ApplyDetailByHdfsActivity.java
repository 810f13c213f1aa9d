/*
 * Shows one medical-technology application's detail screen, loading its prescription groups by
 * presId and splitting each group into an examination list and a lab-test list. The network result
 * from getAllPresByPresId is kept in mCheckDetailOutModel and regrouped by sortGroupDataList into
 * two lists that the two adapters share. Those two lists also decide whether the bottom pay bar is
 * shown. Item clicks of type 3 open a mini program to pay, and a cancel dialog can cancel an
 * appointment and then reload. A sticky PayResultEvent closes the screen after a successful
 * payment.
 */
package com.telvetro.sdklibrary.view.applyrecord;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvetro.sdklibrary.IntentUtil;
import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.adapter.ApplyCheckistByHdfsAdapter;
import com.telvetro.sdklibrary.adapter.ApplyJianyanListByHdfsAdapter;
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
import com.telvetro.sdklibrary.model.PresObjectModel;
import com.telvetro.sdklibrary.model.im.SmallProgramInnerModel;
import com.telvetro.sdklibrary.utils.FastJsonUtil;
import com.telvetro.sdklibrary.utils.LogUtil;
import com.telvetro.sdklibrary.utils.ScreenUtils;
import com.telvetro.sdklibrary.utils.StringUtils;
import com.telvetro.sdklibrary.utils.ToastUtil;
import com.telvetro.sdklibrary.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 医技申请详情
 */
public class ApplyDetailByHdfsActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private TextView mTv_patientName, mTv_patientSexAndAge, mTv_idCardNum, mTv_zhenduanName; //检查 头部信息
    private TextView mTv_toPrint; //电子凭证
    private TextView mTv_lookReport; //报告查看列表

    /**
     * Lab-test groups built by sortGroupDataList; the same list object is handed to
     * mApplyJianyanAdapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<PresObjectModel> mJianyanDataList = new ArrayList<>(); //检验数据
    /**
     * Examination groups, shared with mApplyCheckAdapter in the same in-place way as
     * mJianyanDataList.
     */
    private List<PresObjectModel> mCheckDataList = new ArrayList<>(); //检查数据

    private String mPresId; //根据 presId 获取数据
    /**
     * Stays true until the first request answers, success or failure, so onResume does not send a
     * second request while initData's first one is the only load wanted.
     */
    private boolean isFirstLoad = true; //第一次网络加载


    private View mCommonBack;

    private RecyclerView mRecyclerView_jianyan, mRecyclerView_check; //检验检查列表
    private ApplyJianyanListByHdfsAdapter mApplyJianyanAdapter; //检验列表
    private ApplyCheckistByHdfsAdapter mApplyCheckAdapter; //检查列表
    private View mLay_hasPayView; //是否展示底部布局
    /**
     * Recomputed from false on every regrouping, so a reload where no item has payStatus "11"
     * hides the pay bar again.
     */
    private boolean mHasPayFlag = false; //是否有未预约的项目

    private View mLay_yijishenqing_hdfs; //vis gone
    /**
     * Null until a response parses; goToPay and the print and report clicks do nothing while it is
     * null.
     */
    private CheckDetailOutModel mCheckDetailOutModel; //网络列表 返回 json

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_detail_by_hdfs);
        // The order matters: initView creates the adapters over the two shared lists before
        // initData can start a request that fills them, and initListener needs the views that
        // initView found.
        init();
        initView();
        initData();
        initListener();
        //EventBus注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registering here also delivers any PayResultEvent that was posted sticky before this
            // screen existed.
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
        TextView mTitle = (TextView) findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("详情");

        mTv_toPrint = (TextView) findViewById(R.id.tv_toPrint);
        mTv_lookReport = (TextView) findViewById(R.id.tv_lookReport);
        mLay_hasPayView = findViewById(R.id.lay_hasPayView);


        //检查/检验 Recycler
        mRecyclerView_jianyan = (RecyclerView) findViewById(R.id.recyclerView_jianyan);
        mRecyclerView_jianyan.setLayoutManager(new LinearLayoutManager(this));
        mApplyJianyanAdapter = new ApplyJianyanListByHdfsAdapter(this, mJianyanDataList, mItemClickInterfaceByJianyan);
        mRecyclerView_jianyan.setAdapter(mApplyJianyanAdapter);

        //为 mRecyclerView_jianyan 添加 headView，并初始化
        LayoutInflater mLayoutInflater = LayoutInflater.from(this);
        // The header holds the patient details and the whole examination RecyclerView, and is
        // given to the lab-test adapter as its header, so the examination list is shown inside the
        // lab-test list, above its items.
        View mHeadView = mLayoutInflater.inflate(R.layout.lay_head_checkdetail, null);
        mRecyclerView_check = (RecyclerView) mHeadView.findViewById(R.id.recyclerView_check);
        mLay_yijishenqing_hdfs = mHeadView.findViewById(R.id.lay_yijishenqing_hdfs);
        // The block under this id is kept hidden on this screen and is never made visible in this
        // class.
        mLay_yijishenqing_hdfs.setVisibility(View.GONE);//gone
        mTv_patientName = (TextView) mHeadView.findViewById(R.id.tv_patientName);
        mTv_patientSexAndAge = (TextView) mHeadView.findViewById(R.id.tv_patientSexAndAge);
        mTv_idCardNum = (TextView) mHeadView.findViewById(R.id.tv_idCardNum);
        mTv_zhenduanName = (TextView) mHeadView.findViewById(R.id.tv_zhenduanName);
        //添加 headView 检查列表
        mRecyclerView_check.setLayoutManager(new LinearLayoutManager(this));
        mApplyCheckAdapter = new ApplyCheckistByHdfsAdapter(this, mCheckDataList, mItemClickInterfaceByCheck);
        mRecyclerView_check.setAdapter(mApplyCheckAdapter);

        //添加 检查 headView
        mApplyJianyanAdapter.addHeaderView(mHeadView);
    }

    @Override
    protected void initData() {
        // This value is the one used by the first load, by every reload in onResume and by the
        // reload after a cancellation; when StringUtils.isEmptyWithNullStr reports it empty, no
        // request is sent and the lists stay empty.
        mPresId = getIntent().getStringExtra("Key_PresId");
        if (!StringUtils.isEmptyWithNullStr(mPresId)) {
            //获取 presId 对应的清单数据
            getAllPresByPresId(mPresId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume because initData has already started the request; later
        // resumes, such as coming back from the pay mini program, fetch fresh data.
        if (!isFirstLoad && !StringUtils.isEmptyWithNullStr(mPresId)) {
            //获取 presId 对应的清单数据
            getAllPresByPresId(mPresId);
        }
    }

    /**
     * 点击item 去支付
     * @param presObjectData
     */
    private void goToPay(PresObjectModel presObjectData) {
        if (mCheckDetailOutModel != null) {
            // Pays by the presId of the group's first detail; groups built by sortGroupDataList
            // are only added when their detail array is not empty, so index 0 exists for them.
            String payPresId = presObjectData.getPresDetailArray().get(0).getPresId();
            SmallProgramInnerModel itemData = new SmallProgramInnerModel();
            itemData.setAppId("YOUR_WX_APP_ID");
            itemData.setUserName("YOUR_MINI_PROGRAM_USERNAME");
            //0,正式环境小程序; 2,体验环境小程序
            int type = 0;
            // NetStatus_All of 0 or 2 gives type 2 and any other value keeps type 0; for example,
            // 2 gives 2 and 1 gives 0.
            if (SConstant.NetStatus_All == 0 || 2 == SConstant.NetStatus_All) {
                type = 2;
            }
            LogUtil.e("--- ApplyDetailByHdfsActivity 医技详情去支付 type（0正式2体验） = " + type);
            itemData.setMiniProgramType(type);
            // These three values become the query of the pay page path built by
            // ApiRequest.getPatchUrlStr, which is what the mini program opens.
            ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
            arrayMap.put("patientId", mCheckDetailOutModel.getPatientId());
            arrayMap.put("patientName", mCheckDetailOutModel.getPatientName());
            arrayMap.put("presRecId", payPresId);

            //hdfs支付
            String patchUrlStr = ApiRequest.getPatchUrlStr(WebCtrl.web_payByHDFS, arrayMap);
            itemData.setPath(patchUrlStr);

            CommonMethod.goToOpenSmallProgramByAn(this, itemData);
        }
    }

    /**
     * 获取 presId 对应的清单报告列表item
     *
     * @param presId
     */
    public void getAllPresByPresId(String presId) {
        //获取 presId 对应的清单报告列表item
        LocalCtrl.getAllPresByPresId(presId, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data, String msg, String code) {
                LogUtil.e("ApplyDetailByHdfsActivity 获取医技申请详情--成功,data = " + data);
                // A response that fails to parse leaves the model null and the lists as they were,
                // but isFirstLoad is still cleared below.
                mCheckDetailOutModel = FastJsonUtil.getObject(data, CheckDetailOutModel.class);
                if (mCheckDetailOutModel != null) {
                    List<PresObjectModel> presObjectList = mCheckDetailOutModel.getPresObject();
                    // An empty or missing presObject list also leaves the old groups and the pay
                    // bar unchanged, since sortGroupDataList is not called.
                    if (presObjectList != null && presObjectList.size() > 0) {

                        sortGroupDataList(presObjectList);

                        // Both adapters are handed the same list objects again and then told to
                        // redraw all rows.
                        mApplyJianyanAdapter.setDataList(mJianyanDataList);
                        mApplyJianyanAdapter.notifyDataSetChanged();

                        mApplyCheckAdapter.setDataList(mCheckDataList);
                        mApplyCheckAdapter.notifyDataSetChanged();
                    }
                }
                isFirstLoad = false;
            }

            @Override
            protected void onAPIFailure(String data, String msg, String code) {
                LogUtil.e("ApplyDetailByHdfsActivity 获取医技申请详情 失败！" + msg);
                ToastUtil.showMessage(msg, SConstant.LongToastTime);
                isFirstLoad = false;
            }
        });
    }

    /**
     * 根据 是否为 检验 进行分组
     *
     * @param originalJYDataList
     */
    private void sortGroupDataList(List<PresObjectModel> originalJYDataList) {
        //先清空数据
        mJianyanDataList.clear();
        mCheckDataList.clear();

        // Reset before the scan so the pay bar reflects only the current data.
        mHasPayFlag = false;

        for (int i = 0; i < originalJYDataList.size(); i++) {
            boolean hasJianYanFlag = false; //是否有检验
            boolean hasCheckFlag = false; //是否有检查
            PresObjectModel addPresObjectByJY = new PresObjectModel();
            PresObjectModel addPresObjectByCheck = new PresObjectModel();
            List<CheckListModel> jianyanDataList = new ArrayList<>();
            List<CheckListModel> checkDataList = new ArrayList<>();
            PresObjectModel presObjectItem = originalJYDataList.get(i);
            // A null group or one without details adds nothing to either list.
            if (presObjectItem != null
                    && presObjectItem.getPresDetailArray() != null
                    && presObjectItem.getPresDetailArray().size() > 0) {
                List<CheckListModel> presDetailArray = presObjectItem.getPresDetailArray();
                for (int k = 0; k < presDetailArray.size(); k++) {
                    if ("E".equals(presDetailArray.get(k).getSubjectClass())) {//检查
                        hasCheckFlag = true;
                        addPresObjectByCheck.setPayStatus(presObjectItem.getPayStatus());
                        checkDataList.add(presDetailArray.get(k));
                    } else if ("D".equals(presDetailArray.get(k).getSubjectClass())) { //检验
                        hasJianYanFlag = true;
                        addPresObjectByJY.setPayStatus(presObjectItem.getPayStatus());
                        jianyanDataList.add(presDetailArray.get(k));
                    }
                    //任意一项 payStatus 为 11 时显示底部布局
                    if ("11".equals(presDetailArray.get(k).getPayStatus())) {
                        mHasPayFlag = true;
                    }
                }

                if (hasCheckFlag)
                    addPresObjectByCheck.setPresDetailArray(checkDataList);
                if (hasJianYanFlag)
                    addPresObjectByJY.setPresDetailArray(jianyanDataList);
            }
            //不添加空的分组
            if (addPresObjectByCheck.getPresDetailArray() != null && addPresObjectByCheck.getPresDetailArray().size() > 0)
                mCheckDataList.add(addPresObjectByCheck);
            if (addPresObjectByJY.getPresDetailArray() != null && addPresObjectByJY.getPresDetailArray().size() > 0)
                mJianyanDataList.add(addPresObjectByJY);
        }

        //根据 mHasPayFlag 显示或隐藏底部布局
        ViewGroup.LayoutParams layoutParams = mLay_hasPayView.getLayoutParams();
        // When no item has payStatus "11", the bar is kept at 1dp and invisible; otherwise it is
        // 60dp and visible. Both heights go through ScreenUtils.dip2px, and the params are set
        // back at the end so the new height applies.
        layoutParams.height = ScreenUtils.dip2px(1);//隐藏时高度为 1dp
        mLay_hasPayView.setVisibility(View.INVISIBLE);
        if (mHasPayFlag) {
            layoutParams.height = ScreenUtils.dip2px(60);
            mLay_hasPayView.setVisibility(View.VISIBLE);
        }
        mLay_hasPayView.setLayoutParams(layoutParams);
    }

    /**
     * 提示取消预约
     *
     */
    public void hintCancelDialog(final String presId) {
        final String content = "是否确定取消预约";
        // The dialog cannot be closed with back or by touching outside, so only its two buttons
        // end it.
        final CustomDialog customDialog = new CustomDialog(this, "取消预约", content, "取消预约", "关闭", false, false);
        customDialog.show();
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // Cancels by the presId passed in, but the reload after success uses mPresId, the
                // id this screen was opened with.
                ConsultCtrl.cancelAppoint(presId, new BaseApiCallback() {
                    @Override
                    protected void onAPISuccess(String data, String msg, String code) {
                        ToastUtil.showMessage("操作成功");
                        //presId 不为空时，从网络再获取一遍清单数据
                        if (!StringUtils.isEmptyWithNullStr(mPresId)) {
                            //获取 医技申请详情 清单数据
                            getAllPresByPresId(mPresId);
                        }
                    }

                    @Override
                    protected void onAPIFailure(String data, String msg, String code) {
                        // Code "-100" shows the server's message in a one-button dialog that both
                        // callbacks just dismiss; any other failure only shows a toast with the
                        // message.
                        if ("-100".equals(code)) {
                            final CustomDialog customDialog = new CustomDialog(ApplyDetailByHdfsActivity.this, "取消预约", msg, "我知道了", false, false);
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
                // The confirm dialog closes as soon as the request is sent, without waiting for
                // the result.
                customDialog.dismiss();
            }

            @Override
            public void doCancel() {
                customDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //EventBus解注册
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering only when registered keeps a second onDestroy call from failing inside
            // EventBus.
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
        mTv_toPrint.setOnClickListener(this);
        mTv_lookReport.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_toPrint) {
            if (mCheckDetailOutModel != null) {
                // Both buttons open an in-app web page and do nothing until the detail has loaded;
                // the voucher uses the inquiry record id and the report list uses the patient id.
                String url = IntentUtil.reservationVoucher("1", mCheckDetailOutModel.getInquiryRecId());
                IntentUtil.WebActivity(this, url, true);
            }
        } else if (v.getId() == R.id.tv_lookReport) {
            if (mCheckDetailOutModel != null) {
                String url = IntentUtil.lookReportList(mCheckDetailOutModel.getPatientId());
                IntentUtil.WebActivity(this, url, true);
            }
        }
    }


    ////////////////////////////////////////////////////////////////////// Item Click 函数

    /**
     * mApplyCheckAdapter item click
     */
    private ApplyCheckistByHdfsAdapter.ItemClickInterface mItemClickInterfaceByCheck = new ApplyCheckistByHdfsAdapter.ItemClickInterface() {
        @Override
        public void onItemClick(PresObjectModel data, int pos, int clickType) {
            //clickType 3: 去支付
            if (3 == clickType) {
                LogUtil.e("--- ApplyRecordDetailActivity 同组（同个times）的去支付");
                goToPay(data);
            }
        }
    };

    /**
     * mApplyJianyanAdapter 检验 item click
     */
    private ApplyJianyanListByHdfsAdapter.ItemClickInterface mItemClickInterfaceByJianyan = new ApplyJianyanListByHdfsAdapter.ItemClickInterface() {
        @Override
        public void onItemClick(PresObjectModel data, int pos, int clickType) {
            //clickType 3: 去支付
            if (3 == clickType) {
                LogUtil.e("--- ApplyRecordDetailActivity 同组（同个times）的去支付");
                goToPay(data);
            }
        }
    };


    /**
     * 监听支付结果
     *
     * @param event (sticky 粘性)
     */
    @Subscribe(sticky = true)
    public void onEventMainThread(PayResultEvent event) {
        if (event != null) {
            if (SType.VISIT_PAYMENT_ORDER.equals(event.paySource)) {
                if (event.payResult) {
                    //支付成功，关闭该Activity
                    finish();
                } else {
                    ToastUtil.showMessage("支付失败：" + event.msg);
                }
            }
            EventBus.getDefault().removeStickyEvent(event);  //移除粘性事件
        }
    }
}

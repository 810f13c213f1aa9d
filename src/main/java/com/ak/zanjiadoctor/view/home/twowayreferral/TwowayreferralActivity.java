/*
 * Shows the entry menu for one of four referral features, chosen by the "type" extra, and sends
 * each tapped item to the matching screen. The title, the menu labels from initData and the icons
 * drawn by TwowayreferralAdapter all branch on the same type. The click handler dispatches on the
 * exact label text. Callers start it through toActivity or toActivitywithPatient; the latter adds
 * a SignUserBean under "PatientInfo", which the click handler forwards to ReferralapplyActivity
 * when an apply item is tapped. shipin opens a video call UI for a given peer.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.ak.commonlibrary.widget.ESRefreshLayout;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.view.home.remotecollaboration.ApplyforWorkbenchActivity;
import com.ak.zanjiadoctor.view.home.twowayreferral.getinstitutions.GetInstitutionsActivity;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.module.bean.DoctorZhenduanBean;
import com.ak.zanjiahealth.module.bean.SignUserBean;
import com.ak.zanjiahealth.thirdparty.wyyun.ui.AVChatVideoUI;
import com.ak.zanjiahealth.utils.StrUtil;
import com.ak.zanjiahealth.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class TwowayreferralActivity extends BaseAppCompatActivity implements TwowayreferralContract.View {
    @Inject
    TwowayreferralPresenter presenter;

    @BindView(R.id.easy_refresh_layout)
    ESRefreshLayout easyRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_view)
    TitleView titleView;
    TwowayreferralAdapter adapter;


    public int type = 0;//0转诊1远程协作2医技协同3代约专家
    AVChatVideoUI avChatVideoUI;
    DoctorZhenduanBean doctorZhenduanBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twowayreferral);
        ButterKnife.bind(this);
        // A missing extra falls back to 0. A value outside 0 to 3 keeps the layout's title, builds
        // an empty menu and leaves nothing to click.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            titleView.getTvTitle().setText("双向转诊");
        } else if (type == 1) {
            titleView.getTvTitle().setText("远程协作");
        } else if (type == 2) {
            titleView.getTvTitle().setText("医技协同");
        } else if (type == 3) {
            titleView.getTvTitle().setText("代约专家");
        }
        // type and the title are set before initCreate is called; initView passes type to the
        // adapter and initData picks labels by it.
        initCreate();

    }

    @Override
    protected void init() {
        presenter.attachView(this);
        // Load more is turned off; the menu is a fixed list with no further pages.
        easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
    }

    @Override
    protected void initView() {
        LinearLayoutManagerWrapper infoManager = new LinearLayoutManagerWrapper(this);
        infoManager.setOrientation(LinearLayoutManagerWrapper.VERTICAL);
        recyclerView.setLayoutManager(infoManager);
        // The adapter starts with no data and gets its labels from initData. type is passed so it
        // picks the icon set for this feature.
        adapter = new TwowayreferralAdapter(null, type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Labels double as keys: onItemClick compares these exact strings and
        // TwowayreferralAdapter picks icons by them, so renaming one needs all three places
        // changed.
        ArrayList<String> list = new ArrayList<String>();
        if (type == 0) {
            list.add("转诊申请");
            list.add("申请记录");
        } else if (type == 1) {
            list.add("协作申请");
            list.add("申请工作台");
            list.add("申请记录");
        } else if (type == 2) {
            list.add("医技申请");
            list.add("申请记录");
        } else if (type == 3) {
            list.add("预约挂号");
            list.add("预约记录");
        }
        adapter.setNewData(list);
    }

    @Override
    protected void initListener() {
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefreshing() {
                // Pull to refresh finishes at once without reloading anything.
                easyRefreshLayout.refreshComplete();
            }
        });

        // Dispatch is by the tapped item's label rather than its position, so the same label leads
        // to a different screen per type. For example, 申请记录 opens ReferralrecordsActivity with 0
        // for type 0, 2 for type 1 and 4 for type 2.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //0转诊
                if (type == 0) {
                    //转诊申请
                    if (adapter.getData().get(position).toString().equals("转诊申请")) {
                        // When this activity was opened with a patient, that patient is passed on
                        // to the apply screen; otherwise only mode 0 is passed.
                        if (getIntent().hasExtra("PatientInfo")) {
                            ReferralapplyActivity.toActivitywithPatientInfo(TwowayreferralActivity.this, 0, (SignUserBean) getIntent().getSerializableExtra("PatientInfo"));
                        } else {
                            ReferralapplyActivity.toActivity(TwowayreferralActivity.this, 0);
                        }
                    }
                    //申请记录
                    else if (adapter.getData().get(position).toString().equals("申请记录")) {
                        ReferralrecordsActivity.toActivity(TwowayreferralActivity.this,0);
                    }
                    //接诊记录
                    else if (adapter.getData().get(position).toString().equals("接诊记录")) {
                        ReferralrecordsActivity.toActivity(TwowayreferralActivity.this,1);
                    }
                } else if (type == 1) {
                    //1远程协作
                    if (adapter.getData().get(position).toString().equals("申请工作台")) {
                        ApplyforWorkbenchActivity.toActivity(TwowayreferralActivity.this, 0);
                    } else if (adapter.getData().get(position).toString().equals("协作申请")) {
                        if (getIntent().hasExtra("PatientInfo")) {
                            ReferralapplyActivity.toActivitywithPatientInfo(TwowayreferralActivity.this, 1, (SignUserBean) getIntent().getSerializableExtra("PatientInfo"));
                        } else {
                            ReferralapplyActivity.toActivity(TwowayreferralActivity.this, 1);
                        }
                    }
                    else if (adapter.getData().get(position).toString().equals("申请记录")) {
                        ReferralrecordsActivity.toActivity(TwowayreferralActivity.this,2);
                    } else if (adapter.getData().get(position).toString().equals("接诊工作台")) {
                        ApplyforWorkbenchActivity.toActivity(TwowayreferralActivity.this, 1);
                    }else if (adapter.getData().get(position).toString().equals("协作记录")) {
                        ReferralrecordsActivity.toActivity(TwowayreferralActivity.this,3);
                    }
                }
                //2医技协同
                else if (type == 2) {
                    if (adapter.getData().get(position).toString().equals("医技申请")) {
                        if (getIntent().hasExtra("PatientInfo")) {
                            ReferralapplyActivity.toActivitywithPatientInfo(TwowayreferralActivity.this, 2, (SignUserBean) getIntent().getSerializableExtra("PatientInfo"));
                        } else {
                            ReferralapplyActivity.toActivity(TwowayreferralActivity.this, 2);
                        }
                    } else if (adapter.getData().get(position).toString().equals("申请记录")) {
                        ReferralrecordsActivity.toActivity(TwowayreferralActivity.this,4);
                    } else if (adapter.getData().get(position).toString().equals("接收记录")) {
                        ReferralrecordsActivity.toActivity(TwowayreferralActivity.this,5);
                    }
                }
                //3代约专家
                else if (type == 3) {
                    if (adapter.getData().get(position).toString().equals("预约挂号")) {
                        if (getIntent().hasExtra("PatientInfo")) {
                            // Booking an expert uses ReferralapplyActivity mode 11, not 3, so that
                            // screen's mode numbers differ from this activity's type.
                            ReferralapplyActivity.toActivitywithPatientInfo(TwowayreferralActivity.this, 11, (SignUserBean) getIntent().getSerializableExtra("PatientInfo"));
                        } else {
                            ReferralapplyActivity.toActivity(TwowayreferralActivity.this, 11);
                        }
                    } else if (adapter.getData().get(position).toString().equals("预约记录")) {
                        // The booking record item opens GetInstitutionsActivity with no extras,
                        // unlike the other record items.
                        startActivity(new Intent(TwowayreferralActivity.this, GetInstitutionsActivity.class));
                    }

                }
            }
        });
    }

    /**
     * 0转诊1远程协作2医技协同3代约专家
     */
    public static void toActivity(@NonNull Context startActvity, int type) {
        // The intent is started only when StrUtil.isFastClick returns true; when it returns false
        // the tap is dropped.
        if (StrUtil.isFastClick()) {
            Intent intent = new Intent(startActvity, TwowayreferralActivity.class);
            intent.putExtra("type", type);
            startActvity.startActivity(intent);
        }
    }

    /**
     * Same as toActivity, plus the patient stored under "PatientInfo", which onItemClick reads
     * back with getSerializableExtra and casts to SignUserBean.
     */
    public static void toActivitywithPatient(@NonNull Context startActvity, int type, SignUserBean patientinfo) {
        if (StrUtil.isFastClick()) {
            Intent intent = new Intent(startActvity, TwowayreferralActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("PatientInfo", patientinfo);
            startActvity.startActivity(intent);
        }
    }

    /**
     * Opens the video call UI for peername, which the bean uses as user id, head photo, doctor
     * name and doctor id. With a null or empty peername nothing is shown, though an AVChatVideoUI
     * is still created and kept in avChatVideoUI.
     */
    public void shipin(String peername) {
        avChatVideoUI = new AVChatVideoUI(this);
        doctorZhenduanBean = new DoctorZhenduanBean();
        doctorZhenduanBean.setUserId(peername);
        doctorZhenduanBean.setHeadPhoto(peername);
        doctorZhenduanBean.setDoctorName(peername);
        doctorZhenduanBean.setDoctorId(peername);
        if (doctorZhenduanBean != null && doctorZhenduanBean.getUserId() != null && !"".equals(doctorZhenduanBean.getUserId()))
            avChatVideoUI.showUI(false, null, doctorZhenduanBean);
    }
}

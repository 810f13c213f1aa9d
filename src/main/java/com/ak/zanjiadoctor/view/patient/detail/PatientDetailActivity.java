/*
 * Shows a doctor the detail page of one signed resident, identified by the userId extra, and
 * offers the actions a doctor can take on that resident. Each onResume calls initUserData, which
 * fetches the resident record into mSignUserBean and then fans out from it. loadItemList and
 * setmenu build the function grid from role menus, setdeathView and updateViewData fill the
 * header, and queryfwb and cxgxfwb load the service packs into alldata and showdata. Nearly every
 * click handler reads mSignUserBean, so these actions expect at least one load to have finished.
 * Sign-related actions first pass through hasteamtoSign, which checks with the server whether the
 * resident is in referral status before acting.
 */
package com.ak.zanjiadoctor.view.patient.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.org.bjca.sdk.core.kit.BJCASDK;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.imageloader.ImageLoaderUtil;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.utils.FontSize;
import com.ak.zanjiadoctor.utils.mycomponent.patientdetailguide.patientdetail_1;
import com.ak.zanjiadoctor.utils.mycomponent.patientdetailguide.patientdetail_2;
import com.ak.zanjiadoctor.utils.mycomponent.patientdetailguide.patientdetail_3;
import com.ak.zanjiadoctor.utils.mycomponent.patientdetailguide.patientdetail_4;
import com.ak.zanjiadoctor.view.home.facein.FaceinrecordsActivity;
import com.ak.zanjiadoctor.view.home.homemain.HomeMenuAdapter;
import com.ak.zanjiadoctor.view.home.twowayreferral.ReferralapplyActivity;
import com.ak.zanjiadoctor.view.patient.YiBaoKaAdapter;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.config.UrlH5Config;
import com.ak.zanjiahealth.module.bean.SignPatientItemBean;
import com.ak.zanjiahealth.module.bean.SignUserBean;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBean;
import com.ak.zanjiahealth.module.bean.doctorbean.CafindByUidBean;
import com.ak.zanjiahealth.module.bean.familysignbean.GetSignByResidentIdBean;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryPageBean;
import com.ak.zanjiahealth.module.bean.healthbean.GetParameterBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.MenuByRoleBean;
import com.ak.zanjiahealth.thirdparty.cos.QServiceCfg;
import com.ak.zanjiahealth.utils.FileUrlUtil;
import com.ak.zanjiahealth.utils.ImmersionBarUtil;
import com.ak.zanjiahealth.utils.SexUtils;
import com.ak.zanjiahealth.utils.StrUtil;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.utils.UserStatesUtils;
import com.ak.zanjiahealth.utils.yiwangqianUtils.YwqUtils;
import com.ak.zanjiahealth.view.FuwubaoPop;
import com.ak.zanjiahealth.view.main.chat.ChatActivity;
import com.ak.zanjiahealth.view.registrationservice.RegistractionServiceActivity;
import com.ak.zanjiahealth.widget.BorderTextView;
import com.ak.zanjiahealth.widget.TitleView;
import com.baidu.aip.fl.utils.ImageSaveUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.bean.GetSingleDialogueBean;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the contract's View side; all server work goes through the injected
 * PatientDetailPresenter, and each call passes an anonymous SubscriberNetWork that reports back
 * through showNetResult or showErrorInfo.
 */
public class PatientDetailActivity extends BaseAppCompatActivity implements PatientDetailContract.View {
    /**
     * Intent extra key for the resident id; toActivity writes it and init reads it into userId.
     */
    public static final String INTENT_USERID = "userId";// 用户id
    public static final String MAINFLAG = "mainflag";
    public static final String IsonClink = "isclink";
    /**
     * HEALUSERID and HEALUSERIDS are passed together to SPUtils.get as the pair of names for the
     * stored value that the menu click handler compares with userId.
     */
    public static final String HEALUSERID = "Healuserid";
    public static final String HEALUSERIDS = "healuserid";
    /**
     * ISONCLINK and IsonClink are the matching SPUtils.get pair for the stored "true"/other flag
     * read in the same menu check.
     */
    public static final String ISONCLINK = "Isonclink";
    public static final String LOGINSD = "loginSD";
    public static final String FORMEMYTYPE = "formemytype";
    public static final String DOCTORMEMBERID = "doctorMemberId";
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tagflowlayout2)
    TagFlowLayout mTagFlowLayout2;
    @BindView(R.id.tagflowlayout)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.call_patient)
    ImageView callPatient;
    @BindView(R.id.change_patient)
    TextView changePatient;
    @BindView(R.id.patient_info_rvly)
    AutoRelativeLayout patientInfoRvly;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.patient_info_toply)
    AutoRelativeLayout patientInfoToply;
    /**
     * Injected presenter; attached in init and detached in onDestroy, so any presenter call must
     * happen between those two points.
     */
    @Inject
    PatientDetailPresenter patientDetailPresenter;
    @BindView(R.id.qianyuexinxi_title)
    TextView qianyuexinxiTitle;
    @BindView(R.id.yibaoka)
    AutoLinearLayout yibaoka;
    @BindView(R.id.yibaoka_tv)
    TextView yibaoka_tv;
    @BindView(R.id.renbiangen)
    AutoLinearLayout renbiangen;
    @BindView(R.id.qianyuexinxi_yisheng_name_tv)
    TextView qianyuexinxiYishengName_tv;
    @BindView(R.id.qianyuexinxi_yisheng_name)
    TextView qianyuexinxiYishengName;
    @BindView(R.id.qianyuexinxi_qixian_name_tv)
    TextView qianyuexinxiQixianName_tv;
    @BindView(R.id.qianyuexinxi_qixian_name)
    TextView qianyuexinxiQixianName;
    @BindView(R.id.qianyuexinxi_state)
    TextView qianyuexinxiState;
    @BindView(R.id.qianyuexinxi_titlely)
    AutoLinearLayout qianyuexinxiTitlely;
    @BindView(R.id.rl_sign)
    AutoRelativeLayout rlSign;
    @BindView(R.id.rv_menu_fuwubao)
    RecyclerView rv_menu_fuwubao;
    @BindView(R.id.qianyuexinxily)
    AutoRelativeLayout qianyuexinxily;
    @BindView(R.id.change_patientinfo)
    TextView change_patientinfo;
    @BindView(R.id.fuwubao_add)
    TextView fuwubaoAdd;
    @BindView(R.id.fuwubao_titlely)
    AutoLinearLayout fuwubaoTitlely;
    @BindView(R.id.patient_info_fuwubaorvly)
    AutoRelativeLayout patient_info_fuwubaorvly;
    @BindView(R.id.patient_bottom_ly)
    AutoLinearLayout patient_bottom_ly;
    @BindView(R.id.qianyuexinxi_tuandui_name)
    TextView qianyuexinxiTuanduiName;
    @BindView(R.id.qianyuexinxi_tuandui_name_tv)
    TextView qianyuexinxiTuanduiName_tv;
    @BindView(R.id.jichuzidianly)
    AutoLinearLayout jichuzidianly;
    @BindView(R.id.sendmsgly)
    AutoLinearLayout sendmsgly;
    @BindView(R.id.v_line_5)
    View vLine5;
    @BindView(R.id.qly)
    TextView qly;
    @BindView(R.id.qlyly)
    AutoRelativeLayout qlyly;
    @BindView(R.id.fuwubao_title)
    TextView fuwubaoTitle;
    @BindView(R.id.patient_info_otherly)
    AutoLinearLayout patient_info_otherly;
    @BindView(R.id.renbiangen_tv)
    TextView renbiangenTv;
    @BindView(R.id.renliancaijizhuangtaitv)
    TextView renliancaijizhuangtaitv;
    @BindView(R.id.fxx)
    TextView fxx;
    @BindView(R.id.rllr)
    TextView rllr;
    @BindView(R.id.yinaoleix)
    TextView yinaoleix;
    @BindView(R.id.swjl)
    TextView swjl;
    @BindView(R.id.siwangxinxily)
    AutoLinearLayout siwangxinxily;
    @BindView(R.id.renlianluruly)
    AutoLinearLayout renlianluruly;
    /**
     * Resident id taken from the intent; stays "" when the extra is missing, and every request and
     * URL substitution then uses that empty id.
     */
    private String userId = "";
    /**
     * Holds the unsign confirmation dialog so its button listeners can dismiss it.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * Shared by the three certificate dialogs in the diagnosis branch; each assignment replaces
     * the previous dialog, and the listeners dismiss whichever one is current.
     */
    MaterialDialog materialDialog;
    /**
     * Read by the face-record entries together with StrUtil.isFastClick(); onActivityResult resets
     * it to true.
     */
    private boolean ifFast = true;
    /**
     * Reused for each referral launch: hasteamtoSign overwrites its fields from mSignUserBean
     * before passing it to ReferralapplyActivity.
     */
    private SignUserBean curSignUserBean = new SignUserBean();
    private Patient_fuwubao_Adapter mPatient_fuwubao_Adapter;
    private HomeMenuAdapter rvMenuAdapter;
    private FuwubaoPop mFuwubaopop;
    private RecyclerView mFuwubaoRecyclerView;
    private Detial_fuwubao_Adapter mDetial_fuwubao_Adapter;
    private View mbottomView;
    private TextView mbottomView_zhankai;
    private AutoLinearLayout mbottomView_zhankaily;
    /**
     * Expanded state of the service-pack list; false shows showdata, true shows alldata. Toggled
     * by the footer click.
     */
    private boolean iszhankai = false;
    /**
     * All service packs from the last queryPage result; cxgxfwb replaces the reference with the
     * server's list.
     */
    private List<QueryPageBean.ListBean> alldata = new ArrayList<>();
    /**
     * First two entries of alldata, shown while the list is collapsed.
     */
    private List<QueryPageBean.ListBean> showdata = new ArrayList<>();
    /**
     * Service pack config ids of alldata joined with "_", passed as key "6" when opening the
     * add-pack page.
     */
    private String fwbids = "";
    List<MenuByRoleBean> mMenuByRoleBean = new ArrayList<>();
    /**
     * Result of the last referral status check in hasteamtoSign; true blocks every action there.
     */
    boolean haszhuanjie = false;
    /**
     * Parameter value from the service-pack parameter lookups in queryfwb, forwarded to
     * servicePackConversion, gxservicePackRefresh and queryPage.
     */
    String mparameterValue = "";
    /**
     * Last resident record returned by doctorGetPatientInfo; null until the first load succeeds.
     */
    private GetSignByResidentIdBean mSignUserBean;

    /**
     * setdeathView("1") runs before any data arrives, so the action areas stay hidden until
     * initUserData learns the real death flag; initCreate then drives the base class setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_detail);
        ButterKnife.bind(this);
        setdeathView("1");
        initCreate();
    }

    /**
     * Detaches the presenter before super.onDestroy so late network callbacks no longer reach this
     * view.
     */
    @Override
    protected void onDestroy() {
        patientDetailPresenter.detachView();
        super.onDestroy();
    }

    //    去世居民自定义显示
    public void setdeathView(String deathFlag) {
        // "1" selects the deceased layout; any other value shows everything. deathFlag must be
        // non-null, since equals is called on it. INVISIBLE keeps the edit link and call button
        // taking up space, while GONE collapses the other areas.
        if (deathFlag.equals("1")) {
            patient_info_fuwubaorvly.setVisibility(View.GONE);
            patient_info_otherly.setVisibility(View.GONE);
            patient_bottom_ly.setVisibility(View.GONE);
            changePatient.setVisibility(View.GONE);
            change_patientinfo.setVisibility(View.INVISIBLE);
            callPatient.setVisibility(View.INVISIBLE);
            qianyuexinxily.setVisibility(View.GONE);
        } else {
            patient_info_fuwubaorvly.setVisibility(View.VISIBLE);
            patient_info_otherly.setVisibility(View.VISIBLE);
            patient_bottom_ly.setVisibility(View.VISIBLE);
            changePatient.setVisibility(View.VISIBLE);
            change_patientinfo.setVisibility(View.VISIBLE);
            callPatient.setVisibility(View.VISIBLE);
            qianyuexinxily.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void init() {
        // The two literals are equal, so the white status bar call runs on every launch.
        if ("SD_HB_ADR".equals("SD_HB_ADR")) {
            ImmersionBarUtil.WhitestatusBarfitsSystemWindows(this);
        }
        titleView.getTvTitle().setText("居民详情");
        // Shows the right area of the title bar but hides its "解约" text; setmenu makes it visible
        // only for the team leader of a living resident.
        titleView.getRightViewGroup().setVisibility(View.VISIBLE);
        titleView.getRightTv().setText("解约");
        titleView.getRightTv().setVisibility(View.GONE);
        if (getIntent().hasExtra(INTENT_USERID)) {
            userId = getIntent().getStringExtra(INTENT_USERID);
        }
        // Attaches the presenter here, ahead of the first initUserData in onResume, and registers
        // for EventBus so the @Subscribe method below is live.
        patientDetailPresenter.attachView(this);
        eventBusRegister();
    }

    @Override
    protected void initView() {
        // Four-column grid that refuses vertical scrolling, so the function menu lays out at full
        // height inside the page's own scroll and refresh container.
        final GridLayoutManager managerMenu = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        managerMenu.setOrientation(GridLayoutManager.VERTICAL);
        managerMenu.setSmoothScrollbarEnabled(true);
        rvMenuAdapter = new HomeMenuAdapter(new ArrayList<>());
        rvMenu.setLayoutManager(managerMenu);
        rvMenu.setAdapter(rvMenuAdapter);


        // Single-column grid with scrolling disabled, used as a plain vertical list of service
        // packs.
        final GridLayoutManager managerfuwubaoMenu = new GridLayoutManager(this, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        managerfuwubaoMenu.setOrientation(GridLayoutManager.VERTICAL);
        managerfuwubaoMenu.setSmoothScrollbarEnabled(true);
        // Starts with no data; the inflated common_nodata_fwb layout shows whenever the adapter's
        // list is empty.
        mPatient_fuwubao_Adapter = new Patient_fuwubao_Adapter(null);
        View mfwbView = View.inflate(this, R.layout.common_nodata_fwb, null);
        // The expand/collapse footer is inflated once and kept; cxgxfwb attaches it only when
        // there are more than two packs.
        mbottomView = View.inflate(this, R.layout.item_bottom_zhankai, null);
        mbottomView_zhankai = (TextView) mbottomView.findViewById(R.id.zhankaitv);
        mbottomView_zhankaily = (AutoLinearLayout) mbottomView.findViewById(R.id.zhankaily);
        // Runs before any data exists so the footer label and icon already match the collapsed
        // state.
        setzhaikai();
        mPatient_fuwubao_Adapter.setEmptyView(mfwbView);
        rv_menu_fuwubao.setLayoutManager(managerfuwubaoMenu);
        rv_menu_fuwubao.setAdapter(mPatient_fuwubao_Adapter);
        // Flips iszhankai and swaps the adapter's list between alldata and showdata through
        // setzhaikai.
        mbottomView_zhankaily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iszhankai = !iszhankai;
                setzhaikai();
            }
        });

    }

    /**
     * Applies iszhankai to the footer and the list: the label, the up or more icon, and which list
     * the adapter holds.
     */
    public void setzhaikai() {
        if (iszhankai) {
            mbottomView_zhankai.setText("收起");
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_jumin_shouqi);
            // setCompoundDrawables draws nothing without bounds, so the icon's bounds are set to
            // its minimum size first.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mbottomView_zhankai.setCompoundDrawables(null, null, nav_up, null);
            // Expanded: the adapter gets alldata, every pack.
            mPatient_fuwubao_Adapter.setNewData(alldata);
        } else {
            mbottomView_zhankai.setText("查看更多");
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_jumin_more);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mbottomView_zhankai.setCompoundDrawables(null, null, nav_up, null);
            // Collapsed: the adapter gets showdata, at most two packs.
            mPatient_fuwubao_Adapter.setNewData(showdata);
        }
    }

    @Override
    protected void initData() {
        // Prepares the popup that lists one pack's services; the list is filled only when a pack
        // row's content is tapped.
        mFuwubaopop = new FuwubaoPop(this);
        mFuwubaoRecyclerView = mFuwubaopop.mRecyclerView;
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mFuwubaoRecyclerView.setLayoutManager(mLinearLayoutManager);
        mDetial_fuwubao_Adapter = new Detial_fuwubao_Adapter(null);
        mFuwubaoRecyclerView.setAdapter(mDetial_fuwubao_Adapter);
        // Applies the configured font sizes once at startup; setView_YH repeats part of this after
        // each data load.
        setView();
    }

    /**
     * Reloads the resident record, but only while logged in; a logged-out user keeps whatever the
     * page already shows.
     */
    private void initUserData() {
        if (UserStatesUtils.haslogin(this)) {
            // The progress dialog is dismissed on error here, or on success by loadItemList's menu
            // callback.
            showProgressDialog();
            patientDetailPresenter.doctorGetPatientInfo(userId, new SubscriberNetWork<GetSignByResidentIdBean>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(errorInfo);
                    mSmartRefreshLayout.finishRefresh();
                }

                @Override
                public void showNetResult(GetSignByResidentIdBean signUserBean) throws JSONException {
                    mSmartRefreshLayout.finishRefresh();
                    // Stored before anything else because setmenu, urlCompatible and the click
                    // handlers all read mSignUserBean later, after their own requests return.
                    mSignUserBean = signUserBean;
                    loadItemList(signUserBean.getDeathFlag());
                    setdeathView(signUserBean.getDeathFlag());
                    updateViewData(mSignUserBean);
                    // Service packs are loaded only for living residents; for a deceased resident
                    // the pack area stays hidden and the old list is kept.
                    if (!signUserBean.getDeathFlag().equals("1")) {
                        queryfwb(iszhankai);
                    }
                    // Starts the one-time guide overlay once the header is filled, so the
                    // highlighted views are in place.
                    showMengban();
                    // Shows the stored insurance type name, or the "请选择" prompt when the resident
                    // has none.
                    if (!TextUtils.isEmpty(signUserBean.getMedicalInsuranceName())) {
                        yibaoka_tv.setText(signUserBean.getMedicalInsuranceName());
                    } else {
                        yibaoka_tv.setText("请选择");
                    }
                }
            });
        }
    }

    /**
     * Cancels the signing for this resident. On success it tells other screens through
     * PatientupdateEvent and closes this page, since the record no longer applies.
     */
    private void relieve() {
        showProgressDialog();
        patientDetailPresenter.captainCancelSign(userId, new SubscriberNetWork<String>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(String signUserBean) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new Event.PatientupdateEvent());
                ToastCenterUtils.toastCentershow("成功解除签约！");
                PatientDetailActivity.this.finish();
            }
        });
    }


    /**
     * Opens a chat with the resident, but only when the record carries a userIndexId; without it
     * the resident has no app account and only a toast appears.
     */
    public void goim() {
        if (mSignUserBean != null && !StringUtils.isEmpty(mSignUserBean.getUserIndexId())) {
            showProgressDialog();
            String UserIcon = "";
            String userName = "";
            // Name and icon are read inside try so an exception from the getters leaves them as ""
            // instead of aborting the chat setup.
            try {
                userName = mSignUserBean.getResidentName();
                UserIcon = mSignUserBean.getResidentHeadIcon();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Creates or fetches the dialogue between the doctor and the resident. The resident's
            // index id and name come from mSignUserBean, and the doctor's name and icon come from
            // UserDoctorBean.
            ImSingleBean.getInstance().createDialogue(AppConfig.prodCode, "" + mSignUserBean.getUserIndexId(),
                    AppConfig.prodCode_gongzhong, "家庭医生随访服务", userName, "DoctorAndPublic",
                    "" + mSignUserBean.getResidentHeadIcon(), UserDoctorBean.getUserDoctorBean(this).getDoctorName(),
                    UserDoctorBean.getUserDoctorBean(this).getHeadIcon(), userName, UserIcon,
                    new ImSingleBean.ImDataCallbackInterface() {
                        @Override
                        public void success(String params) {
                            dismissProgressDialog();
                            // The success payload is JSON for GetSingleDialogueBean; its id is
                            // what ChatActivity needs to open the conversation.
                            GetSingleDialogueBean mGetSingleDialogueBean = new Gson().fromJson(params, GetSingleDialogueBean.class);
                            ChatActivity.toChatActivityWithDialoguleId(mGetSingleDialogueBean.getId(), PatientDetailActivity.this, ChatActivity.class);
                        }

                        @Override
                        public void fail(String params) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow("" + params);
                        }
                    });
        } else {
            ToastCenterUtils.toastCentershow("该用户未注册app，无法发起消息！");
        }
    }
    /**
     * Wires every click after initView has created rvMenuAdapter and mPatient_fuwubao_Adapter;
     * both must be non-null here.
     */
    @Override
    protected void initListener() {
        yibaoka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the insurance type picker; the choice is saved through setYiBaoKa.
                getYiBaoKa();
            }
        });

        renbiangen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                // Opens the crowd change record page for the current signing id from the last
                // loaded record.
                map.put("signId", mSignUserBean.getSignCurrentId());
                UrlH5Config.toBrowser(PatientDetailActivity.this, "/doctor/crowd-change-record", map);
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the onResume load; each callback of that load calls
                // finishRefresh.
                initUserData();
            }
        });
        titleView.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unsigning is routed through hasteamtoSign, so it is refused while the resident
                // is in referral status.
                hasteamtoSign("jieyue");
            }
        });
        callPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials only when a mobile number is present; otherwise a toast says there is no
                // contact.
                if (mSignUserBean != null && !StringUtils.isEmpty(mSignUserBean.getResidentMobile())) {
                    final MaterialDialog kefumaterialDialog = new MaterialDialog(PatientDetailActivity.this);
                    kefumaterialDialog.setMessage("是否拨打" + mSignUserBean.getResidentMobile() + "?");
                    kefumaterialDialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user.
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mSignUserBean.getResidentMobile()));
                            startActivity(dialIntent);
                            kefumaterialDialog.dismiss();
                        }
                    });
                    kefumaterialDialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            kefumaterialDialog.dismiss();
                        }
                    });
                    kefumaterialDialog.show();
                } else {
                    ToastCenterUtils.toastCentershow("该居民暂无联系方式");
                }
            }
        });
        renlianluruly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the face record screen; both StrUtil.isFastClick() and ifFast must be
                // true.
                if (StrUtil.isFastClick() && ifFast) {
                    FaceinrecordsActivity.toActivity(PatientDetailActivity.this, userId);
                }
            }
        });
        change_patientinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StrUtil.isFastClick()) {
                    Map<String, Object> maps = new HashMap<>();
                    // The resident id goes under key "1" into the edit-info path, which ends in
                    // residentId=.
                    maps.put("1", userId);
                    UrlH5Config.toBrowser(PatientDetailActivity.this, UrlH5Config.getBrowserUrl(PatientDetailActivity.this, "/doctor/sign-family-info-edit?residentId=", maps));
                }
            }
        });
        changePatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StrUtil.isFastClick()) {
                    // Changing the crowd category goes through the referral check and then a
                    // confirmation dialog inside hasteamtoSign.
                    hasteamtoSign("changepatient");
                }
            }
        });

//    添加服务包
        fuwubaoAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StrUtil.isFastClick()) {
                    hasteamtoSign("tianjiafuwubao");
                }
            }
        });
//        死亡登记
        siwangxinxily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StrUtil.isFastClick()) {
                    hasteamtoSign("siwangdengji");
                }
            }
        });
//      去履约
        qlyly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StrUtil.isFastClick()) {
                    hasteamtoSign("qulvyue");
                }
            }
        });
        sendmsgly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StrUtil.isFastClick()) {
                    goim();
                }
            }
        });
        // Tapping a pack row's content shows that pack's services in the popup; tapping its right
        // part removes the pack through delfwb.
        mPatient_fuwubao_Adapter.setOnItemChildClickListener(new AutoQuickAdapter.OnItemChildClickListenerAuto() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (StrUtil.isFastClick()) {
                    if (view.getId() == R.id.content) {
                        // position indexes the adapter's current list, showdata or alldata, which
                        // is also the list on screen.
                        mDetial_fuwubao_Adapter.setNewData(mPatient_fuwubao_Adapter.getData().get(position).getServiceList());
                        mFuwubaopop.showPopupWindow();
                    }
                    if (view.getId() == R.id.right) {
                        delfwb(mPatient_fuwubao_Adapter.getData().get(position).getId());
                    }
                }
                // Returning false leaves the click unconsumed for the adapter.
                return false;
            }
        });

        // Menu items are routed by itemHref: hrefs starting with "native:" open screens in the
        // app, and all others are matched by funcCode and open H5 pages.
        rvMenuAdapter.setOnItemClickListener(new AutoQuickAdapter.OnItemClickListenerAuto() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (rvMenuAdapter.getData().get(position).getItemHref() != null) {
                    if (rvMenuAdapter.getData().get(position).getItemHref().contains("native:")) {
                        // The switch matches the whole href, so a "native:" href not listed here
                        // does nothing.
                        switch (rvMenuAdapter.getData().get(position).getItemHref()) {
                            case "native:facesign":
                                if (StrUtil.isFastClick() && ifFast) {
                                    FaceinrecordsActivity.toActivity(PatientDetailActivity.this, userId);
                                }
                                break;
                            case "native:cooperApply":
                                // The three referral-type entries go through hasteamtoSign so
                                // residents in referral status are refused.
                                hasteamtoSign("yuanchengxiezuo");
                                break;
                            case "native:transFuc":
                                hasteamtoSign("shuangxiangzhuanzhen");
                                break;
                            case "native:yjxtApply":
                                hasteamtoSign("yijixietong");
                                break;
                            case "native:visitService":
                                if (StrUtil.isFastClick()) {
                                    goim();
                                }
                                break;
                        }
                    } else {
                        // Cases that return are finished here. The cases that break (coopCheck,
                        // deathRec, deathInfo, serviceFuc, serviceCheck, healthRec) continue to
                        // the block after the switch.
                        switch (rvMenuAdapter.getData().get(position).getFuncCode()) {
                            case "doctor-patientInfo-cooperApply":
                            case "doctor-patientInfo-checkServicePack":
                            case "随访记录":
                            case "服务记录":
                            case "随访登记":
                                if (StrUtil.isFastClick()) {
                                    // Blocks these entries only when both conditions hold: the
                                    // value stored under HEALUSERID/HEALUSERIDS is not this
                                    // resident's userId, and the value stored under
                                    // ISONCLINK/IsonClink is not "true". If either condition
                                    // fails, the H5 page opens. An unset ISONCLINK reads as "true":
                                    // no collaboration is being applied for yet.
                                    if (!SPUtils.get(PatientDetailActivity.this, HEALUSERID, HEALUSERIDS, "").equals(userId)
                                            && !"true".equals(SPUtils.get(PatientDetailActivity.this, ISONCLINK, IsonClink, "true"))) {
                                        ToastCenterUtils.toastCentershow("上个协作正在申请中，请稍后。。。。");
                                        return;
                                    }
                                    UrlH5Config.toBrowser(PatientDetailActivity.this, UrlH5Config.getBrowserUrl(PatientDetailActivity.this, FileUrlUtil.getH5Url(urlCompatible(position)), null));
                                }
                                return;
                            // Referral and referral-record entries skip the collaboration check
                            // above and open their page directly.
                            case "doctor-patientInfo-trancFuc":
                            case "doctor-patientInfo-transRec":
                                if (StrUtil.isFastClick()) {
                                    UrlH5Config.toBrowser(PatientDetailActivity.this, UrlH5Config.getBrowserUrl(PatientDetailActivity.this, FileUrlUtil.getH5Url(urlCompatible(position)), null));
                                }
                                return;
                            // These open their page here and then also reach the block after the
                            // switch, which opens the same substituted URL a second time if the
                            // second StrUtil.isFastClick() also returns true.
                            case "doctor-patientInfo-coopCheck":
                            case "doctor-patientInfo-deathRec":
                            case "doctor-patientInfo-deathInfo":
                            case "doctor-patientInfo-serviceFuc":
                            case "doctor-patientInfo-serviceCheck":
                                if (StrUtil.isFastClick()) {
                                    UrlH5Config.toBrowser(PatientDetailActivity.this, UrlH5Config.getBrowserUrl(PatientDetailActivity.this, FileUrlUtil.getH5Url(urlCompatible(position)), null));
                                }
                                break;
                            // healthRec does nothing in the switch; its page opens only through
                            // the block after the switch.
                            case "doctor-patientInfo-healthRec":
                                break;
                            // Diagnosis and prescribing needs a registered resident, a local
                            // certificate, a cert openId matching the server's record for it, and
                            // a downloaded stamp, checked in that order.
                            case "doctor-patientInfo-diagFuc":
                                if (mSignUserBean != null && !StringUtils.isEmpty(mSignUserBean.getUserIndexId())) {
                                    String s = (String) SPUtils.get(PatientDetailActivity.this, "config", "SERVICE_TYPE", "");
                                    if (StrUtil.isFastClick()) {
                                        // No local certificate jumps past this block to the
                                        // "please download" dialog.
                                        boolean existsCert = BJCASDK.getInstance().existsCert(PatientDetailActivity.this);
                                        if (existsCert) {
                                            // With a cert present, the locally stored openId is
                                            // sent to checkCertificateIsValid; a null openId
                                            // instead shows the "获取证书信息异常" dialog below.
                                            if (YwqUtils.getywqopenId(PatientDetailActivity.this) != null) {
                                                // 校验本地证书与当前登录人是否一致
                                                patientDetailPresenter.checkCertificateIsValid(YwqUtils.getywqopenId(PatientDetailActivity.this), new SubscriberNetWork<CafindByUidBean>() {
                                                    @Override
                                                    public void showErrorInfo(String errorInfo) {
                                                        ToastCenterUtils.toastCentershow(errorInfo);
                                                    }

                                                    @Override
                                                    public void showNetResult(CafindByUidBean cafindByUidBean) {
                                                        // The server's openId must equal the local one; a
                                                        // null bean, a null openId or a different value
                                                        // offers to download the certificate again.
                                                        if (cafindByUidBean != null && cafindByUidBean.getOpenId() != null
                                                                && YwqUtils.getywqopenId(PatientDetailActivity.this).equals(cafindByUidBean.getOpenId())) {
                                                            // When YwqUtils.existsStampWithDown returns false,
                                                            // this branch opens nothing.
                                                            if (YwqUtils.existsStampWithDown(PatientDetailActivity.this)) {
                                                                UrlH5Config.toBrowser(PatientDetailActivity.this, UrlH5Config.getBrowserUrl(PatientDetailActivity.this, FileUrlUtil.getH5Url(urlCompatible(position)), null));
                                                            }
                                                        } else {
                                                            materialDialog = new MaterialDialog(PatientDetailActivity.this)
                                                                    .setMessage("当前证书信息与登录人信息不符，是否重新下载证书?")
                                                                    .setPositiveButton("确定", new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            materialDialog.dismiss();
                                                                            YwqUtils.certDown(PatientDetailActivity.this);
                                                                        }
                                                                    }).setNegativeButton("取消", new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            materialDialog.dismiss();
                                                                        }
                                                                    });
                                                            materialDialog.show();
                                                        }
                                                    }
                                                });
                                                // Returns here so the fallback dialogs below are
                                                // skipped while the server check is running.
                                                return;
                                            }
                                            materialDialog = new MaterialDialog(PatientDetailActivity.this)
                                                    .setMessage("获取证书信息异常")
                                                    .setPositiveButton("证书找回", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            materialDialog.dismiss();
                                                            YwqUtils.certDown(PatientDetailActivity.this);
                                                        }
                                                    }).setNegativeButton("取消", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            materialDialog.dismiss();
                                                        }
                                                    });
                                            materialDialog.show();
                                            return;
                                        }
                                        // Reached only when no certificate exists locally.
                                        materialDialog = new MaterialDialog(PatientDetailActivity.this)
                                                .setMessage("您当前还未下载证书，请下载证书?")
                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        materialDialog.dismiss();
                                                        YwqUtils.certDown(PatientDetailActivity.this);
                                                    }
                                                }).setNegativeButton("取消", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        materialDialog.dismiss();
                                                    }
                                                });
                                        materialDialog.show();
                                    }
                                    return;
                                }
                                // Reached when the record is missing or has no userIndexId.
                                ToastCenterUtils.toastCentershow("该用户未注册app，无法进行诊断开单业务！");
                                return;
                            case "服务登记":
                                if (StrUtil.isFastClick()) {
                                    // Opens the native service registration screen with the
                                    // resident's name and id.
                                    RegistractionServiceActivity.toActivity(PatientDetailActivity.this, mSignUserBean.getResidentName(), userId);
                                }
                                return;
                            // For a deceased resident the current sign id may be stale, so the
                            // last sign id is fetched and stored first; urlCompatible then fills
                            // (signId) from it.
                            case "doctor-patientInfo-signPort":
                                if (mSignUserBean.getDeathFlag().equals("1")) {
                                    showProgressDialog();
                                    patientDetailPresenter.getLastSignIdByResidentId(userId, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showErrorInfo(String errorInfo) {
                                            dismissProgressDialog();
                                        }

                                        @Override
                                        public void showNetResult(Object o) throws JSONException {
                                            dismissProgressDialog();
                                            // The untyped result is serialised back to JSON so its
                                            // "signId" field can be read; without that field
                                            // nothing opens.
                                            JSONObject mJSONObject = new JSONObject(new Gson().toJson(o));
                                            if (mJSONObject.has("signId")) {
                                                mSignUserBean.setSignCurrentId(mJSONObject.getString("signId"));
                                                if (StrUtil.isFastClick()) {
                                                    UrlH5Config.toBrowser(PatientDetailActivity.this, UrlH5Config.getBrowserUrl(PatientDetailActivity.this, FileUrlUtil.getH5Url(urlCompatible(position)), null));
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    if (StrUtil.isFastClick()) {
                                        UrlH5Config.toBrowser(PatientDetailActivity.this, UrlH5Config.getBrowserUrl(PatientDetailActivity.this, FileUrlUtil.getH5Url(urlCompatible(position)), null));
                                    }
                                }
                                return;
                            // Any other funcCode opens its href after placeholder substitution.
                            default:
                                if (StrUtil.isFastClick()) {
                                    UrlH5Config.toBrowser(PatientDetailActivity.this, UrlH5Config.getBrowserUrl(PatientDetailActivity.this, FileUrlUtil.getH5Url(urlCompatible(position)), null));
                                }
                                return;

                        }
                        // Only the break cases reach here; this opens the substituted href without
                        // passing through getBrowserUrl.
                        if (StrUtil.isFastClick()) {
                            Map<String, Object> maps = new HashMap<>();
                            maps.put("1", userId);
                            maps.put("2", UserLoginBean.getUserLoginBean(PatientDetailActivity.this).getUserId());
                            UrlH5Config.toBrowser(PatientDetailActivity.this, FileUrlUtil.getH5Url(urlCompatible(position)), null);
                        }
                    }
                } else {
                    ToastCenterUtils.toastCentershow("ItemHref 为空！");
                }
            }
        });
    }

    /**
     * Builds the grid from the role menus: only children of the "doctor-patientInfo" menu are
     * used, and enabledFlag "0" hides an item.
     */
    public void setmenu(String deathFlag, List<MenuByRoleBean> signUserBean) {
        List<SignPatientItemBean> signPatientItemBeans = new ArrayList<>();
        signPatientItemBeans.clear();
        for (int i = 0; i < signUserBean.size(); i++) {
            // menuCode must be non-null for equals; other top-level menus are ignored.
            if (signUserBean.get(i).menuCode.equals("doctor-patientInfo")) {
                // Deceased branch: items with no remark are kept, and items remarked "onlyLife"
                // are dropped.
                if (deathFlag.equals("1")) {
                    for (int j = 0; j < signUserBean.get(i).childMenuList.size(); j++) {
                        if (!signUserBean.get(i).childMenuList.get(j).enabledFlag.equals("0")) {
                            if (TextUtils.isEmpty(signUserBean.get(i).childMenuList.get(j).remark)) {
                                SignPatientItemBean newSignPatientItemBean = new SignPatientItemBean();
                                newSignPatientItemBean.setItemName(signUserBean.get(i).childMenuList.get(j).menuName);
                                newSignPatientItemBean.setItemImg(signUserBean.get(i).childMenuList.get(j).menuIcon);
                                newSignPatientItemBean.setItemHref(signUserBean.get(i).childMenuList.get(j).menuUrl);
                                newSignPatientItemBean.setFuncCode(signUserBean.get(i).childMenuList.get(j).menuCode);
                                newSignPatientItemBean.menuSort = signUserBean.get(i).childMenuList.get(j).menuSort;
                                signPatientItemBeans.add(newSignPatientItemBean);
                            } else {
                                if (!signUserBean.get(i).childMenuList.get(j).remark.equals("onlyLife")) {
                                    SignPatientItemBean newSignPatientItemBean = new SignPatientItemBean();
                                    newSignPatientItemBean.setItemName(signUserBean.get(i).childMenuList.get(j).menuName);
                                    newSignPatientItemBean.setItemImg(signUserBean.get(i).childMenuList.get(j).menuIcon);
                                    newSignPatientItemBean.setItemHref(signUserBean.get(i).childMenuList.get(j).menuUrl);
                                    newSignPatientItemBean.setFuncCode(signUserBean.get(i).childMenuList.get(j).menuCode);
                                    newSignPatientItemBean.menuSort = signUserBean.get(i).childMenuList.get(j).menuSort;
                                    signPatientItemBeans.add(newSignPatientItemBean);
                                }
                            }
                        }
                    }
                } else {
                    // Living branch: the unsign text in the title shows only when the logged-in
                    // user is the sign's leader.
                    if (UserLoginBean.getUserLoginBean(this).getUserId().equals(mSignUserBean.getLeaderId())) {
                        titleView.getRightTv().setVisibility(View.VISIBLE);
                    } else {
                        titleView.getRightTv().setVisibility(View.GONE);
                    }
                    for (int j = 0; j < signUserBean.get(i).childMenuList.size(); j++) {
                        if (!signUserBean.get(i).childMenuList.get(j).enabledFlag.equals("0")) {
                            if (TextUtils.isEmpty(signUserBean.get(i).childMenuList.get(j).remark)) {
                                SignPatientItemBean newSignPatientItemBean = new SignPatientItemBean();
                                newSignPatientItemBean.setItemName(signUserBean.get(i).childMenuList.get(j).menuName);
                                newSignPatientItemBean.setItemImg(signUserBean.get(i).childMenuList.get(j).menuIcon);
                                newSignPatientItemBean.setItemHref(signUserBean.get(i).childMenuList.get(j).menuUrl);
                                newSignPatientItemBean.setFuncCode(signUserBean.get(i).childMenuList.get(j).menuCode);
                                newSignPatientItemBean.menuSort = signUserBean.get(i).childMenuList.get(j).menuSort;
                                signPatientItemBeans.add(newSignPatientItemBean);
                            } else {
                                // Items remarked "onlyDeath" are dropped for living residents;
                                // empty remarks are kept.
                                if (!signUserBean.get(i).childMenuList.get(j).remark.equals("onlyDeath")) {
                                    SignPatientItemBean newSignPatientItemBean = new SignPatientItemBean();
                                    newSignPatientItemBean.setItemName(signUserBean.get(i).childMenuList.get(j).menuName);
                                    newSignPatientItemBean.setItemImg(signUserBean.get(i).childMenuList.get(j).menuIcon);
                                    newSignPatientItemBean.setItemHref(signUserBean.get(i).childMenuList.get(j).menuUrl);
                                    newSignPatientItemBean.setFuncCode(signUserBean.get(i).childMenuList.get(j).menuCode);
                                    newSignPatientItemBean.menuSort = signUserBean.get(i).childMenuList.get(j).menuSort;
                                    signPatientItemBeans.add(newSignPatientItemBean);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Sorts by menuSort ascending: with 3 and 7, compare gives -4, so 3 comes first.
        Collections.sort(signPatientItemBeans, new Comparator<SignPatientItemBean>() {
            // 按 menuSort 从小到大排序
            @Override
            public int compare(SignPatientItemBean o1, SignPatientItemBean o2) {
                return o1.menuSort - o2.menuSort;
            }
        });
        // Asks whether the sign needs an image for the current sign id; on error the sorted list
        // is shown without changing any badge flags.
        patientDetailPresenter.getSignNeedImg(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                rvMenuAdapter.setNewData(signPatientItemBeans);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                if (!StringUtils.isEmpty(o.toString())) {
                    // A "true" result badges only the signPort item and clears the flag on every
                    // other item; any other result leaves the flags as built.
                    if (o.toString().equals("true")) {
                        for (int i = 0; i < signPatientItemBeans.size(); i++) {
                            if (signPatientItemBeans.get(i).getFuncCode().equals("doctor-patientInfo-signPort")) {
                                signPatientItemBeans.get(i).showyoushangjiao = true;
                            } else {
                                signPatientItemBeans.get(i).showyoushangjiao = false;
                            }
                        }
                    }
                }
                rvMenuAdapter.setNewData(signPatientItemBeans);
            }
        }, "" + mSignUserBean.getSignCurrentId());
    }

    /**
     * Loads the role menus, then the parameter that lists menu codes to disable, and finally calls
     * setmenu with the death flag captured at load time.
     */
    private void loadItemList(String deathFlag) {

        patientDetailPresenter.getMenuByRole(new SubscriberNetWork<List<MenuByRoleBean>>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // A failed menu request only closes the progress dialog; the grid keeps its
                // previous items.
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(List<MenuByRoleBean> signUserBean) throws JSONException {
                dismissProgressDialog();
                // Copies into the field so the parameter callback can modify the menus in place.
                mMenuByRoleBean.clear();
                mMenuByRoleBean.addAll(signUserBean);
                patientDetailPresenter.getParameter(new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        // When the parameter request fails, the menus are used without any items
                        // disabled.
                        setmenu(deathFlag, mMenuByRoleBean);
                    }

                    @Override
                    public void showNetResult(Object mObject) throws JSONException {
                        // Round-trips the untyped result through Gson to map it onto
                        // GetParameterBean.
                        String mjson = new Gson().toJson(mObject);
                        GetParameterBean mGetParameterBean = new Gson().fromJson(mjson, GetParameterBean.class);
                        if (mGetParameterBean != null) {
                            if (!StringUtils.isEmpty(mGetParameterBean.parameterValue)) {
                                for (int i = 0; i < mMenuByRoleBean.size(); i++) {
                                    for (int j = 0; j < mMenuByRoleBean.get(i).childMenuList.size(); j++) {
                                        // parameterValue is a comma list of menu codes; with
                                        // "a,b", child menus coded a or b get enabledFlag "0" and
                                        // setmenu skips them.
                                        String[] strings = mGetParameterBean.parameterValue.split(",");
                                        List<String> stringList = Arrays.asList(strings);
                                        if (stringList.contains(mMenuByRoleBean.get(i).childMenuList.get(j).getMenuCode())) {
                                            mMenuByRoleBean.get(i).childMenuList.get(j).enabledFlag = "0";
                                        }
                                    }
                                }
                            }
                        }
                        setmenu(deathFlag, mMenuByRoleBean);
                    }
                });
            }
        });
    }

    /**
     * Fills the header from the record: avatar, tags, personal fields and signing info, then
     * reapplies the header font sizes.
     */
    private void updateViewData(final GetSignByResidentIdBean signUserBean) {
        ImageLoaderUtil.getInstance().loadImage(this,
                ImageLoaderUtil.getCircleBuilder(FileUrlUtil.getImageFullUrl(signUserBean.getResidentHeadIcon()),
                        ivPhoto, R.mipmap.icon_jumin));
        // Tag layout choice and the change event happen only when there is at least one
        // basicExtents entry.
        if (signUserBean.getBasicExtents() != null && signUserBean.getBasicExtents().size() > 0) {
            // Posts the loaded record as setPatientinfoChange for other EventBus subscribers.
            EventBus.getDefault().post(new Event.setPatientinfoChange(signUserBean));
            String strlenth = "";
            for (int i = 0; i < signUserBean.getBasicExtents().size(); i++) {
                String jsonobj = signUserBean.getBasicExtents().get(i);
                try {
                    JSONObject mJSONObject = new JSONObject(jsonobj);
                    // Each entry is JSON with a shortName; entries that fail to parse add nothing
                    // to the total.
                    strlenth = strlenth + mJSONObject.getString("shortName");
                } catch (Exception e) {
                }
            }
            // Total shortName length picks the layout: "高血压" plus "糖尿病" is 6 characters and uses
            // tagflowlayout; adding "孕产妇" makes 9, which uses tagflowlayout2.
            if (strlenth.length() >= 8) {
                mTagFlowLayout2.setVisibility(View.VISIBLE);
                mTagFlowLayout.setVisibility(View.GONE);
            } else {
                mTagFlowLayout.setVisibility(View.VISIBLE);
                mTagFlowLayout2.setVisibility(View.GONE);
            }
        }
        // Each tag is a BorderTextView showing the entry's shortName in its colourCode.
        TagAdapter mTagAdapter = new TagAdapter(signUserBean.getBasicExtents()) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                BorderTextView mBorderTextView = new BorderTextView(PatientDetailActivity.this);
                mBorderTextView.setTextColor(Color.WHITE);
                mBorderTextView.setTextSize(10);
                String jsonobj = signUserBean.getBasicExtents().get(position);
                try {
                    JSONObject mJSONObject = new JSONObject(jsonobj);
                    mBorderTextView.setText(mJSONObject.getString("shortName"));
                    // Color.parseColor throws on an unknown colour string; the catch then leaves
                    // the default white text.
                    int colourCode = Color.parseColor(mJSONObject.getString("colourCode"));
                    mBorderTextView.setTextColor(colourCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return mBorderTextView;

            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);

            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
            }
        };
        mTagFlowLayout.setMaxSelectCount(0);
        mTagFlowLayout.setAdapter(mTagAdapter);
        mTagFlowLayout2.setMaxSelectCount(0);
        // Both layouts share one adapter, so whichever is visible shows the same tags.
        mTagFlowLayout2.setAdapter(mTagAdapter);
        tvName.setText(signUserBean.getResidentName());
        tvAge.setText(signUserBean.getResidentAge() + "岁");
        tvAddress.setText("地址:" + signUserBean.getResidentAddress());
        tvSex.setText(SexUtils.getsex(signUserBean.getResidentSex()));
        tvIdcard.setText(signUserBean.getResidentIdCardNo());
        // Face capture status depends only on whether faceImgUrl is empty.
        if (StringUtils.isEmpty(signUserBean.getFaceImgUrl())) {
            renliancaijizhuangtaitv.setText("未采集");
        } else {
            renliancaijizhuangtaitv.setText("已采集");
        }
        // Blank team, doctor or period values hide their text with INVISIBLE, which keeps the
        // row's layout.
        if (StringUtils.isBlank(signUserBean.getTeamName())) {
            qianyuexinxiTuanduiName.setVisibility(View.INVISIBLE);
        } else {
            qianyuexinxiTuanduiName.setVisibility(View.VISIBLE);
            qianyuexinxiTuanduiName.setText("" + signUserBean.getTeamName());
        }
        if (StringUtils.isBlank(signUserBean.getDoctorName())) {
            qianyuexinxiYishengName.setVisibility(View.INVISIBLE);
        } else {
            qianyuexinxiYishengName.setVisibility(View.VISIBLE);
            qianyuexinxiYishengName.setText("" + signUserBean.getDoctorName());
        }
        // The period shows only when both start and end times are non-blank, as "start至end".
        if (StringUtils.isBlank(signUserBean.getSignStartTime()) || StringUtils.isBlank(signUserBean.getSignEndTime())) {
            qianyuexinxiQixianName.setVisibility(View.INVISIBLE);
        } else {
            qianyuexinxiQixianName.setVisibility(View.VISIBLE);
            qianyuexinxiQixianName.setText(signUserBean.getSignStartTime() + "至" + signUserBean.getSignEndTime());
        }

        if (StringUtils.isBlank(signUserBean.getSignWayName())) {
            qianyuexinxiState.setVisibility(View.INVISIBLE);
        } else {
            qianyuexinxiState.setText("" + signUserBean.getSignWayName());
        }
        qianyuexinxiState.setVisibility(View.GONE);
        // Reapplies header font sizes after new text is set.
        setView_YH();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelSign(Event.PatientCancelEvent baseEvent) {
    }

    /**
     * Resets ifFast on every result; request 1001 with RESULT_OK uploads the saved head_tmp.jpg
     * through QServiceCfg.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ifFast = true;
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            String facePath = ImageSaveUtil.loadCameraBitmapPath(this, "head_tmp.jpg");
            File file = new File(facePath);
            QServiceCfg.instance(this).sendfile(file, 4, "1");
        }
    }

    /**
     * Replaces placeholders in the item's href with live values. For example,
     * "/x?rid=(patientId)&sid=(signId)" with userId u1 and sign id s9 becomes "/x?rid=u1&sid=s9".
     * A placeholder whose value is empty stays in the URL. mSignUserBean must be loaded before
     * this runs.
     */
    public String urlCompatible(int position) {
        String h5Url = rvMenuAdapter.getData().get(position).getItemHref();
        String NewUrl = h5Url;
        if (!StringUtils.isEmpty(userId)) {
            if (h5Url.contains("(patientId)")) {
                NewUrl = NewUrl.replace("(patientId)", userId);
            }
        }
        if (!StringUtils.isEmpty(UserLoginBean.getUserLoginBean(PatientDetailActivity.this).getUserId())) {
            if (h5Url.contains("(userId)")) {
                NewUrl = NewUrl.replace("(userId)", UserLoginBean.getUserLoginBean(PatientDetailActivity.this).getUserId());
            }
        }
        if (!StringUtils.isEmpty(mSignUserBean.getSignCurrentId())) {
            if (h5Url.contains("(signId)")) {
                NewUrl = NewUrl.replace("(signId)", mSignUserBean.getSignCurrentId());
            }
        }
        if (!StringUtils.isEmpty(mSignUserBean.getResidentName())) {
            if (h5Url.contains("(userName)")) {
                NewUrl = NewUrl.replace("(userName)", mSignUserBean.getResidentName());
            }
        }
        if (!StringUtils.isEmpty(mSignUserBean.getTeamId())) {
            if (h5Url.contains("(teamId)")) {
                NewUrl = NewUrl.replace("(teamId)", mSignUserBean.getTeamId());
            }
        }
        if (!StringUtils.isEmpty(mSignUserBean.getResidentIdCardNo())) {
            if (h5Url.contains("(idCardNo)")) {
                NewUrl = NewUrl.replace("(idCardNo)", mSignUserBean.getResidentIdCardNo());
            }
        }
        // These three append "" to the value, so a null value becomes the text "null". An
        // exception from the getters is printed and skipped, and the URL built so far is returned.
        try {
            if (h5Url.contains("(userIndexId)")) {
                NewUrl = NewUrl.replace("(userIndexId)", UserLoginBean.getUserLoginBean(PatientDetailActivity.this).getServiceId() + "");
            }
            if (h5Url.contains("(doctorMobile)")) {
                NewUrl = NewUrl.replace("(doctorMobile)", UserDoctorBean.getUserDoctorBean(PatientDetailActivity.this).getTelephone() + "");
            }
            if (h5Url.contains("(doctorIdCardNo)")) {
                NewUrl = NewUrl.replace("(doctorIdCardNo)", UserDoctorBean.getUserDoctorBean(PatientDetailActivity.this).getIdCardNo() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return NewUrl;
    }

    /**
     * Reloading on every resume picks up edits made in the H5 pages opened from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initUserData();
    }

    /**
     * Starts this screen for one resident, passing the id under INTENT_USERID.
     */
    public static void toActivity(Context context, String userId) {
        Intent intent = new Intent(context, PatientDetailActivity.class);
        intent.putExtra(INTENT_USERID, userId);
        context.startActivity(intent);
    }


    /**
     * Runs the action named by curtype only after the server says the resident is not in referral
     * status. An unrecognised curtype does nothing after the check.
     */
    public void hasteamtoSign(String curtype) {
        showProgressDialog();
        patientDetailPresenter.isResidentOfReferral(userId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object mObject) throws JSONException {
                dismissProgressDialog();
                // Only the texts "true" and "True" count as in referral; any other result allows
                // the action.
                if (mObject.toString().equals("true") || mObject.toString().equals("True")) {
                    haszhuanjie = true;
                } else {
                    haszhuanjie = false;
                }
                if (!haszhuanjie) {
                    // "jieyue" asks for confirmation before relieve cancels the signing.
                    if (curtype.equals("jieyue")) {
                        mMaterialDialog = new MaterialDialog(PatientDetailActivity.this);
                        mMaterialDialog.setMessage("确定与该用户解除签约吗？ ");
                        mMaterialDialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                                relieve();
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                            }
                        });
                        mMaterialDialog.show();
                    } else if (curtype.equals("yuanchengxiezuo")) {
                        curSignUserBean.setUserId(userId);
                        curSignUserBean.setUserName(mSignUserBean.getResidentName());
                        curSignUserBean.setGenderCode(mSignUserBean.getResidentSex());
                        curSignUserBean.setIdCardNo(mSignUserBean.getResidentIdCardNo());
                        curSignUserBean.setMobile(mSignUserBean.getResidentMobile());
                        curSignUserBean.setUserIndexId(mSignUserBean.getUserIndexId());
                        curSignUserBean.setAddress(mSignUserBean.getResidentAddress());
                        ReferralapplyActivity.toActivitywithPatientInfo(PatientDetailActivity.this, 1, curSignUserBean);
                    } else if (curtype.equals("shuangxiangzhuanzhen")) {
                        curSignUserBean.setUserId(userId);
                        curSignUserBean.setUserName(mSignUserBean.getResidentName());
                        curSignUserBean.setGenderCode(mSignUserBean.getResidentSex());
                        curSignUserBean.setIdCardNo(mSignUserBean.getResidentIdCardNo());
                        curSignUserBean.setMobile(mSignUserBean.getResidentMobile());
                        curSignUserBean.setUserIndexId(mSignUserBean.getUserIndexId());
                        curSignUserBean.setAddress(mSignUserBean.getResidentAddress());
                        ReferralapplyActivity.toActivitywithPatientInfo(PatientDetailActivity.this, 0, curSignUserBean);
                    } else if (curtype.equals("yijixietong")) {
                        curSignUserBean.setUserId(userId);
                        curSignUserBean.setUserName(mSignUserBean.getResidentName());
                        curSignUserBean.setGenderCode(mSignUserBean.getResidentSex());
                        curSignUserBean.setIdCardNo(mSignUserBean.getResidentIdCardNo());
                        curSignUserBean.setMobile(mSignUserBean.getResidentMobile());
                        curSignUserBean.setUserIndexId(mSignUserBean.getUserIndexId());
                        curSignUserBean.setAddress(mSignUserBean.getResidentAddress());
                        ReferralapplyActivity.toActivitywithPatientInfo(PatientDetailActivity.this, 2, curSignUserBean);
                    } else if (curtype.equals("siwangdengji")) {
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("1", userId);
                        UrlH5Config.toBrowser(PatientDetailActivity.this, UrlH5Config.getBrowserUrl(PatientDetailActivity.this, "/doctor/death-registration?type=register&residentId=", maps));
                    } else if (curtype.equals("tianjiafuwubao")) {
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("1", userId);
                        if (mSignUserBean != null) {
                            maps.put("2", mSignUserBean.getSignCurrentId());
                            maps.put("3", mSignUserBean.getResidentMobile());
                            maps.put("4", mSignUserBean.getResidentName());
                            maps.put("5", mSignUserBean.getPersonType());
                            maps.put("6", fwbids);
                        }
                        UrlH5Config.toBrowser(PatientDetailActivity.this, UrlH5Config.getBrowserUrl(PatientDetailActivity.this, "/doctor/sign-family-select-package?type=update", maps));
                    } else if (curtype.equals("qulvyue")) {
                        // Fulfilment needs at least one pack in the adapter's current list;
                        // collapsed or expanded, that list is empty only when alldata is empty.
                        if (mPatient_fuwubao_Adapter == null || mPatient_fuwubao_Adapter.getData() == null || mPatient_fuwubao_Adapter.getData().size() == 0) {
                            ToastCenterUtils.toastCentershow("请添加服务包！");
                        } else {
                            Map<String, Object> maps = new HashMap<>();
                            maps.put("1", userId);
                            if (mSignUserBean != null) {
                                maps.put("2", mSignUserBean.getPersonType());
                            }
                            if (mSignUserBean != null) {
                                maps.put("3", mSignUserBean.getSignCurrentId());
                            }
                            UrlH5Config.toBrowser(PatientDetailActivity.this, UrlH5Config.getBrowserUrl(PatientDetailActivity.this, "/doctor/performance-begin?residentId=", maps));
                        }
                    } else if (curtype.equals("changepatient")) {
                        final MaterialDialog xiugairenqundialog = new MaterialDialog(PatientDetailActivity.this);
                        xiugairenqundialog.setMessage("修改人群分类后，服务包与协议将发生变化，是否继续？");
                        xiugairenqundialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, Object> maps = new HashMap<>();
                                maps.put("1", userId);

                                if (mSignUserBean != null) {
                                    maps.put("2", mSignUserBean.getSignCurrentId());
                                    maps.put("3", mSignUserBean.getResidentSex());
                                    maps.put("4", mSignUserBean.getPersonType());
                                    maps.put("5", mSignUserBean.getResidentIdCardNo());
                                }
                                UrlH5Config.toBrowser(PatientDetailActivity.this, UrlH5Config.getBrowserUrl(PatientDetailActivity.this, "/doctor/sign-family-select-person-type?type=update", maps));
                                xiugairenqundialog.dismiss();
                            }
                        });
                        xiugairenqundialog.setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                xiugairenqundialog.dismiss();
                            }
                        });
                        xiugairenqundialog.show();

                    }
                } else {
                    // In referral status every action is refused with this toast.
                    ToastCenterUtils.toastCentershow("居民处于转介状态,无法操作");
                }
            }
        });
    }

    /**
     * Refreshes the resident's service packs on the server and then lists them.
     * gxservicePackRefresh goes first and queryPage runs whether it succeeds or fails.
     * mSignUserBean must be loaded.
     */
    public void cxgxfwb() {
        List<String> personTypeList = new ArrayList<>();
        // Person type is split on commas: "a,b" gives [a, b], "a" gives [a], and a blank value
        // gives an empty list.
        if (!StringUtils.isBlank(mSignUserBean.getPersonType())) {
            if (mSignUserBean.getPersonType().contains(",")) {
                String[] split = mSignUserBean.getPersonType().split(",");
                for (int i = 0; i < split.length; i++) {
                    personTypeList.add(split[i]);
                }
            } else {
                personTypeList.add(mSignUserBean.getPersonType());
            }
        }
        patientDetailPresenter.gxservicePackRefresh(new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                patientDetailPresenter.queryPage(new SubscriberNetWork<QueryPageBean>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void showNetResult(QueryPageBean mQueryPageBean) throws JSONException {
                        dismissProgressDialog();
                        // Resets the joined ids and both lists before rebuilding them from the new
                        // result.
                        fwbids = "";
                        alldata.clear();
                        showdata.clear();
                        // alldata now points at the server's list, which setzhaikai hands to the
                        // adapter when expanded.
                        alldata = mQueryPageBean.getList();
                        // Joins ids with "_" except after the last: ids A, B, C give "A_B_C". The
                        // first two packs go into showdata.
                        for (int i = 0; i < alldata.size(); i++) {
                            if (i == alldata.size() - 1) {
                                fwbids = fwbids + alldata.get(i).getServicePackCfgId();
                            } else {
                                fwbids = fwbids + alldata.get(i).getServicePackCfgId() + "_";
                            }
                            if (i < 2) {
                                showdata.add(alldata.get(i));
                            }
                        }
                        // The footer is removed each time and re-added only when there are more
                        // than two packs, so it never appears twice.
                        mPatient_fuwubao_Adapter.removeAllFooterView();
                        if (mQueryPageBean.getList() != null) {
                            if (mQueryPageBean.getList().size() > 2) {
                                mPatient_fuwubao_Adapter.addFooterView(mbottomView);
                            }
                        }
                        // Reapplies the current expand state so the adapter gets the fresh list.
                        setzhaikai();
                    }
                }, userId, mSignUserBean.getPersonType(),
                        mSignUserBean.getSignCurrentId(), mparameterValue);
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                // Same listing as the success path, run when the refresh fails.
                patientDetailPresenter.queryPage(new SubscriberNetWork<QueryPageBean>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void showNetResult(QueryPageBean mQueryPageBean) throws JSONException {
                        dismissProgressDialog();
                        fwbids = "";
                        alldata.clear();
                        showdata.clear();
                        alldata = mQueryPageBean.getList();
                        for (int i = 0; i < alldata.size(); i++) {
                            if (i == alldata.size() - 1) {
                                fwbids = fwbids + alldata.get(i).getServicePackCfgId();
                            } else {
                                fwbids = fwbids + alldata.get(i).getServicePackCfgId() + "_";
                            }
                            if (i < 2) {
                                showdata.add(alldata.get(i));
                            }
                        }
                        mPatient_fuwubao_Adapter.removeAllFooterView();
                        if (mQueryPageBean.getList() != null) {
                            if (mQueryPageBean.getList().size() > 2) {
                                mPatient_fuwubao_Adapter.addFooterView(mbottomView);
                            }
                        }
                        setzhaikai();
                    }
                }, userId, mSignUserBean.getPersonType(),
                        mSignUserBean.getSignCurrentId(), mparameterValue);
            }
        }, mSignUserBean.getOrgCode(), userId,
                mSignUserBean.getSignCurrentId(), mparameterValue, personTypeList);
    }

    /**
     * Reads the service-pack parameter. If it is "2", servicePackConversion runs first. Otherwise
     * a second parameter lookup decides the same way. Every path ends in cxgxfwb, so the list
     * reloads even when a step fails.
     */
    public void queryfwb(final Boolean curiszhankai) {
        showProgressDialog();
        patientDetailPresenter.sysParameterDictgetParameter(new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                // Cleared before reading so a result without parameterValue leaves "" rather than
                // the previous value.
                mparameterValue = "";
                JSONObject mjson = new JSONObject(new Gson().toJson(o));
                if (mjson.has("parameterValue")) {
                    mparameterValue = mjson.getString("parameterValue");
                }
                if (mparameterValue.equals("2")) {
                    patientDetailPresenter.servicePackConversion(new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            cxgxfwb();
                        }

                        @Override
                        public void showErrorInfo(String errorInfo) {
                            cxgxfwb();
                        }
                    }, userId, mSignUserBean.getSignCurrentId(), mparameterValue);
                } else {
                    // The second lookup overwrites mparameterValue only when its result has
                    // parameterValue; otherwise the first lookup's value is kept.
                    patientDetailPresenter.sysParameterDictgetParameter9(new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            cxgxfwb();
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            JSONObject mjson = new JSONObject(new Gson().toJson(o));
                            if (mjson.has("parameterValue")) {
                                mparameterValue = mjson.getString("parameterValue");
                            }
                            if (mparameterValue.equals("2")) {
                                patientDetailPresenter.servicePackConversion(new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showNetResult(Object o) throws JSONException {
                                        cxgxfwb();
                                    }

                                    @Override
                                    public void showErrorInfo(String errorInfo) {
                                        cxgxfwb();
                                    }
                                }, userId, mSignUserBean.getSignCurrentId(), mparameterValue);
                            } else {
                                cxgxfwb();
                            }
                        }
                    });
                }
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                // On failure, cxgxfwb uses mparameterValue as set by the previous load, or "" on
                // the first load.
                dismissProgressDialog();
                cxgxfwb();
            }
        });
    }


    /**
     * Removes one service pack by its id, then reloads the pack list through queryfwb.
     */
    public void delfwb(String fwbid) {
        showProgressDialog();
        patientDetailPresenter.packRec(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object queryPageBean) throws JSONException {
                dismissProgressDialog();
                queryfwb(iszhankai);
            }
        }, fwbid);
    }

    /**
     * Shows the guide once per install: the flag is set to "true" before the guide appears, so
     * later loads skip it.
     */
    private void showMengban() {
        if (SPUtils.get(this, "showMengban_PatientDetailActivity", "showMengban_PatientDetailActivity", "false").equals("false")) {
            SPUtils.put(this, "showMengban_PatientDetailActivity", "showMengban_PatientDetailActivity", "true");
            // Posted to the view's queue so the guide measures the target after layout.
            change_patientinfo.post(new Runnable() {
                @Override
                public void run() {
                    showHighLight1(change_patientinfo);
                }
            });
        }
    }

    /**
     * First of four chained guide steps. Each step highlights one view and, on dismiss, posts the
     * next: change_patientinfo, changePatient, fuwubaoTitlely, then qlyly.
     */
    private void showHighLight1(View v) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(v).setHighTargetCorner(5).setAlpha(150).setHighTargetGraphStyle(0)
                .setOverlayTarget(false).setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                changePatient.post(new Runnable() {
                    @Override
                    public void run() {
                        showHighLight2(changePatient);
                    }
                });
            }
        });
        builder.addComponent(new patientdetail_1());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(this);
    }

    private void showHighLight2(View v) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(v).setHighTargetCorner(5).setAlpha(150).setHighTargetGraphStyle(0)
                .setOverlayTarget(false).setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                fuwubaoTitlely.post(new Runnable() {
                    @Override
                    public void run() {
                        showHighLight3(fuwubaoTitlely);
                    }
                });
            }
        });
        builder.addComponent(new patientdetail_2());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(this);
    }

    /**
     * Third step, on the pack title row; its dismissal leads to the fulfilment button.
     */
    private void showHighLight3(View v) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(v).setHighTargetCorner(5).setAlpha(150).setHighTargetGraphStyle(0)
                .setOverlayTarget(false).setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                qlyly.post(new Runnable() {
                    @Override
                    public void run() {
                        showHighLight4(qlyly);
                    }
                });
            }
        });
        builder.addComponent(new patientdetail_3());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(this);
    }

    private void showHighLight4(View v) {
        GuideBuilder builder = new GuideBuilder();
        // Last step uses a larger corner radius for the fulfilment button, and its dismissal posts
        // an empty runnable, ending the chain.
        builder.setTargetView(v).setHighTargetCorner(30).setAlpha(150).setHighTargetGraphStyle(0)
                .setOverlayTarget(false).setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                qlyly.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
        builder.addComponent(new patientdetail_4());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(this);
    }

    /**
     * Header-only subset of setView, run after each data load so new header text gets the
     * configured sizes.
     */
    public void setView_YH() {
        FontSize.setViewSize(this, tvName, 13, 5);
        FontSize.setViewSize(this, tvSex, 10, 6);
        FontSize.setViewSize(this, tvAge, 10, 6);
        FontSize.setViewSize(this, change_patientinfo, 10, 5);
        FontSize.setViewSize(this, tvIdcard, 11, 5);
        FontSize.setViewSize(this, changePatient, 11, 4);
        FontSize.setViewSize(this, fuwubaoAdd, 12, 3);
        FontSize.setViewSize(this, tvAddress, 11, 5);
    }

    /**
     * Applies configured sizes to every labelled view. The two adapters are notified so their item
     * views bind again; the null checks allow a call before initView.
     */
    public void setView() {
        FontSize.setViewSize(this, tvName, 13, 5);
        FontSize.setViewSize(this, tvSex, 10, 6);
        FontSize.setViewSize(this, tvAge, 10, 6);
        FontSize.setViewSize(this, change_patientinfo, 10, 5);
        FontSize.setViewSize(this, tvIdcard, 11, 5);
        FontSize.setViewSize(this, changePatient, 11, 4);
        if (rvMenuAdapter != null) {
            rvMenuAdapter.notifyDataSetChanged();
        }
        FontSize.setViewSize(this, fuwubaoTitle, 14, 4);
        FontSize.setViewSize(this, fuwubaoAdd, 12, 3);
        if (mPatient_fuwubao_Adapter != null) {
            mPatient_fuwubao_Adapter.notifyDataSetChanged();
        }
        FontSize.setViewSize(this, mbottomView_zhankai, 13, 2);
        FontSize.setViewSize(this, qianyuexinxiTitle, 14, 4);
        FontSize.setViewSize(this, qianyuexinxiYishengName_tv, 13, 3);
        FontSize.setViewSizeadapter(this, qianyuexinxiYishengName, 13, 3);
        FontSize.setViewSize(this, qianyuexinxiQixianName_tv, 13, 3);
        FontSize.setViewSizeadapter(this, qianyuexinxiQixianName, 13, 3);
        FontSize.setViewSizeadapter(this, qianyuexinxiTuanduiName, 13, 3);
        FontSize.setViewSize(this, qianyuexinxiTuanduiName_tv, 13, 3);
        FontSize.setViewSize(this, rllr, 13, 3);
        FontSize.setViewSize(this, yinaoleix, 13, 3);
        FontSize.setViewSize(this, swjl, 13, 3);
        FontSize.setViewSize(this, renbiangenTv, 13, 3);
        FontSize.setViewSizeadapter(this, renliancaijizhuangtaitv, 13, 3);
        FontSize.setViewSize(this, fxx, 13, 5);
        FontSize.setViewSize(this, qly, 13, 5);
    }

    /**
     * Insurance picker, built on first use and reused afterwards.
     */
    OptionsPickerView pvOptions;
    List Strmlist;
    YiBaoKaAdapter yiBaoKaAdapter;
    /**
     * Insurance dictionary entries, in the same order as the picker's texts, so the picker's
     * options1 indexes this list.
     */
    ArrayList<DictBean> arrayList = new ArrayList<>();

    /**
     * First tap builds the picker and fetches the "MEDICAL_INSURANCE_TYPE" dictionary, showing the
     * picker only when entries arrive. Later taps only show the existing picker; the list is not
     * fetched again.
     */
    private void getYiBaoKa() {
        Strmlist = new ArrayList();
        if (pvOptions == null) {
            pvOptions = new OptionsPickerView.Builder(PatientDetailActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The selection is ignored while the dictionary list is empty.
                    if (arrayList != null && arrayList.size() > 0) {
                        setYiBaoKa(arrayList.get(options1));
                    }
                }
            })
                    .setTitleText("请选择")
                    .setCancelColor(Color.parseColor("#333333"))
                    .setLineSpacingMultiplier(2f)
                    .setTitleSize(15)
                    .build();
            patientDetailPresenter.findByDictName(new SubscriberNetWork<List<DictBean>>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    ToastCenterUtils.toastCentershow(PatientDetailActivity.this, errorInfo);
                }

                @Override
                public void showNetResult(List<DictBean> mlist) {
                    arrayList.clear();
                    arrayList.addAll(mlist);
                    if (mlist != null && mlist.size() > 0) {
                        for (int i = 0; i < mlist.size(); i++) {
                            Strmlist.add(mlist.get(i).getDictValue());
                        }
                        // Picker texts are the dictValue of each entry, in server order.
                        pvOptions.setPicker(Strmlist);
                        pvOptions.show();
                    }
                }
            }, "MEDICAL_INSURANCE_TYPE");
        } else {
            pvOptions.show();
        }
    }

    /**
     * Saves the chosen insurance type's value and code for this resident, then reloads so the
     * label shows the saved name.
     */
    private void setYiBaoKa(final DictBean baoKa) {
        showProgressDialog();
        patientDetailPresenter.doctorModifyPatientFaceImgUrl(userId, baoKa.getDictValue(), baoKa.getDictCode(), new SubscriberNetWork<String>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(String s) throws JSONException {
                dismissProgressDialog();
                initUserData();
            }
        });
    }
}

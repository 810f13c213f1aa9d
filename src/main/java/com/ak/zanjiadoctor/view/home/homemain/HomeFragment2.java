/*
 * Drives a doctor's home screen. It is a single RecyclerView whose header holds the doctor card,
 * the work counters, three role-based menu grids and a short course list. onViewCreated runs init,
 * initView, initListener and initData in that order, so views, popups and adapters exist before
 * listeners attach and before network callbacks fill them. Data arrives through injected presenter
 * callbacks, EventBus events and listener interfaces set on shared singletons such as
 * AuthorizeSingleBean, Singleton, TXYHelper and ImSingleBean. Shared fields such as sdktype,
 * isshuaxin, showguanggao and hasguoqi tie those callbacks together, so the order in which
 * responses arrive affects what the screen shows.
 */
package com.ak.zanjiadoctor.view.home.homemain;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.org.bjca.sdk.core.kit.BJCASDK;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.ak.commonlibrary.config.CommonConfig;
import com.ak.commonlibrary.rxandroid.EventCommonBiz;
import com.ak.commonlibrary.rxandroid.HttpResult;
import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.thirdparty.zxing.activity.CaptureActivity;
import com.ak.commonlibrary.utils.GsonZjjkUtils;
import com.ak.commonlibrary.utils.LogUtil;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.imageloader.ImageLoaderUtil;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.utils.FontSize;
import com.ak.zanjiadoctor.utils.mycomponent.MainfiveComponent;
import com.ak.zanjiadoctor.utils.mycomponent.MainfourComponent;
import com.ak.zanjiadoctor.utils.mycomponent.MainoneComponent;
import com.ak.zanjiadoctor.utils.mycomponent.MainthreeComponent;
import com.ak.zanjiadoctor.utils.mycomponent.MaintwoComponent;
import com.ak.zanjiadoctor.view.home.biangengtixing.BiangengtixingActivity;
import com.ak.zanjiadoctor.view.home.curriculum.CurriculumActivity;
import com.ak.zanjiadoctor.view.home.deathinfo.DeathinfoActivity;
import com.ak.zanjiadoctor.view.home.facein.FaceinActivity;
import com.ak.zanjiadoctor.view.home.fuwutixing.FuwutixingActivity;
import com.ak.zanjiadoctor.view.home.lvyue.LvyuerenzhengActivity;
import com.ak.zanjiadoctor.view.home.lvyue.LvyuetixingActivity;
import com.ak.zanjiadoctor.view.home.medicalsign.MedicalSignActivity;
import com.ak.zanjiadoctor.view.home.playvideo.HomeVideoListAdapter;
import com.ak.zanjiadoctor.view.home.playvideo.PlayActivity;
import com.ak.zanjiadoctor.view.home.qianyuelvyuexuyue.JinriQianyueLvyueActivity;
import com.ak.zanjiadoctor.view.home.twowayreferral.ReferralrecordsActivity;
import com.ak.zanjiadoctor.view.home.twowayreferral.TwowayreferralActivity;
import com.ak.zanjiadoctor.view.home.xuyue.XuyuetixingActivity;
import com.ak.zanjiadoctor.view.main.DoctorerweimaPop;
import com.ak.zanjiadoctor.view.main.MainActivity;
import com.ak.zanjiadoctor.view.main.MainPresenter;
import com.ak.zanjiadoctor.view.patient.patientnewlist.PatientNewListActivity;
import com.ak.zanjiahealth.BaseFragment;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.config.UrlH5Config;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.EditFdsResidentRecAppBody;
import com.ak.zanjiahealth.module.bean.FingerBean;
import com.ak.zanjiahealth.module.bean.GetAdvertisementByOrgCodeBean;
import com.ak.zanjiahealth.module.bean.MessageCountBean;
import com.ak.zanjiahealth.module.bean.QrBuildBean;
import com.ak.zanjiahealth.module.bean.QrBuildBody;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.VideoListBean;
import com.ak.zanjiahealth.module.bean.doctorbean.CafindByUidBean;
import com.ak.zanjiahealth.module.bean.doctorbean.GetOtherAccountBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.FindByZjjkOrgCodeBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.FindDetailBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.FindDetailBody;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorIdBean;
import com.ak.zanjiahealth.module.bean.healthbean.GetParameterBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.MenuByRoleBean;
import com.ak.zanjiahealth.module.greendao.DaoSession;
import com.ak.zanjiahealth.module.greendao.FingerBeanDao;
import com.ak.zanjiahealth.thirdparty.cos.QServiceCfg;
import com.ak.zanjiahealth.utils.ApplicationHelper;
import com.ak.zanjiahealth.utils.EncodingUtils;
import com.ak.zanjiahealth.utils.FileUrlUtil;
import com.ak.zanjiahealth.utils.NotificationUtils;
import com.ak.zanjiahealth.utils.StrUtil;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.utils.XGNotifyUtil;
import com.ak.zanjiahealth.utils.ZJJKGuanggaoPop;
import com.ak.zanjiahealth.utils.ZJJKPop;
import com.ak.zanjiahealth.utils.ZJJK_fpqyPop;
import com.ak.zanjiahealth.utils.yiwangqianUtils.YwqUtils;
import com.ak.zanjiahealth.view.jiankang.FuzhujueceActivity;
import com.ak.zanjiahealth.wxapi.WinXinPay;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.example.myim.IM_SharedPreferencesUtils;
import com.example.myim.ImSingleBean;
import com.example.myim.TXYHelper;
import com.example.myim.http.httpBean.GetDeviceBean;
import com.example.myim.http.httpBean.SaveBody;
import com.example.mylibrary.AuthorizeSingleBean;
import com.garridor.GarridorMainActivity;
import com.github.lazylibrary.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvovel.DaYin_XiaMen_Activity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.cos.xml.utils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;
import com.telvetro.sdklibrary.InitBaseInfo;
import com.telvetro.sdklibrary.NimIMUtils;
import com.telvetro.sdklibrary.Singleton;

import java.io.File;
import java.io.FileOutputStream;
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

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeFragment2 extends BaseFragment implements HomeContract.View, View.OnClickListener {
    public static final String ISLOGOUT = "islogput";
    public static final String TWOWAY = "twoway";
    public static final String PRESCRIPTION = "prescription";
    public static final String FOLLOW = "follow";
    public static final String COOPER = "cooper";
    public static final String SERVICE = "service";
    public static final String Gozixun = "Gozixun";
    public static final String MAINTYPE = "maintype";
    /**
     * Read only by startFinger, to look up stored fingerprint rows for the logged-in phone number.
     */
    @Inject
    DaoSession mDaoSession;
    @Inject
    HomePresenter presenter;
    /**
     * Pull-to-refresh container around the page. initListener sets its events, and several request
     * callbacks call refreshComplete on it to stop the spinner.
     */
    @BindView(R.id.easy_refresh_layout)
    EasyRefreshLayout easyRefreshLayout;
    /**
     * Grid adapter for the doctor-home-top menu. setmenu fills it, updateMsgCount sets red-dot
     * flags on its items, and setView re-binds it after a font change.
     */
    private HomeMenuAdapter2 rvMenuAdapter;
    /**
     * Adapter for the course list. It also carries the whole header view, so every header section
     * scrolls with the list.
     */
    private HomeVideoListAdapter videoListAdapter;
    private ZJJKGuanggaoPop mZJJKGuanggaoPop;
    /**
     * Shows the doctor-home-fzjc items inside rv_service_control. The companion
     * homeServiceMenuAdapter shows doctor-home-servicem items inside recycler_health_control, as
     * wired in initView and setmenu.
     */
    private HomeControlMenuAdapter homeControlMenuAdapter;
    private HomeControlFuwuMenuAdapter homeServiceMenuAdapter;
    @BindView(R.id.home_doctor_name)
    TextView homeDoctorName;
    @BindView(R.id.home_saomiaoerweimaiv)
    ImageView homeSaomiaoerweimaiv;
    @BindView(R.id.home_erweimaiv)
    ImageView homeErweimaiv;
    private ImageView erweimaiv;
    private ImageView saomiaoerweimaiv;
    private DoctorerweimaPop mDoctorerweimaPop;
    private AutoLinearLayout biangengtixingly;
    private AutoLinearLayout daibantixingly;
    private TextView shipin_more;
    private ImageView daibanzhankaiiv;
    private AutoLinearLayout daiban_ly2;
    private AutoLinearLayout yiwangqianly;
    private TextView yiwangqiantv;
    private TextView tv_biangengtixing;
    private AutoLinearLayout daiban_ly1;
    private AutoRelativeLayout zuixinshipin_ly;
    private AutoRelativeLayout jiankang_ly;
    /**
     * Kept as a field because the onboarding tour uses it to find the first and second cells of
     * the top menu grid.
     */
    GridLayoutManager managerMenu1;
    /**
     * Backing lists for the three menu grids. They are created in initData only while isshuaxin is
     * true, and setmenu clears and refills them. setmenu therefore needs initData to have created
     * them first; otherwise clear() would throw.
     */
    List<MenuByRoleBean.ChildMenuListBean> shouyeHealthBeanLists;
    List<MenuByRoleBean.ChildMenuListBean> shouyePeizhiBeanLists;
    List<MenuByRoleBean.ChildMenuListBean> shouyeServiceBeanLists;
    private AutoRelativeLayout home_doctor_info_ly;
    private View home_doctor_info_bg;
    /**
     * Delay in milliseconds (1000 * 20 = 20 000) before loginWyy tries again after a failed or
     * unparsable device-id response.
     */
    private int time = 1000 * 20;

    /**
     * Filled in init from the logged-in user's id. The service-reminder entry and the
     * transfer-record page map receive it.
     */
    private String doctorId = "";
    private TextView tvlvyuerenzheng, tvlvyueshenhe, tvfuwubaoshenhe, tvxuyuetixing, tvlvyuetixing, tvqianyueshenhe, tvyichangtixing;
    private TextView jinriqianyue_tv;
    private TextView jinrilvyue_tv;
    private TextView jinrixuyue_tv;
    private ImageView textsize;
    private AutoLinearLayout jianyuelvyuely;

    private View rootView_shipinwenzhang;
    private View rootView_daiban;
    private View rootView_jianqian;
    private View rootView_jiankang;
    private View rootView_fuzhu;
    private SkeletonScreen skeletonScreen_top;
    private SkeletonScreen skeletonScreen_shipinwenzhang;
    private SkeletonScreen skeletonScreen_daiban;
    private SkeletonScreen skeletonScreen_jianqian;
    private SkeletonScreen skeletonScreen_jiankang;
    private SkeletonScreen skeletonScreen_fuzhu;

    @Inject
    MainPresenter mainPresenter;
    /***快捷菜单**/
    private RecyclerView recycler_menu;

    /***健康管理服务**/
    private RecyclerView recycler_health_control;
    /***扶助管理服务**/
    private RecyclerView rv_service_control;

    /**
     * One dialog field shared by every certificate prompt. Each prompt replaces it before showing,
     * and its buttons dismiss whichever dialog is stored here at click time.
     */
    MaterialDialog materialDialog;
    /****健康服务标题**/
    TextView jiankang_title, daiban_title, jiaqian_title, fuzhu_title, shipin_title, home_t_db_1, home_t_db_2, home_t_db_3, home_t_db_4, home_t_db_6, home_t_db_7, home_t_db_8;
    private boolean isFirstLoadUserInfo = false;
    String curType;
    /**
     * Open/closed state of the counter panel. daibanzhankai writes it, and the arrow click passes
     * its negation back to daibanzhankai.
     */
    private boolean iszhankaidaiban = false;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerVideo;
    @BindView(R.id.home_toptitlely)
    AutoLinearLayout homeToptitlely;
    @BindView(R.id.toptitlely)
    AutoLinearLayout toptitlely;
    /**
     * scrolly adds up every dy the course list reports, so it tracks the distance scrolled from
     * the top. The scroll listener compares it with showheight, which onCreateView sets from the
     * screen height.
     */
    int scrolly = 0;
    int showheight = 0;
    @BindView(R.id.toptitle_zhanwei)
    TextView toptitleZhanwei;
    /**
     * Lets the advertisement request run once per fragment instance. Both request paths, the plain
     * path in showMengban and the end of the tour, set it to false before asking the presenter.
     */
    private boolean showguanggao = true;
    /**
     * Gate for the menu fetch in initData. initData clears it when it fetches, and pull-to-refresh
     * sets it again. Other initData callers, such as the push event, therefore skip the menu
     * requests while it is false.
     */
    boolean isshuaxin = true;
    /**
     * Mode value passed to the SDK set-up calls. initshamen sets it to 0, and initimsdk and
     * initData set it to 1. The AuthorizeSingleBean init calls read it later, inside response
     * callbacks, so they see whichever value was written last.
     */
    int sdktype = 0;

    /**
     * showguanggao posts message 0 here with a 500 ms delay. The message shows the advertisement
     * popup, lets an outside touch dismiss it, and sends the popup's own handler an empty message
     * 10 000 ms later. The popup already holds its image request and click listener by then,
     * because showguanggao sets them before posting.
     */
    Handler mGuanggaohanlder = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mZJJKGuanggaoPop.showPopupWindow();
            mZJJKGuanggaoPop.setDismissWhenTouchOuside(true);
            mZJJKGuanggaoPop.mHandler.sendEmptyMessageDelayed(0, 10000);
            return false;
        }
    });
    private ImageView home_doctor_info_icon;
    private TextView home_doctor_info_name;
    List<MenuByRoleBean> mMenuByRoleBean = new ArrayList<>();
    /**
     * firstinitsm allows one extra initshamen call from the login-status callback. hasloginsm
     * records that callback's result and is read by the smxiezuo event, which calls initshamen
     * again only while it is false.
     */
    boolean firstinitsm = true;
    boolean hasloginsm = false;
    boolean hasteam = false;
    /**
     * Becomes true when a QR build or rebuild response has status "0". qrCodeHandler then shows
     * the guoqily overlay, whose click asks for a new code.
     */
    public boolean hasguoqi = false;
    Bitmap qrBitmap;
    /**
     * Redraws the QR popup from the code stored under the "qrCode" preference. Both build paths
     * therefore save the code first and then send message 0. The popup fields it touches are
     * created in initView, so no message may arrive before initView has run.
     */
    Handler qrCodeHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                // Encodes the stored string into a 450 by 450 bitmap. An empty stored value is
                // still passed to the encoder, and any exception raised anywhere in this block is
                // caught below, so the popup keeps its earlier image.
                qrBitmap = EncodingUtils.Create2DCodeNew((String) SPUtils.get(getActivity(), "qrCode", "qrCode", ""), 450, 450);
                mDoctorerweimaPop.iverweima.setImageBitmap(qrBitmap);
                if (hasguoqi) {
                    mDoctorerweimaPop.guoqily.setVisibility(View.VISIBLE);
                } else {
                    mDoctorerweimaPop.guoqily.setVisibility(View.GONE);
                }
                // Tapping the overlay requests a fresh code with the same fixed scene, type,
                // product and organisation values that setinfo uses, but through
                // presenter.rebuild. Both outcomes end by sending message 0, so on error the popup
                // simply redraws from the old stored code.
                mDoctorerweimaPop.guoqily.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QrBuildBody mQrBuildBody = new QrBuildBody();
                        mQrBuildBody.setScene("sd");
                        mQrBuildBody.setSceneId(UserDoctorBean.getUserDoctorBean(getActivity()).getDoctorId());
                        mQrBuildBody.setType("1");
                        mQrBuildBody.setActionName("0");
                        mQrBuildBody.setProdCode("ZJJK");
                        mQrBuildBody.setOrgCode("lyxzjjkdyf");
                        showProgressDialog();
                        presenter.rebuild(mQrBuildBody, new SubscriberNetWork<QrBuildBean>() {
                            @Override
                            public void showErrorInfo(String errorInfo) {
                                dismissProgressDialog();
                                qrCodeHandler.sendEmptyMessage(0);
                            }

                            @Override
                            public void showNetResult(QrBuildBean qrBuildBean) throws JSONException {
                                dismissProgressDialog();
                                // Stores an empty string when the response has no code, so the
                                // next redraw encodes an empty value rather than an earlier code.
                                if (!TextUtils.isEmpty(qrBuildBean.getQrcode())) {
                                    SPUtils.put(getActivity(), "qrCode", "qrCode", qrBuildBean.getQrcode());
                                } else {
                                    SPUtils.put(getActivity(), "qrCode", "qrCode", "");
                                }

                                // Cleared before the status check, so a missing status or any
                                // status other than "0" hides the overlay on the next redraw.
                                hasguoqi = false;
                                if (!TextUtils.isEmpty(qrBuildBean.getStatus())) {
                                    if (qrBuildBean.getStatus().equals("0")) {
                                        hasguoqi = true;
                                    }
                                }

                                qrCodeHandler.sendEmptyMessage(0);
                            }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    });

    @Inject
    public HomeFragment2() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty argument Bundle. onCreate checks for arguments but reads nothing from
     * them.
     */
    public static HomeFragment2 newInstance() {
        HomeFragment2 fragment = new HomeFragment2();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }


    /**
     * Builds the page. It inflates the fragment layout, scales it with AutoUtils and binds the
     * ButterKnife fields, then inflates and wires the header that carries most of the content, and
     * finally offsets the top views by the status bar height.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        AutoUtils.auto(view);
        ButterKnife.bind(this, view);

        // The header is inflated on its own and becomes the course adapter's header view. Its
        // child views are therefore fetched through headView below instead of the ButterKnife
        // fields bound to the outer layout.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_top_2, container, false);

        home_doctor_info_bg = headView.findViewById(R.id.home_doctor_info_bg);

        // These five views are the roots that showMainLoding covers with skeleton placeholders:
        // the course section, the counter section and the three menu sections.
        rootView_shipinwenzhang = headView.findViewById(R.id.mengban_shipinwenzhang);
        rootView_daiban = headView.findViewById(R.id.showmengban0);
        rootView_jianqian = headView.findViewById(R.id.showmengban1);
        rootView_jiankang = headView.findViewById(R.id.showmengban2);
        rootView_fuzhu = headView.findViewById(R.id.showmengban3);
        AutoUtils.auto(headView);
        tv_biangengtixing = ButterKnife.findById(headView, R.id.tv_biangengtixing);
        daiban_ly2 = ButterKnife.findById(headView, R.id.daiban_ly2);
        daiban_ly1 = ButterKnife.findById(headView, R.id.daiban_ly);
        daibanzhankaiiv = ButterKnife.findById(headView, R.id.daibanzhankai_iv);
        jiankang_ly = ButterKnife.findById(headView, R.id.jiankang_ly);
        daibantixingly = ButterKnife.findById(headView, R.id.daibantixingly);
        zuixinshipin_ly = ButterKnife.findById(headView, R.id.zuixinshipin_ly);
        yiwangqiantv = ButterKnife.findById(headView, R.id.yiwangqiantv);
        yiwangqianly = ButterKnife.findById(headView, R.id.yiwangqianly);
        home_doctor_info_name = ButterKnife.findById(headView, R.id.home_doctor_info_name);
        home_doctor_info_icon = ButterKnife.findById(headView, R.id.home_doctor_info_icon);
        erweimaiv = ButterKnife.findById(headView, R.id.erweimaiv);
        textsize = ButterKnife.findById(headView, R.id.textsize);
        saomiaoerweimaiv = ButterKnife.findById(headView, R.id.saomiaoerweimaiv);
        home_doctor_info_ly = ButterKnife.findById(headView, R.id.home_doctor_info_ly);
        shipin_more = ButterKnife.findById(headView, R.id.shipin_more);

        // Created with null data. The adapter receives its rows later, in getshipindata, and this
        // header first.
        videoListAdapter = new HomeVideoListAdapter(null);
        videoListAdapter.addHeaderView(headView);
        // Keeps the header visible while the course list is empty, so the counters and menus still
        // show before courses load or when none are returned.
        videoListAdapter.setHeaderAndEmpty(true);

        biangengtixingly = (AutoLinearLayout) ButterKnife.findById(headView, R.id.rl_biangengtixing);
        recycler_menu = ButterKnife.findById(headView, R.id.recycler_menu);
        recycler_health_control = ButterKnife.findById(headView, R.id.recycler_health_control);
        rv_service_control = ButterKnife.findById(headView, R.id.rv_service_control);
        tvlvyuerenzheng = (TextView) ButterKnife.findById(headView, R.id.tv_lvyuerenzheng);
        tvlvyueshenhe = (TextView) ButterKnife.findById(headView, R.id.tv_lvyueshenhe);
        tvfuwubaoshenhe = (TextView) ButterKnife.findById(headView, R.id.tv_fuwubaoshenhe);
        tvxuyuetixing = (TextView) ButterKnife.findById(headView, R.id.tv_xuyuetixing);
        tvlvyuetixing = (TextView) ButterKnife.findById(headView, R.id.tv_lvyuetixing);
        tvqianyueshenhe = (TextView) ButterKnife.findById(headView, R.id.tv_qianyueshenhe);
        tvyichangtixing = (TextView) ButterKnife.findById(headView, R.id.tv_yichangtixing);
        jinriqianyue_tv = (TextView) ButterKnife.findById(headView, R.id.jinriqianyue_tv);
        jinrilvyue_tv = (TextView) ButterKnife.findById(headView, R.id.jinrilvyue_tv);
        jianyuelvyuely = (AutoLinearLayout) ButterKnife.findById(headView, R.id.jianyuelvyuely);
        jinrixuyue_tv = (TextView) ButterKnife.findById(headView, R.id.jinrixuyue_tv);

        daiban_title = ButterKnife.findById(headView, R.id.daiban_title);
        jiaqian_title = ButterKnife.findById(headView, R.id.jiaqian_title);
        jiankang_title = ButterKnife.findById(headView, R.id.jiankang_title);
        fuzhu_title = ButterKnife.findById(headView, R.id.fuzhu_title);
        shipin_title = ButterKnife.findById(headView, R.id.shipin_title);

        home_t_db_1 = ButterKnife.findById(headView, R.id.home_t_db_1);
        home_t_db_2 = ButterKnife.findById(headView, R.id.home_t_db_2);
        home_t_db_3 = ButterKnife.findById(headView, R.id.home_t_db_3);
        home_t_db_4 = ButterKnife.findById(headView, R.id.home_t_db_4);
        home_t_db_6 = ButterKnife.findById(headView, R.id.home_t_db_6);
        home_t_db_7 = ButterKnife.findById(headView, R.id.home_t_db_7);
        home_t_db_8 = ButterKnife.findById(headView, R.id.home_t_db_8);

        // These rows use the fragment itself as listener, so the tap is routed by view id in
        // onClick.
        headView.findViewById(R.id.rl_xuyuetixing).setOnClickListener(this);
        headView.findViewById(R.id.rl_lvyuetixing).setOnClickListener(this);
        headView.findViewById(R.id.rl_qianyueshenhe).setOnClickListener(this);
        headView.findViewById(R.id.rl_yichangtixing).setOnClickListener(this);
        headView.findViewById(R.id.rl_yichangtixing).setOnClickListener(this);
        headView.findViewById(R.id.rl_lvyuerenzheng).setOnClickListener(this);
        headView.findViewById(R.id.rl_lvyueshenhe).setOnClickListener(this);
        headView.findViewById(R.id.rl_fuwubaoshenhe).setOnClickListener(this);
        if (getActivity().getIntent().hasExtra("goSlow")) {
            if (getActivity().getIntent().getBooleanExtra("goSlow", false)) {
            }
        }


        // Reads the platform dimension status_bar_height when the resource exists and uses 0
        // otherwise. The doctor card gets it as a top margin, and the placeholder text view gets
        // it as its height, so neither sits under the status bar.
        int statusHeight = 0;//状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = getResources().getDimensionPixelSize(resourceId);
        }
        AutoRelativeLayout.LayoutParams l_item = (AutoRelativeLayout.LayoutParams) home_doctor_info_ly.getLayoutParams();
        l_item.setMargins(0, statusHeight, 0, 0);
        home_doctor_info_ly.setLayoutParams(l_item);
        toptitleZhanwei.setHeight(statusHeight);
        // The scroll distance after which the compact title bar appears. Example: a
        // 1920-pixel-high screen gives (int) (1920 * 0.135) = (int) 259.2 = 259 pixels.
        showheight = (int) (ScreenUtils.getScreenHeight() * 0.135);
        return view;
    }

    /**
     * Order matters here. init sets doctorId; initView creates the popups, adapters and skeletons;
     * initListener attaches listeners to those adapters; and initData starts the requests whose
     * callbacks fill them. The counter request then runs once more, this time able to expand the
     * panel.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initView();
        initListener();
        initData();
        setNotification(getActivity());
        // Same request as shuaxinshuju, but this first load may also open the counter panel. A
        // missing key leaves that counter's previous text unchanged.
        presenter.doctorWorkLoad(new SubscriberNetWork<JsonObject>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                easyRefreshLayout.refreshComplete();
            }

            @Override
            public void showNetResult(JsonObject jsonObject) {
                if (jsonObject != null) {
                    if (jsonObject.has("abnormal")) {
                        tvyichangtixing.setText(jsonObject.get("abnormal").getAsString());
                    }
                    if (jsonObject.has("contractCount")) {
                        tvxuyuetixing.setText(jsonObject.get("contractCount").getAsString());
                    }
                    if (jsonObject.has("performeGwCount")) {
                        tvlvyuetixing.setText(jsonObject.get("performeGwCount").getAsString());
                    }
                    if (jsonObject.has("applyCount")) {
                        tvqianyueshenhe.setText(jsonObject.get("applyCount").getAsString());
                    }

                    if (jsonObject.has("performeAuthCount")) {
                        tvlvyuerenzheng.setText(jsonObject.get("performeAuthCount").getAsString());
                    }
                    if (jsonObject.has("performeAudit")) {
                        tvlvyueshenhe.setText(jsonObject.get("performeAudit").getAsString());
                    }
                    if (jsonObject.has("spmAudit")) {
                        tvfuwubaoshenhe.setText(jsonObject.get("spmAudit").getAsString());
                    }
                    if (jsonObject.has("alternations")) {
                        tv_biangengtixing.setText(jsonObject.get("alternations").getAsString());
                    }
                    // Opens the panel if any of four counters (alternations, performeAudit,
                    // abnormal, spmAudit) does not read "0". For example, alternations "2" with
                    // the rest "0" fails the first test and opens it, while four zeros leave the
                    // panel as initView set it, collapsed. The other counters never affect this.
                    if (tv_biangengtixing.getText().equals("0")) {
                        if (tvlvyueshenhe.getText().equals("0")) {
                            if (tvyichangtixing.getText().equals("0")) {
                                if (tvfuwubaoshenhe.getText().equals("0")) {

                                } else {
                                    daibanzhankai(true);
                                }
                            } else {
                                daibanzhankai(true);
                            }
                        } else {
                            daibanzhankai(true);
                        }
                    } else {
                        daibanzhankai(true);
                    }
                    // Called only when the response is not null; a null response leaves any
                    // running refresh spinner to other callbacks.
                    easyRefreshLayout.refreshComplete();
                }
            }
        });
    }

    /**
     * Every return to the foreground reloads the counters and the doctor profile. Menus are not
     * reloaded here, because that depends on isshuaxin in initData.
     */
    @Override
    public void onResume() {
        super.onResume();
        shuaxinshuju();
        getdoctorinfo();
    }

    /**
     * When the fragment is shown again after being hidden, only the counters are refreshed. A show
     * does not reload the profile the way onResume does.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            shuaxinshuju();
        }
    }

    /**
     * daiban_ly1 stays visible in both states; only daiban_ly2 and the arrow icon change. Passing
     * the current state again just reapplies it.
     */
    public void daibanzhankai(boolean zhankai) {
        iszhankaidaiban = zhankai;
        if (iszhankaidaiban) {
            daiban_ly1.setVisibility(View.VISIBLE);
            daiban_ly2.setVisibility(View.VISIBLE);
            daibanzhankaiiv.setImageResource(R.mipmap.mainicon_arrow_up);
        } else {
            daiban_ly1.setVisibility(View.VISIBLE);
            daiban_ly2.setVisibility(View.GONE);
            daibanzhankaiiv.setImageResource(R.mipmap.mainicon_arrow_down);
        }
    }

    /**
     * Maps the same eight response keys onto the counter texts, but never opens the panel. On
     * success it leaves refreshComplete to other requests, such as the course list fetched by a
     * refresh-driven initData.
     */
    public void shuaxinshuju() {
        presenter.doctorWorkLoad(new SubscriberNetWork<JsonObject>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                easyRefreshLayout.refreshComplete();
            }

            @Override
            public void showNetResult(JsonObject jsonObject) {
                if (jsonObject != null) {
                    if (jsonObject.has("abnormal")) {
                        tvyichangtixing.setText(jsonObject.get("abnormal").getAsString());
                    }
                    if (jsonObject.has("contractCount")) {
                        tvxuyuetixing.setText(jsonObject.get("contractCount").getAsString());
                    }
                    if (jsonObject.has("performeGwCount")) {
                        tvlvyuetixing.setText(jsonObject.get("performeGwCount").getAsString());
                    }
                    if (jsonObject.has("applyCount")) {
                        tvqianyueshenhe.setText(jsonObject.get("applyCount").getAsString());
                    }

                    if (jsonObject.has("performeAuthCount")) {
                        tvlvyuerenzheng.setText(jsonObject.get("performeAuthCount").getAsString());
                    }
                    if (jsonObject.has("performeAudit")) {
                        tvlvyueshenhe.setText(jsonObject.get("performeAudit").getAsString());
                    }
                    if (jsonObject.has("spmAudit")) {
                        tvfuwubaoshenhe.setText(jsonObject.get("spmAudit").getAsString());
                    }
                    if (jsonObject.has("alternations")) {
                        tv_biangengtixing.setText(jsonObject.get("alternations").getAsString());
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Must run before initListener, because the menu click handlers read doctorId when they fire.
     */
    @Override
    protected void init() {
        doctorId = UserLoginBean.getUserLoginBean(getActivity()).getUserId();
    }

    /**
     * The first call ever, tracked by the "showMengban" preference being "false", stores "true"
     * and starts the five-step onboarding tour. Later calls request the advertisement instead, but
     * only while showguanggao still allows it.
     */
    public void showMengban() {
        if (SPUtils.get(getActivity(), "showMengban", "showMengban", "false").equals("false")) {
            SPUtils.put(getActivity(), "showMengban", "showMengban", "true");
            // Posted to the target view, so the tour starts from the view's message queue after
            // the current work, rather than inside setmenu's call chain.
            jianyuelvyuely.post(new Runnable() {
                @Override
                public void run() {
                    showHighLight1(jianyuelvyuely);
                }
            });
        } else {
            if (showguanggao) {
                showguanggao = false;
                // The result goes straight to showguanggao. An error is ignored, and because
                // showguanggao is already false no second request is made for this fragment
                // instance.
                presenter.getAdvertisementByOrgCode(new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        showguanggao(o);
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {

                    }
                });
            }
        }
    }


    /**
     * First tour step; it highlights the today's-counts row. Each step builds its own guide and,
     * in onDismiss, posts the next one: 1 on jianyuelvyuely, 2 on the counter block, 3 and 4 on
     * the first two top-menu cells, 5 on the health section, then the advertisement request.
     */
    private void showHighLight1(View v) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(v)
                .setHighTargetCorner(5)
                .setAlpha(150)
                .setHighTargetGraphStyle(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                daibantixingly.post(new Runnable() {
                    @Override
                    public void run() {
                        showHighLight2(daibantixingly);
                    }
                });
            }
        });

        builder.addComponent(new MainoneComponent());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(getActivity());
    }

    /**
     * Second step. Its dismissal looks up grid position 0 of the top menu.
     */
    private void showHighLight2(View v) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(v)
                .setHighTargetCorner(25)
                .setAlpha(150)
                .setHighTargetGraphStyle(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                try {
                    // findViewByPosition returns null when cell 0 is not laid out, for example
                    // when the top menu is empty. The call on mView then throws, the catch prints
                    // it, and the tour stops after this step.
                    View mView = managerMenu1.findViewByPosition(0);
                    mView.post(new Runnable() {
                        @Override
                        public void run() {
                            showHighLight3(mView);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        builder.addComponent(new MaintwoComponent());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(getActivity());
    }

    /**
     * Third step, highlighting the first top-menu cell. On dismissal it looks up cell 1 the same
     * way; if that cell is absent the tour stops here, and the advertisement request at the end of
     * step five is never reached.
     */
    private void showHighLight3(View v) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(v)
                .setHighTargetCorner(0)
                .setAlpha(150)
                .setHighTargetGraphStyle(1)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                try {
                    View mView = managerMenu1.findViewByPosition(1);
                    mView.post(new Runnable() {
                        @Override
                        public void run() {
                            showHighLight4(mView);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        builder.addComponent(new MainthreeComponent());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(getActivity());
    }

    /**
     * Fourth step; it highlights the second top-menu cell and then moves to the health section.
     */
    private void showHighLight4(View v) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(v)
                .setHighTargetCorner(0)
                .setAlpha(150)
                .setHighTargetGraphStyle(1)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                jiankang_ly.post(new Runnable() {
                    @Override
                    public void run() {
                        showHighLight5(jiankang_ly);
                    }
                });
            }
        });
        builder.addComponent(new MainfourComponent());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(getActivity());
    }

    /**
     * Last step. Its dismissal makes the one advertisement request that the first tour run
     * replaces in showMengban.
     */
    private void showHighLight5(View v) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(v)
                .setHighTargetCorner(10)
                .setAlpha(150)
                .setHighTargetGraphStyle(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                if (showguanggao) {
                    showguanggao = false;
                    presenter.getAdvertisementByOrgCode(new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            showguanggao(o);
                        }

                        @Override
                        public void showErrorInfo(String errorInfo) {

                        }
                    });
                }
            }
        });

        builder.addComponent(new MainfiveComponent());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(getActivity());
    }

    /***
     * abstract method.You can do initialization here.
     */
    @Override
    protected void initView() {
        mDoctorerweimaPop = new DoctorerweimaPop(getActivity());
        mZJJKGuanggaoPop = new ZJJKGuanggaoPop(getActivity());

        // Every menu grid uses four vertical columns. Only this first manager is kept as a field,
        // for the tour lookups.
        managerMenu1 = new GridLayoutManager(getActivity(), 4);
        managerMenu1.setOrientation(GridLayoutManager.VERTICAL);
        managerMenu1.setSmoothScrollbarEnabled(true);
        //私人定制,菜单
        rvMenuAdapter = new HomeMenuAdapter2(new ArrayList<>());
        recycler_menu.setLayoutManager(managerMenu1);
        recycler_menu.setAdapter(rvMenuAdapter);

        //健康管理服务
        GridLayoutManager managerMenu2 = new GridLayoutManager(getActivity(), 4);
        managerMenu2.setOrientation(GridLayoutManager.VERTICAL);
        managerMenu2.setSmoothScrollbarEnabled(true);
        homeServiceMenuAdapter = new HomeControlFuwuMenuAdapter(new ArrayList<>());
        recycler_health_control.setLayoutManager(managerMenu2);
        recycler_health_control.setAdapter(homeServiceMenuAdapter);

        //扶助管理服务
        GridLayoutManager managerMenu3 = new GridLayoutManager(getActivity(), 4);
        managerMenu3.setOrientation(GridLayoutManager.VERTICAL);
        managerMenu3.setSmoothScrollbarEnabled(true);
        rv_service_control.setLayoutManager(managerMenu3);
        homeControlMenuAdapter = new HomeControlMenuAdapter(new ArrayList<>());
        rv_service_control.setAdapter(homeControlMenuAdapter);

        LinearLayoutManagerWrapper videoManagerWrapper = new LinearLayoutManagerWrapper(getContext());
        videoManagerWrapper.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerVideo.setLayoutManager(videoManagerWrapper);
        recyclerVideo.setAdapter(videoListAdapter);
        // Starts collapsed. The counter response in onViewCreated may then open it.
        daibanzhankai(false);
        // The @Subscribe methods in this class receive EventBus events only after this
        // registration.
        eventBusRegister();
        // Shows the skeletons last, once the header views exist. They stay until getshipindata
        // gets either a result or an error.
        showMainLoding();

    }

    /**
     * Covers the five section roots with shimmering placeholder layouts cycling every 2000 ms, and
     * covers the doctor card with a static one (duration 0). The title name stays INVISIBLE, not
     * GONE, so the bar keeps its size.
     */
    public void showMainLoding() {
        skeletonScreen_shipinwenzhang = Skeleton.bind(rootView_shipinwenzhang).load(R.layout.fragment_home_null_shipinwenzhang)
                .duration(2000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        skeletonScreen_daiban = Skeleton.bind(rootView_daiban).load(R.layout.fragment_home_null_daiban)
                .duration(2000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        skeletonScreen_jianqian = Skeleton.bind(rootView_jianqian).load(R.layout.fragment_home_null_jiaqian)
                .duration(2000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        skeletonScreen_jiankang = Skeleton.bind(rootView_jiankang).load(R.layout.fragment_home_null_jiaqian2)
                .duration(2000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        skeletonScreen_fuzhu = Skeleton.bind(rootView_fuzhu).load(R.layout.fragment_home_null_jiaqian)
                .duration(2000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();

        skeletonScreen_top = Skeleton.bind(home_doctor_info_ly).load(R.layout.fragment_home_null)
                .duration(0)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();

        homeDoctorName.setVisibility(View.INVISIBLE);


    }

    /**
     * Hides the six skeletons only when all of them exist, so a call before showMainLoding hides
     * nothing. The title name is shown again in every case.
     */
    public void hideMainLoding() {
        if (skeletonScreen_shipinwenzhang != null) {
            if (skeletonScreen_daiban != null) {
                if (skeletonScreen_jianqian != null) {
                    if (skeletonScreen_jiankang != null) {
                        if (skeletonScreen_fuzhu != null) {
                            if (skeletonScreen_top != null) {
                                skeletonScreen_shipinwenzhang.hide();
                                skeletonScreen_daiban.hide();
                                skeletonScreen_jianqian.hide();
                                skeletonScreen_jiankang.hide();
                                skeletonScreen_fuzhu.hide();
                                skeletonScreen_top.hide();
                            }
                        }
                    }
                }
            }
        }
        homeDoctorName.setVisibility(View.VISIBLE);

    }


    /**
     * Shows the advertisement popup only when the response carries a non-empty titleIcon. A null
     * response, an empty string form, or a missing or empty icon returns before anything is loaded
     * or posted.
     */
    public void showguanggao(Object o) {
        if (o == null) {
            return;
        }

        if (StringUtils.isEmpty(o.toString())) {
            return;
        }
        // The presenter hands over an untyped Object, so it is serialised back to JSON and parsed
        // into GetAdvertisementByOrgCodeBean.
        final GetAdvertisementByOrgCodeBean mGetAdvertisementByOrgCodeBean = new Gson().fromJson(new Gson().toJson(o), GetAdvertisementByOrgCodeBean.class);
        if (mGetAdvertisementByOrgCodeBean.titleIcon == null) {
            return;
        }
        if (StringUtils.isEmpty(mGetAdvertisementByOrgCodeBean.titleIcon)) {
            return;
        }
        ImageLoaderUtil.getInstance().loadImage(getActivity(),
                ImageLoaderUtil.getBuilder(FileUrlUtil.getUrl(mGetAdvertisementByOrgCodeBean.titleIcon != null ?
                        mGetAdvertisementByOrgCodeBean.titleIcon : ""), mZJJKGuanggaoPop.content));
        // A tap opens the article page with the advertisement id and closes the popup. With a null
        // or empty id the tap does nothing, and the popup stays until dismissed.
        mZJJKGuanggaoPop.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGetAdvertisementByOrgCodeBean.id != null) {
                    if (!StringUtils.isEmpty(mGetAdvertisementByOrgCodeBean.id)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", "" + mGetAdvertisementByOrgCodeBean.id);
                        UrlH5Config.toBrowser(getActivity(), UrlH5Config.getBrowserUrl(getActivity(), "/doctor/article-details?id=", map));
                        mZJJKGuanggaoPop.dismiss();

                    }
                }
            }
        });
        // The popup is shown from the handler 500 ms later, after the image request and the
        // listener are in place.
        mGuanggaohanlder.sendEmptyMessageDelayed(0, 500);


    }

    /**
     * Rebuilds the three grids from mMenuByRoleBean. The three lists are cleared once at the
     * start, and each role entry whose menuCode matches adds its children to one of them. Two
     * entries with the same code therefore both land in one list before it is sorted and handed
     * over.
     */
    public void setmenu() {
        shouyeHealthBeanLists.clear();
        shouyePeizhiBeanLists.clear();
        shouyeServiceBeanLists.clear();
        for (int i = 0; i < mMenuByRoleBean.size(); i++) {
            // A role entry whose menuCode is null throws NullPointerException here, which ends
            // setmenu before the later entries and before showMengban.
            if (mMenuByRoleBean.get(i).menuCode.equals("doctor-home-top")) {
                List<MenuByRoleBean.ChildMenuListBean> childMenuList = mMenuByRoleBean.get(i).childMenuList;
                List<MenuByRoleBean.ChildMenuListBean> curbuttonsBeans = new ArrayList<>();
                curbuttonsBeans.clear();
                if (childMenuList == null) {
                    childMenuList = new ArrayList<>();
                }
                // Keeps only children whose enabledFlag is "1". The getParameter step in initData
                // turns flags to "0" to hide entries, so hidden items are dropped here.
                for (int j = 0; j < childMenuList.size(); j++) {
                    // A child with a null enabledFlag throws here.
                    if (childMenuList.get(j).enabledFlag.equals("1")) {
                        curbuttonsBeans.add(childMenuList.get(j));
                    }
                }
                for (int z = 0; z < curbuttonsBeans.size(); z++) {
                    shouyeServiceBeanLists.add(curbuttonsBeans.get(z));
                }

                // Sorts in ascending menuSort order. Example: kept children with menuSort 3 and 1
                // compare as 3 - 1 = 2 (positive), so the one with 1 comes first.
                Collections.sort(shouyeServiceBeanLists, new Comparator<MenuByRoleBean.ChildMenuListBean>() {
                    @Override
                    public int compare(MenuByRoleBean.ChildMenuListBean o1, MenuByRoleBean.ChildMenuListBean o2) {
                        return o1.menuSort - o2.menuSort;
                    }
                });

                // The adapter receives the field list itself. The next setmenu call clears that
                // same list before refilling it.
                rvMenuAdapter.setNewData(shouyeServiceBeanLists);
            }
            if (mMenuByRoleBean.get(i).menuCode.equals("doctor-home-fzjc")) {
                List<MenuByRoleBean.ChildMenuListBean> childMenuList = mMenuByRoleBean.get(i).childMenuList;
                List<MenuByRoleBean.ChildMenuListBean> curbuttonsBeans = new ArrayList<>();
                curbuttonsBeans.clear();
                if (childMenuList == null) {
                    childMenuList = new ArrayList<>();
                }
                for (int j = 0; j < childMenuList.size(); j++) {
                    if (childMenuList.get(j).enabledFlag.equals("1")) {
                        curbuttonsBeans.add(childMenuList.get(j));
                    }
                }
                for (int z = 0; z < curbuttonsBeans.size(); z++) {
                    shouyeHealthBeanLists.add(curbuttonsBeans.get(z));
                }
                Collections.sort(shouyeHealthBeanLists, new Comparator<MenuByRoleBean.ChildMenuListBean>() {
                    @Override
                    public int compare(MenuByRoleBean.ChildMenuListBean o1, MenuByRoleBean.ChildMenuListBean o2) {
                        return o1.menuSort - o2.menuSort;
                    }
                });

                homeControlMenuAdapter.setNewData(shouyeHealthBeanLists);
                if (shouyeHealthBeanLists != null && shouyeHealthBeanLists.size() <= 0) {

                }
            }
            if (mMenuByRoleBean.get(i).menuCode.equals("doctor-home-servicem")) {
                List<MenuByRoleBean.ChildMenuListBean> childMenuList = mMenuByRoleBean.get(i).childMenuList;
                List<MenuByRoleBean.ChildMenuListBean> curbuttonsBeans = new ArrayList<>();
                curbuttonsBeans.clear();
                if (childMenuList == null) {
                    childMenuList = new ArrayList<>();
                }
                for (int j = 0; j < childMenuList.size(); j++) {
                    if (childMenuList.get(j).enabledFlag.equals("1")) {
                        curbuttonsBeans.add(childMenuList.get(j));
                    }
                }
                for (int z = 0; z < curbuttonsBeans.size(); z++) {
                    shouyePeizhiBeanLists.add(curbuttonsBeans.get(z));
                }


                Collections.sort(shouyePeizhiBeanLists, new Comparator<MenuByRoleBean.ChildMenuListBean>() {
                    @Override
                    public int compare(MenuByRoleBean.ChildMenuListBean o1, MenuByRoleBean.ChildMenuListBean o2) {
                        return o1.menuSort - o2.menuSort;
                    }
                });

                homeServiceMenuAdapter.setNewData(shouyePeizhiBeanLists);
            }

        }


        // Runs after the grids have data, so the tour's grid-cell steps can find laid-out cells.
        showMengban();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void smxiezuo(Event.smxiezuo smxiezuo) {
        try {
            if (!hasloginsm) {
                initshamen();
            }
        } catch (Exception e) {
        }
    }

    /***
     * abstract method.You can do data initialization here.
     */
    @Override
    protected void initData() {
        // initshamen sets sdktype to 0 and passes "0" to its request immediately, then initimsdk
        // sets 1. The value is set to 1 again right after, so later AuthorizeSingleBean callbacks
        // read 1 unless initshamen runs again in between.
        initshamen();
        initimsdk();


        sdktype = 1;
        // Shows one of two status labels depending on whether a certificate is present. The
        // YWQcallback event re-evaluates it the same way.
        if (YwqUtils.existsCert(getActivity())) {
            yiwangqiantv.setText("已认证");
        } else {
            yiwangqiantv.setText("未认证");
        }

        // Passes a height derived from the screen. Example: a 1920-pixel-high screen gives (int)
        // (1920 * 0.071964017991) = (int) 138.17 = 138.
        AuthorizeSingleBean.getInstance().setHeight((int) (ScreenUtils.getScreenHeight() * 0.071964017991));

        //获取协作参数
        presenter.getCosParameter(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
            }

            @Override
            public void showNetResult(Object mObject) throws JSONException {
                String mjson = new Gson().toJson(mObject);
                GetParameterBean mGetParameterBean = new Gson().fromJson(mjson, GetParameterBean.class);
                if (mGetParameterBean == null) {
                    return;
                }
                if (com.github.lazylibrary.util.StringUtils.isEmpty(mGetParameterBean.parameterValue)) {
                    return;
                }
                String parameterValue = mGetParameterBean.parameterValue;
                AppConfig.CANSHUFENFA_COS = parameterValue;
                QServiceCfg.instance(getActivity());
            }
        });

        if (isshuaxin) {
            isshuaxin = false;
            // New list objects are made here, so setmenu must never run before this block has run
            // once.
            shouyeHealthBeanLists = new ArrayList<>();
            shouyePeizhiBeanLists = new ArrayList<>();
            shouyeServiceBeanLists = new ArrayList<>();
            //上方，中间菜单
            presenter.getMenuByRole(new SubscriberNetWork<List<MenuByRoleBean>>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    if (errorInfo.equals("没有菜单权限,请联系管理员！")) {
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }
                }

                @Override
                public void showNetResult(List<MenuByRoleBean> httpMenuByRoleBean) throws JSONException {
                    mMenuByRoleBean.clear();
                    mMenuByRoleBean.addAll(httpMenuByRoleBean);
                    getshipindata();
                    // An optional comma-separated list of menu codes to hide. Example: a
                    // parameterValue of "a,b" sets enabledFlag "0" on every child whose code is a
                    // or b, so setmenu drops them. If this request fails, setmenu still runs with
                    // the flags as the server sent them.
                    presenter.getParameter(new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            setmenu();
                        }

                        @Override
                        public void showNetResult(Object mObject) throws JSONException {
                            String mjson = new Gson().toJson(mObject);
                            GetParameterBean mGetParameterBean = new Gson().fromJson(mjson, GetParameterBean.class);
                            if (mGetParameterBean != null && !com.github.lazylibrary.util.StringUtils.isEmpty(mGetParameterBean.parameterValue)) {
                                for (int i = 0; i < mMenuByRoleBean.size(); i++) {
                                    for (int j = 0; mMenuByRoleBean.get(i).childMenuList != null && j < mMenuByRoleBean.get(i).childMenuList.size(); j++) {
                                        String[] strings = mGetParameterBean.parameterValue.split(",");
                                        List<String> stringList = Arrays.asList(strings);
                                        if (stringList.contains(mMenuByRoleBean.get(i).childMenuList.get(j).getMenuCode())) {
                                            mMenuByRoleBean.get(i).childMenuList.get(j).enabledFlag = "0";
                                        }
                                    }

                                }
                            }
                            setmenu();
                        }
                    });
                }
            });
        }

        // Loads the head image from the stored doctor profile right away. getJuese below replaces
        // the stored profile and loads the image again once it returns.
        ImageLoaderUtil.getInstance().loadImage(getContext(), ImageLoaderUtil.getDoctorHeadBuilder(FileUrlUtil.getUrl(UserDoctorBean.getUserDoctorBean(getContext()).getHeadIcon()),
                home_doctor_info_icon, UserDoctorBean.getUserDoctorBean(getContext()).getSexCode()));
        /** 获取角色信息 */
        presenter.getJuese(new SubscriberNetWork<UserDoctorBean>() {
            @Override
            public void showErrorInfo(final String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
                return;
            }

            @Override
            public void showNetResult(final UserDoctorBean userDoctorBean) throws JSONException {
                try {
                    setinfo(userDoctorBean);
                    setDoctorInfo(userDoctorBean);
                    presenter.findByZjjkOrgCode(userDoctorBean.getOrgCode(), new SubscriberNetWork<FindByZjjkOrgCodeBean>() {


                        @Override
                        public void showErrorInfo(String errorInfo) {
                        }

                        @Override
                        public void showNetResult(FindByZjjkOrgCodeBean findByZjjkOrgCodeBean) throws JSONException {
                            if (findByZjjkOrgCodeBean == null) {
                                return;
                            }
                            if (StringUtils.isEmpty(findByZjjkOrgCodeBean.getOrgCode())) {
                                return;
                            }
                            AuthorizeSingleBean.getInstance().init2(getActivity(), sdktype, AppConfig.H5_HOST_XIEZUOPINGTAI, UserLoginBean.getUserLoginBean(getActivity()).getToken(),
                                    "YOUR_CLIENT_ID", "YOUR_APP_ID", userDoctorBean.getIdCardNo(), userDoctorBean.getDoctorName(),
                                    findByZjjkOrgCodeBean.getOrgCode(), userDoctorBean.getDeptCode(), userDoctorBean.getDoctorId());
                        }
                    });
                } catch (Exception e) {

                    e.printStackTrace();
                }


            }
        });


        // Callback from AuthorizeSingleBean. Parameter "2" re-fetches the profile and organisation
        // and calls init, which differs from init2 above. That path shows a message when the
        // organisation code is missing and calls closeAuthorize when the lookup fails. Parameter
        // "0" shows paramEx as a message.
        AuthorizeSingleBean.getInstance().setLoginInterface(new AuthorizeSingleBean.LoginInterface() {
            @Override
            public void LoginInterface(String params, String paramEx) {
                if (params.equals("2")) {
                    presenter.getJuese(new SubscriberNetWork<UserDoctorBean>() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            ToastCenterUtils.toastCentershow(getActivity(), "协作平台注册失败");
                            return;
                        }

                        @Override
                        public void showNetResult(final UserDoctorBean userDoctorBean) throws JSONException {
                            try {
                                presenter.findByZjjkOrgCode(userDoctorBean.getOrgCode(), new SubscriberNetWork<FindByZjjkOrgCodeBean>() {

                                    @Override
                                    public void showErrorInfo(String errorInfo) {
                                        AuthorizeSingleBean.getInstance().closeAuthorize();
                                    }

                                    @Override
                                    public void showNetResult(FindByZjjkOrgCodeBean findByZjjkOrgCodeBean) throws JSONException {
                                        if (findByZjjkOrgCodeBean == null) {
                                            ToastCenterUtils.toastCentershow(getActivity(), "该用户所属机构未在平台注册，请联系管理员");
                                            return;
                                        }
                                        if (StringUtils.isEmpty(findByZjjkOrgCodeBean.getOrgCode())) {
                                            ToastCenterUtils.toastCentershow(getActivity(), "该用户所属机构未在平台注册，请联系管理员");
                                            return;
                                        }
                                        AuthorizeSingleBean.getInstance().init(getActivity(), sdktype, AppConfig.H5_HOST_XIEZUOPINGTAI, UserLoginBean.getUserLoginBean(getActivity()).getToken(),
                                                "YOUR_CLIENT_ID", "YOUR_APP_ID", userDoctorBean.getIdCardNo(), userDoctorBean.getDoctorName(),
                                                findByZjjkOrgCodeBean.getOrgCode(), userDoctorBean.getDeptCode(), userDoctorBean.getDoctorId());
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    });
                } else if (params.equals("0")) {
                    ToastCenterUtils.toastCentershow(getActivity(), paramEx + "");
                }


            }
        });
        // Records the SDK login state. Any callback first marks it logged in; a status of "1"
        // marks it logged out and, only the first time that happens for this fragment instance,
        // calls initshamen again.
        Singleton.getInstance().setLoginStatusInterface(new Singleton.LoginStatusInterface() {
            @Override
            public void LoginStatusInterface(String params) {
                try {
                    hasloginsm = true;
                    if (params.equals("1")) {
                        hasloginsm = false;
                        if (firstinitsm) {
                            firstinitsm = false;
                            initshamen();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Takes a JSON string with optional patientName and patientIdCard. The record update is
        // sent only when both are non-empty, and on success the raw string is posted as an
        // updateXiezuoPatientDetail event. JSON.parseObject returns null for a null input, and the
        // containsKey call would then throw.
        Singleton.getInstance().setUpdatePatientInfoInterface(new Singleton.UpdatePatientInfoInterface() {
            @Override
            public void UpdatePatientInfo(final String s) {
                JSONObject jsonObject = JSON.parseObject(s);
                String patientIdCard = "";
                String patientName = "";
                if (jsonObject.containsKey("patientName")) {
                    patientName = jsonObject.getString("patientName");
                }
                if (jsonObject.containsKey("patientIdCard")) {
                    patientIdCard = jsonObject.getString("patientIdCard");
                }


                EditFdsResidentRecAppBody mEditFdsResidentRecAppBody = new EditFdsResidentRecAppBody();
                mEditFdsResidentRecAppBody.residentIdCardNo = patientIdCard;
                mEditFdsResidentRecAppBody.residentName = patientName;
                if (mEditFdsResidentRecAppBody != null) {
                    if (!StringUtils.isEmpty(mEditFdsResidentRecAppBody.residentName)) {
                        if (!StringUtils.isEmpty(mEditFdsResidentRecAppBody.residentIdCardNo)) {
                            presenter.editFdsResidentRecApp(new SubscriberNetWork<Object>() {
                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    EventBus.getDefault().post(new Event.updateXiezuoPatientDetail("" + s));

                                }

                                @Override
                                public void showErrorInfo(String errorInfo) {

                                }
                            }, mEditFdsResidentRecAppBody);

                        }
                    }
                }

            }
        });
        // Handles named messages from web pages. ParametersToNative starts DaYin_XiaMen_Activity
        // with the raw payload as the "data" extra. StartVideo only posts a notification, and only
        // when the app is not in the foreground; other names are ignored.
        Singleton.getInstance().setCommonInterface(new Singleton.MyMsgListenser() {


            @Override
            public void myHandelMsg(final String keyName, final String paramaters, WebView webView) {
                if ("ParametersToNative".equals(keyName)) {
                    String printJson = paramaters;
                    Intent inte = new Intent(getContext(), DaYin_XiaMen_Activity.class);
                    inte.putExtra("data", printJson);
                    startActivity(inte);
                } else if ("StartVideo".equals(keyName)) {
                    if (!ApplicationHelper.isAppOnForeground(getContext())) {
                        XGNotifyUtil.addNotifyOld(getContext(), "收到新消息", "远程协助", null, "");
                    }

                }
            }
        });

        // Open type "1" opens the referral records screen with mode 4; "2" closes every activity
        // except MainActivity. Any other value does nothing.
        Singleton.getInstance().setOpenMedicalTechPageInterface(new Singleton.OpenMedicalTechPageInterface() {
            @Override
            public void OpenMedicalTechPage(String openType) {
                //1 打开转诊记录  2 返回主页
                if (openType.equals("1")) {
                    ReferralrecordsActivity.toActivity(getActivity(), 4);
                } else if (openType.equals("2")) {
                    ApplicationHelper.getInstance().finishAllActivityButMain(MainActivity.class);
                }

            }
        });


        signdoctordo();
        ((MainActivity) getActivity()).showAdConfig();
    }

    /**
     * Refreshes the doctor card and the QR popup from a fresh profile. This runs on every
     * onResume, so the QR code is requested again each time.
     */
    private void getdoctorinfo() {

        presenter.getJuese(new SubscriberNetWork<UserDoctorBean>() {
            @Override
            public void showErrorInfo(final String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
                return;
            }

            @Override
            public void showNetResult(final UserDoctorBean userDoctorBean) throws JSONException {
                try {
                    setDoctorInfo(userDoctorBean);
                    setinfo(userDoctorBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Saves the profile first and then reads every field back through getUserDoctorBean. Later
     * readers of the stored profile, such as tihuanuserid and initshamen, therefore see these
     * values.
     */
    private void setDoctorInfo(UserDoctorBean userDoctorBean) {
        UserDoctorBean.setUserDoctorBean(getActivity(), userDoctorBean);
        ImageLoaderUtil.getInstance().loadImage(getContext(), ImageLoaderUtil.getDoctorHeadBuilder(FileUrlUtil.getUrl(UserDoctorBean.getUserDoctorBean(getContext()).getHeadIcon()),
                home_doctor_info_icon, UserDoctorBean.getUserDoctorBean(getContext()).getSexCode()));
        jinrixuyue_tv.setText("今日续约:" + UserDoctorBean.getUserDoctorBean(getContext()).getRenewCount());
        jinrilvyue_tv.setText("今日履约:" + UserDoctorBean.getUserDoctorBean(getContext()).getPerformCount());
        jinriqianyue_tv.setText("今日签约:" + UserDoctorBean.getUserDoctorBean(getContext()).getSignCount());
        home_doctor_info_name.setText(UserDoctorBean.getUserDoctorBean(getContext()).getDoctorName() + "的工作台");
        homeDoctorName.setText(UserDoctorBean.getUserDoctorBean(getContext()).getDoctorName() + "的工作台");
        // Pushes the doctor's name and head icon to the messaging profile; success and failure are
        // both ignored.
        ImSingleBean.getInstance().usersave(AppConfig.prodCode, UserDoctorBean.getUserDoctorBean(getActivity()).getDoctorName(),
                UserDoctorBean.getUserDoctorBean(getActivity()).getHeadIcon()
                , new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {
                    }

                    @Override
                    public void fail(String params) {
                    }
                });
    }

    private void signdoctordo() {
        ((MainActivity) getActivity()).titleView.getRightIv().setVisibility(View.VISIBLE);
        recyclerVideo.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the course list with the arguments "1" and "6". Both outcomes hide the skeletons
     * and stop the refresh spinner, so this call is what ends the loading state. The course
     * section is shown only when the returned list is non-empty.
     */
    public void getshipindata() {
        presenter.getCourseList("1", "6", new SubscriberNetWork<VideoListBean>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                easyRefreshLayout.refreshComplete();
                hideMainLoding();
            }

            @Override
            public void showNetResult(VideoListBean msgListItemBean) {
                hideMainLoding();
                easyRefreshLayout.refreshComplete();
                videoListAdapter.setNewData(msgListItemBean.getList());
                if (msgListItemBean.getList() != null) {
                    if (msgListItemBean.getList().size() > 0) {
                        zuixinshipin_ly.setVisibility(View.VISIBLE);
                    } else {
                        zuixinshipin_ly.setVisibility(View.GONE);
                    }
                } else {
                    zuixinshipin_ly.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Replaces four placeholder tokens in an H5 path with profile values. Example:
     * "/p?id=(userId)" becomes "/p?id=" followed by the stored doctor id. A null input throws
     * inside the try and is returned as null; any other exception returns the partly replaced
     * string.
     */
    public String tihuanuserid(String h5str) {
        String s = h5str;
        try {
            if (h5str.contains("(userId)")) {
                s = s.replace("(userId)", UserDoctorBean.getUserDoctorBean(getActivity()).getDoctorId());
            }
            if (h5str.contains("(userIndexId)")) {
                s = s.replace("(userIndexId)", UserLoginBean.getUserLoginBean(getActivity()).getServiceId() + "");
            }
            if (h5str.contains("(doctorMobile)")) {
                s = s.replace("(doctorMobile)", UserDoctorBean.getUserDoctorBean(getActivity()).getTelephone() + "");
            }
            if (h5str.contains("(doctorIdCardNo)")) {
                s = s.replace("(doctorIdCardNo)", UserDoctorBean.getUserDoctorBean(getActivity()).getIdCardNo() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /***
     * abstract method. You can do listener initialization here.
     */
    @Override
    protected void initListener() {
        // An empty "FontSize" preference means normal text. Any non-empty value means large text
        // and shows the icon for switching back.
        if (TextUtils.isEmpty((String) SPUtils.get(getActivity(), "FontSize", "FontSize", ""))) {
            textsize.setImageResource(R.mipmap.icon_nav_dazi);
        } else {
            textsize.setImageResource(R.mipmap.icon_nav_xiaozi);
        }

        textsize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching to large text asks for confirmation in a popup, while switching back
                // is immediate. Both paths store the preference, call setView and call
                // MainActivity.setpw.
                if (TextUtils.isEmpty((String) SPUtils.get(getActivity(), "FontSize", "FontSize", ""))) {
                    final ZJJKPop zjjkPop = new ZJJKPop(getActivity());
                    zjjkPop.neirong.setText("是否切换到大字版");
                    zjjkPop.showPopupWindow();
                    zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            textsize.setImageResource(R.mipmap.icon_nav_xiaozi);
                            SPUtils.put(getActivity(), "FontSize", "FontSize", "FontSize");
                            setView();
                            ((MainActivity) getActivity()).setpw();
                            zjjkPop.dismiss();
                        }
                    });
                } else {
                    SPUtils.put(getActivity(), "FontSize", "FontSize", "");
                    textsize.setImageResource(R.mipmap.icon_nav_dazi);
                    setView();
                    ((MainActivity) getActivity()).setpw();
                }
            }
        });

        home_doctor_info_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        daibanzhankaiiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                daibanzhankai(!iszhankaidaiban);
            }
        });
        biangengtixingly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BiangengtixingActivity.toActivity(getActivity(), BiangengtixingActivity.class);

            }
        });


        // Read once here. A value of "debug" lets the certificate-gated entries skip their
        // certificate checks.
        curType = (String) SPUtils.get(getActivity(), "config", "SERVICE_TYPE", "");

        videoListAdapter.setOnItemClickListener(new AutoQuickAdapter.OnItemClickListenerAuto() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlayActivity.toActivitywithid(getActivity(), PlayActivity.class, ((VideoListBean.ListBean) adapter.getData().get(position)).getId());
            }
        });
        // Uses the single-listener setter, so it replaces any scroll listener set before. Example
        // with showheight 259: scrolling down 300 shows the compact title bar; scrolling back up
        // 50 leaves scrolly at 250, which hides it again.
        recyclerVideo.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolly += dy;
                if (scrolly > showheight) {
                    homeToptitlely.setVisibility(View.VISIBLE);
                } else {
                    homeToptitlely.setVisibility(View.GONE);
                }
            }
        });


        // One dispatcher for all three grids. It checks, in order: the four fixed service codes,
        // the feedback code, menu URLs containing "native:", two more menu codes, a literal path
        // code, URLs containing "weixin:", and finally any other URL opened as an H5 page with
        // placeholders replaced.
        AutoQuickAdapter.OnItemClickListenerAuto onItemClickListenerAuto =
                new AutoQuickAdapter.OnItemClickListenerAuto() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // AppConfig.GARRIDOR_TYPE is global. It must be set before
                        // GarridorMainActivity starts, because that screen is launched with no
                        // extra saying which of the four entries was tapped.
                        if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuCode().equals("doctor-home-servicem-9001")) {
                            AppConfig.GARRIDOR_TYPE = "PTB_9001";
                            GarridorMainActivity.toActivity(getActivity(), GarridorMainActivity.class);
                        } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuCode().equals("doctor-home-servicem-9002")) {
                            AppConfig.GARRIDOR_TYPE = "PTB_9002";
                            GarridorMainActivity.toActivity(getActivity(), GarridorMainActivity.class);
                        } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuCode().equals("doctor-home-servicem-9003")) {
                            AppConfig.GARRIDOR_TYPE = "PTB_9003";
                            GarridorMainActivity.toActivity(getActivity(), GarridorMainActivity.class);
                        } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuCode().equals("doctor-home-servicem-9008")) {
                            AppConfig.GARRIDOR_TYPE = "PTB_9008";
                            GarridorMainActivity.toActivity(getActivity(), GarridorMainActivity.class);
                        } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuCode().equals("doctor-home-Feedback")) {
                            hasYiliaozhanghao(((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)));
                        } else {
                            // The test uses contains, not startsWith, so "native:" anywhere in the
                            // URL routes the item through the native branches below.
                            if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl().contains("native:")) {
                                if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl().equals("native:visitservice")) {
                                    PatientNewListActivity.toActivity(getActivity(), "chat");

                                } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl().equals("native:transrecord")) {
                                    if (StrUtil.isFastClick()) {
                                        Map map1 = new HashMap();
                                        map1.put("1", doctorId);
                                        UrlH5Config.toBrowser(getActivity(), UrlH5Config.getBrowserUrl(getActivity(), "/doctor/transfer-treatment-list", map1));

                                    }
                                } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl().equals("native:diedinfo")) {
                                    if (StrUtil.isFastClick()) {
                                        DeathinfoActivity.toActivity(getActivity());

                                    }
                                } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl().equals("native:servicereminder")) {
                                    if (StrUtil.isFastClick()) {
                                        FuwutixingActivity.toActivity(getActivity(), doctorId);
                                    }
                                } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl().equals("native:unsignlist")) {
                                    if (StrUtil.isFastClick()) {
                                        // The gated entries need either a stored certificate or
                                        // the "debug" service type before judgeavailable runs its
                                        // server check. Without one, a dialog offers to download
                                        // the certificate, and the entry itself is not opened.
                                        boolean existsCert = BJCASDK.getInstance().existsCert(getActivity());
                                        if (existsCert || "debug".equals(curType)) {
                                            judgeavailable("unsignlist", 0);
                                        } else {
                                            materialDialog = new MaterialDialog(getActivity()).setMessage("您当前还未下载证书，请下载证书?").setPositiveButton("确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    materialDialog.dismiss();
                                                    YwqUtils.certDown(getActivity());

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
                                } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl().equals("native:review")) {
                                    //复诊审批
                                    if (StrUtil.isFastClick()) {
                                        boolean existsCert = BJCASDK.getInstance().existsCert(getActivity());
                                        if (existsCert || "debug".equals(curType)) {
                                            judgeavailable("review", 0);
                                        } else {
                                            materialDialog = new MaterialDialog(getActivity()).setMessage("您当前还未下载证书，请下载证书?").setPositiveButton("确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    materialDialog.dismiss();
                                                    YwqUtils.certDown(getActivity());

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
                                } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl().equals("native:diagnose")) {
                                    //在线开处方
                                    if (StrUtil.isFastClick()) {
                                        boolean existsCert = BJCASDK.getInstance().existsCert(getActivity());
                                        if (existsCert || "debug".equals(curType)) {
                                            judgeavailable("diagnose", 0);
                                        } else {
                                            materialDialog = new MaterialDialog(getActivity()).setMessage("您当前还未下载证书，请下载证书?").setPositiveButton("确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    materialDialog.dismiss();
                                                    YwqUtils.certDown(getActivity());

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
                                } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl().equals("native:diagnose-ex")) {
                                    //开互联网处方
                                    if (StrUtil.isFastClick()) {
                                        boolean existsCert = BJCASDK.getInstance().existsCert(getActivity());
                                        if (existsCert || "debug".equals(curType)) {
                                            judgeavailable("diagnose-ex", 0);
                                        } else {
                                            materialDialog = new MaterialDialog(getActivity()).setMessage("您当前还未下载证书，请下载证书?").setPositiveButton("确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    materialDialog.dismiss();
                                                    YwqUtils.certDown(getActivity());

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
                                } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl().equals("native:doctor-home-servicem-medicals")) {
                                    if (StrUtil.isFastClick()) {
                                        FuzhujueceActivity.toActivity(getActivity(), FuzhujueceActivity.class, "0");
                                    }
                                } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl().equals("native:doctor-home-servicem-helpdia")) {
                                    if (StrUtil.isFastClick()) {
                                        FuzhujueceActivity.toActivity(getActivity(), FuzhujueceActivity.class, "1");
                                    }
                                } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuCode().equals("doctor-home-healthm-total")) {
                                    if (StrUtil.isFastClick()) {
                                    }

                                } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl().equals("native:specialFollowUp")) {
                                    if (StrUtil.isFastClick()) {
                                        gotoHeartMainActivity();

                                    }


                                } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl().equals("native:trans")) {
                                    //转诊
                                    TwowayreferralActivity.toActivity(getActivity(), 0);
                                } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl().equals("native:coop")) {
                                    //协商
                                    TwowayreferralActivity.toActivity(getActivity(), 1);
                                } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl().equals("native:face")) {
                                    FaceinActivity.toActivity(getActivity(), UserLoginBean.getUserLoginBean(getActivity()).getUserId());
                                } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl().equals("native:doctor-home-servicem-checkFuc")) {
                                    TwowayreferralActivity.toActivity(getActivity(), 2);
                                } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl().equals("native:doctor-home-internet-appoint")) {
                                    TwowayreferralActivity.toActivity(getActivity(), 3);
                                } else {
                                    // Unknown native entries show part of their own URL as a
                                    // message. Example: "native:report" has length 13 > 7, so
                                    // substring(7) shows "report". The bare "native:" is exactly 7
                                    // characters and shows the fixed coming-soon text instead.
                                    String meunCode = ((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl();
                                    if (meunCode.length() > 7) {
                                        meunCode = meunCode.substring(7, meunCode.length());
                                    } else {
                                        meunCode = "敬请期待";
                                    }

                                    ToastCenterUtils.toastCentershow(getActivity(), "" + meunCode);
                                }
                            } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuCode().equals("doctor-home-top-sign")) {
                                if (StrUtil.isFastClick()) {
                                    hasteamtoSign(FileUrlUtil.getH5Url(((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl()));

                                }

                            } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuCode().equals("doctor-home-servicem-fireFunc")) {
                                if (StrUtil.isFastClick()) {
                                    UrlH5Config.toBrowser(getActivity(), UrlH5Config.getBrowserUrl(getActivity(), tihuanuserid(FileUrlUtil.getH5Url(((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl())), null));

                                }
                            } else if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuCode().equals("/doctor/cooperation?doctorId={userId}")) {
                                if (StrUtil.isFastClick()) {
                                    UrlH5Config.toBrowser(getActivity(), UrlH5Config.getBrowserUrl(getActivity(), tihuanuserid(FileUrlUtil.getH5Url(((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl())), null));
                                }


                            } else {
                                try {
                                    // Splits on ":". "weixin:abc:pages/x" opens app id abc at page
                                    // pages/x, and "weixin:abc" opens abc with an empty page.
                                    // "weixin:" alone splits into one element, so split[1] throws,
                                    // and the catch shows the exception message. This branch does
                                    // not check isFastClick.
                                    if (((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).menuUrl.contains("weixin:")) {
                                        String menuUrl = "";
                                        String[] split = ((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).menuUrl.split(":");
                                        String id = "";
                                        String s = split[1];
                                        id = s;
                                        if (split.length == 3) {
                                            menuUrl = split[2];
                                        }
                                        new WinXinPay(getActivity()).gosmallapp(
                                                id, menuUrl, getActivity(), "1");
                                    } else if (StrUtil.isFastClick()) {
                                        UrlH5Config.toBrowser(getActivity(), UrlH5Config.getBrowserUrl(getActivity(), tihuanuserid(FileUrlUtil.getH5Url(((MenuByRoleBean.ChildMenuListBean) adapter.getData().get(position)).getMenuUrl())), null));

                                    }
                                } catch (Exception e) {
                                    ToastCenterUtils.toastCentershow("" + e.getMessage());
                                }

                            }

                        }
                    }
                };

        // All three grids share one dispatcher, so each branch must cope with items from any grid.
        rvMenuAdapter.setOnItemClickListener(onItemClickListenerAuto);
        homeControlMenuAdapter.setOnItemClickListener(onItemClickListenerAuto);
        homeServiceMenuAdapter.setOnItemClickListener(onItemClickListenerAuto);


        // Load-more is off. A pull sets isshuaxin first, so the initData call below refetches
        // menus as well as counters and profile.
        easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
                                           @Override
                                           public void onLoadMore() {
                                           }

                                           @Override
                                           public void onRefreshing() {
                                               isshuaxin = true;
                                               shuaxinshuju();
                                               initData();

                                           }
                                       }
        );


        jinriqianyue_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StrUtil.isFastClick()) {
                    JinriQianyueLvyueActivity.toActivity(getActivity(), JinriQianyueLvyueActivity.class, "0");

                }

            }
        });
        jinrilvyue_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StrUtil.isFastClick()) {
                    JinriQianyueLvyueActivity.toActivity(getActivity(), JinriQianyueLvyueActivity.class, "1");

                }

            }
        });
        // Before opening the renewal list, it asks whether the organisation renews automatically.
        // A result whose string form is "false" or "False" opens mode "2"; any other non-null
        // result opens mode "3". A null result throws on toString.
        jinrixuyue_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StrUtil.isFastClick()) {
                    showProgressDialog();
                    presenter.isAutoRenewOrg(new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            ToastCenterUtils.toastCentershow(errorInfo);
                            dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            if (o.toString().equals("false") || o.toString().equals("False")) {
                                JinriQianyueLvyueActivity.toActivity(getActivity(), JinriQianyueLvyueActivity.class, "2");
                            } else {
                                JinriQianyueLvyueActivity.toActivity(getActivity(), JinriQianyueLvyueActivity.class, "3");

                            }

                        }
                    });

                }

            }
        });
        // Both QR icons, the one in the header and the one in the compact bar, open the same
        // popup, and only when it is not already showing.
        erweimaiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mDoctorerweimaPop != null) {
                    if (!mDoctorerweimaPop.isShowing()) {
                        mDoctorerweimaPop.showPopupWindow();
                    }
                }
            }
        });
        homeErweimaiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDoctorerweimaPop != null) {
                    if (!mDoctorerweimaPop.isShowing()) {
                        mDoctorerweimaPop.showPopupWindow();
                    }
                }
            }
        });
        saomiaoerweimaiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the camera permission on each tap. The scanner opens only when it is
                // granted; otherwise a message is shown.
                RxPermissions.getInstance(getActivity()).request("android.permission.CAMERA").subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            CaptureActivity.toActivity(getActivity());
                        } else {
                            ToastCenterUtils.toastCentershow(getActivity(), "获取相机权限错误");
                        }
                    }
                });
            }
        });
        homeSaomiaoerweimaiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPermissions.getInstance(getActivity()).request("android.permission.CAMERA").subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            CaptureActivity.toActivity(getActivity());
                        } else {
                            ToastCenterUtils.toastCentershow(getActivity(), "获取相机权限错误");
                        }
                    }
                });
            }
        });
        shipin_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurriculumActivity.toActivity(getActivity());
            }
        });
        // Does something only when no certificate is present; in that case it offers the download.
        // With a certificate the tap has no effect.
        yiwangqianly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!YwqUtils.existsCert(getActivity())) {
                    materialDialog = new MaterialDialog(getActivity()).setMessage("您当前还未下载证书，是否下载证书?").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            materialDialog.dismiss();
                            YwqUtils.certDown(getActivity());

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


        setView();
    }


    /**
     * Returns true when at least one stored fingerprint row matches the logged-in mobile number
     * and has ShowFinger "true". An empty result gives false.
     */
    public boolean startFinger() {
        List<FingerBean> mData = null;
        mData = mDaoSession.getFingerBeanDao().queryBuilder().where(FingerBeanDao.Properties.Phone.eq(UserLoginBean.getUserLoginBean(getActivity()).mobile),
                FingerBeanDao.Properties.ShowFinger.eq("true")).list();
        boolean b = false;
        if (mData != null) {
            if (mData.size() >= 1) {
                b = true;
            }
        }
        return b;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handles the counter rows wired in onCreateView. Most rows open their screen or H5 page only
     * when StrUtil.isFastClick() returns true; tv_whole does not check it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_xuyuetixing:
                if (StrUtil.isFastClick()) {
                    showProgressDialog();
                    presenter.isAutoRenewOrg(new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            ToastCenterUtils.toastCentershow(errorInfo);
                            dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            // The mapping here is the reverse of the renewal count's: a "false" or
                            // "False" result opens XuyuetixingActivity with "1", any other result
                            // opens it with "0".
                            if (o.toString().equals("false") || o.toString().equals("False")) {
                                XuyuetixingActivity.toActivity(getActivity(), XuyuetixingActivity.class, "1");
                            } else {
                                XuyuetixingActivity.toActivity(getActivity(), XuyuetixingActivity.class, "0");

                            }

                        }
                    });

                }
                break;
            case R.id.rl_lvyuetixing:
                if (StrUtil.isFastClick()) {
                    LvyuetixingActivity.toActivity(getActivity(), LvyuetixingActivity.class);
                }
                break;
            case R.id.rl_qianyueshenhe:
                if (StrUtil.isFastClick()) {
                    UrlH5Config.toBrowser(getActivity(), UrlH5Config.getBrowserUrl(getActivity(), "/doctor/sign-apply-list", null));

                }
                break;
            case R.id.rl_yichangtixing:
                if (StrUtil.isFastClick()) {
                    UrlH5Config.toBrowser(getActivity(), UrlH5Config.getBrowserUrl(getActivity(), "/doctor/exception-alert", null));

                }
                break;
            case R.id.rl_lvyuerenzheng:
                if (StrUtil.isFastClick()) {
                    LvyuerenzhengActivity.toActivity(getActivity(), LvyuerenzhengActivity.class);
                }
                break;
            case R.id.rl_lvyueshenhe:
                if (StrUtil.isFastClick()) {
                    UrlH5Config.toBrowser(getActivity(), UrlH5Config.getBrowserUrl(getActivity(), "/doctor/perform-confirm", null));

                }
                break;
            case R.id.rl_fuwubaoshenhe:
                if (StrUtil.isFastClick()) {
                    UrlH5Config.toBrowser(getActivity(), UrlH5Config.getBrowserUrl(getActivity(), "/doctor/package-confirm", null));

                }
                break;
            case R.id.tv_whole:
                CurriculumActivity.toActivity(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Decides whether a certificate-gated entry may open. "debug" skips every check. Otherwise the
     * stored open id must exist, the server must return the same open id, and a stamp must exist
     * before openCertifiedEntry routes the entry.
     */
    private void judgeavailable(final String str, final int position) {
        // The debug service type skips every check and routes at once.
        if ("debug".equals(curType)) {
            openCertifiedEntry(str, position);
        } else {
            if (YwqUtils.getywqopenId(getActivity()) != null) {
                // The server response must carry an open id equal to the stored one. An error or a
                // mismatch shows the same recover-certificate dialog, and nothing is opened.
                presenter.checkCertificateIsValid(YwqUtils.getywqopenId(getActivity()), new SubscriberNetWork<CafindByUidBean>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        ToastCenterUtils.toastCentershow(getActivity(), errorInfo);
                        materialDialog = new MaterialDialog(getActivity()).setMessage("当前证书信息与登录人信息不符，是否重新下载证书?").setPositiveButton("证书找回", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                materialDialog.dismiss();
                                YwqUtils.certDown(getActivity());

                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {

                            @Override

                            public void onClick(View v) {
                                materialDialog.dismiss();

                            }

                        });
                        materialDialog.show();
                    }

                    @Override
                    public void showNetResult(CafindByUidBean cafindByUidBean) {
                        if (cafindByUidBean != null && cafindByUidBean.getOpenId() != null
                                && YwqUtils.getywqopenId(getActivity()).equals(cafindByUidBean.getOpenId())) {
                            // The entry opens only when existsStampWithDown returns true;
                            // otherwise this method adds no message of its own.
                            if (YwqUtils.existsStampWithDown(getActivity())) {
                                openCertifiedEntry(str, position);
                            }
                        } else {
                            materialDialog = new MaterialDialog(getActivity()).setMessage("当前证书信息与登录人信息不符，是否重新下载证书?").setPositiveButton("证书找回", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    materialDialog.dismiss();
                                    YwqUtils.certDown(getActivity());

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

            } else {
                // Reached when no open id is stored. This also shows the recover-certificate
                // dialog.
                materialDialog = new MaterialDialog(getActivity()).setMessage("获取证书信息异常").setPositiveButton("证书找回", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        materialDialog.dismiss();
                        YwqUtils.certDown(getActivity());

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
    }

    /**
     * Routes a checked key to its screen: "diagnose" opens the patient list in diagnose mode, and
     * "unsignlist" opens MedicalSignActivity with "CaRecipe". Any other key reaches default and
     * opens nothing.
     */
    protected void openCertifiedEntry(String str, int position) {
        switch (str) {
            case "diagnose":
                PatientNewListActivity.toActivity(getActivity(), "diagnose");
                break;
            case "unsignlist":
                MedicalSignActivity.toActivity(getContext(), "CaRecipe");
                break;
            default:
                break;
        }
    }


    /**
     * Opens the signing page only for a doctor with at least one team. A null response, a null
     * list or an empty list shows the no-team message, and a failed request shows the server's
     * error text.
     */
    public void hasteamtoSign(final String url) {
        showProgressDialog();
        presenter.getMyTeams(new SubscriberNetWork<QueryTeamInfoByDoctorIdBean>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                hasteam = false;
                if (hasteam) {
                    UrlH5Config.toBrowser(getActivity(), UrlH5Config.getBrowserUrl(getActivity(), tihuanuserid(url), null));
                } else {
                    ToastCenterUtils.toastCentershow(getActivity(), errorInfo);
                }
            }

            @Override
            public void showNetResult(QueryTeamInfoByDoctorIdBean queryTeamInfoByDoctorIdBean) throws JSONException {
                dismissProgressDialog();
                if (queryTeamInfoByDoctorIdBean != null) {
                    if (queryTeamInfoByDoctorIdBean.getList() != null) {
                        if (queryTeamInfoByDoctorIdBean.getList().size() > 0) {
                            hasteam = true;
                        } else {
                            hasteam = false;
                        }
                    } else {
                        hasteam = false;
                    }
                } else {
                    hasteam = false;
                }
                if (hasteam) {
                    UrlH5Config.toBrowser(getActivity(), UrlH5Config.getBrowserUrl(getActivity(), tihuanuserid(url), null));
                } else {
                    ToastCenterUtils.toastCentershow(getActivity(), "您没有团队,无法签约");
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setresultVideoinfo(Event.setresultVideoinfo setresultVideoinfo) {
        if (setresultVideoinfo != null) {
            try {
                getshipindata();

            } catch (Exception e) {
                LogUtil.e(e.getMessage());
            }

        }
    }

    //协作平台获取医网签回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void YWQcallback(Event.YWQcallback mYWQcallback) {

        if (YwqUtils.existsCert(getActivity())) {
            yiwangqiantv.setText("已认证");
        } else {
            yiwangqiantv.setText("未认证");
        }
    }

    @Override
    public void onFail(String errorInfo) {
    }


    /***
     * 更新消息数量显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMsgCount(Event.MessageCountUpdateEvent messageCountUpdateEvent) {
        try {
            MessageCountBean messageCountBean = MessageCountBean.getMessageCountBean(getContext());
            for (int i = 0; i < rvMenuAdapter.getData().size(); i++) {
                switch (rvMenuAdapter.getData().get(i).getMenuUrl()) {
                    case "2131232958":
                        if (Integer.parseInt(messageCountBean.getSignApply()) > 0) {
                            rvMenuAdapter.getData().get(i).setNeedRed(true);
                        } else {
                            rvMenuAdapter.getData().get(i).setNeedRed(false);

                        }
                        break;
                    case "2131232972":
                        if (Integer.parseInt(messageCountBean.getConsult()) > 0) {
                            rvMenuAdapter.getData().get(i).setNeedRed(true);
                        } else {
                            rvMenuAdapter.getData().get(i).setNeedRed(false);
                        }
                        break;
                    case "2131232971":
                        break;
                    default:
                        break;
                }
            }
            rvMenuAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void xgPushEvent(Event.XGPushEvent xgPushEvent) {
        try {
            initData();
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }


    /**
     * 5秒后检查通知权限
     */

    public void setNotification(final Context mcontext) {
        Handler mhandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (Build.VERSION.SDK_INT >= 19) {
                    if (!NotificationUtils.isNotificationEnabled(mcontext)) {
                        NotificationUtils.setNotification(mcontext);
                    }
                }
                return false;
            }
        });
        mhandler.sendEmptyMessageDelayed(0, 5000);
    }

    /**
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the configured activity to the
     * front instead of stacking a new one.
     */
    public void gotoHeartMainActivity() {
        Intent in = new Intent();
        in.setClass(getActivity(), CommonConfig.heartActivity);
        in.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        getActivity().startActivity(in);
    }


    /**
     * Sets up the SDK with the stored profile, using fixed department and title values whenever
     * the profile leaves those fields empty. It then fetches account values for mode 0 and writes
     * the URL, institution id and channel id into global AppConfig fields; an error leaves them
     * unchanged.
     */
    public void initshamen() {

        String keshiname = "全科门诊";
        String keshicode = "quankemenzhen";
        if (!TextUtils.isEmpty(UserDoctorBean.getUserDoctorBean(getActivity()).getDeptName())) {
            keshiname = UserDoctorBean.getUserDoctorBean(getActivity()).getDeptName();
        }
        if (!TextUtils.isEmpty(UserDoctorBean.getUserDoctorBean(getActivity()).getDeptCode())) {
            keshicode = UserDoctorBean.getUserDoctorBean(getActivity()).getDeptCode();
        }
        String varcodeCode = "2004";
        if (!TextUtils.isEmpty(UserDoctorBean.getUserDoctorBean(getActivity()).getTitleCode())) {
            varcodeCode = UserDoctorBean.getUserDoctorBean(getActivity()).getTitleCode();

        }
        sdktype = 0;
        InitBaseInfo.initConfig(getActivity(), getActivity(),
                UserDoctorBean.getUserDoctorBean(getActivity()).getOrgCode(), keshicode, keshiname
                , UserDoctorBean.getUserDoctorBean(getActivity()).getIdCardNo()
                , UserDoctorBean.getUserDoctorBean(getActivity()).getTelephone()
                , UserDoctorBean.getUserDoctorBean(getActivity()).getDoctorName()
                , UserLoginBean.getUserLoginBean(getActivity()).getServiceId()
                , varcodeCode);
        presenter.getOtherAccount("" + sdktype, new SubscriberNetWork<GetOtherAccountBean>() {

            @Override
            public void showErrorInfo(String errorInfo) {

            }

            @Override
            public void showNetResult(GetOtherAccountBean getOtherAccountBean) throws JSONException {
                AppConfig.YaopinUrl = getOtherAccountBean.url;
                AppConfig.institutionId = getOtherAccountBean.institutionId;
                AppConfig.channelId = getOtherAccountBean.channelId;
            }
        });
    }

    /**
     * Initialises messaging with mode 1. Only after that succeeds does it log in through loginWyy
     * and fetch unread messages, posting two refresh events on success. Init failure is silent.
     */
    public void initimsdk() {
        sdktype = 1;
        ImSingleBean.getInstance().init(getActivity(),
                UserLoginBean.getUserLoginBean(getActivity()).getServiceId(),
                UserLoginBean.getUserLoginBean(getActivity()).getToken(),
                "ZJ-PUB-D-AN", AppConfig.prodCode, sdktype,
                AppConfig.apiUrls.microservicesUrl(), "/familysign-ms/uims/client/token", new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {
                        try {
                            //sdk单例打开部分功能需要在请求接口成功之后在请求一些数据
                            loginWyy();
                            ImSingleBean.getInstance().getUnReadMsgByUserIndexId("ZJ-PUB-D-AN", AppConfig.prodCode, UserLoginBean.getUserLoginBean(getActivity()).getServiceId(), new ImSingleBean.ImDataCallbackInterface() {
                                @Override
                                public void success(String params) {
                                    EventBus.getDefault().post(new Event.ReceivedYuntxMsgEventMsgPage(""));
                                    EventBus.getDefault().post(new Event.ReceivedYuntxMsgEventChatPage(""));
                                }

                                @Override
                                public void fail(String params) {
                                    Log.e("successfail: ", params);
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(String params) {
                    }
                });
        // Routes messaging callbacks. Text messages are reposted as ReceivedYuntxMsgEvent,
        // "outLogin" posts a ForceLogoutEvent, and custom messages go to NimIMUtils. "Login" and
        // unknown types are ignored.
        TXYHelper.getInstance().setmThridCallBackInterface(new TXYHelper.ThridCallBackInterface() {
            @Override
            public void zjjkThridCallBackInterface(String type, String params, String paramsEx) {
                if (!type.equals("Login")) {
                    if (type.equals("onRecvC2CTextMessage")) {
                        EventBus.getDefault().post(new Event.ReceivedYuntxMsgEvent<String>(params));
                    } else if (type.equals("outLogin")) {
                        if ("SD_HB_ADR".equals("SD_HB_ADR")) {
                            EventBus.getDefault().post(new EventCommonBiz.ForceLogoutEvent());

                        }
                    } else if (type.equals("onRecvC2CCustomMessage")) {
                        NimIMUtils.transmitIMMsgByTencent(params);
                    }
                }

            }
        });
    }

    //上传错误 sp
    public void shangchuancuowu() {
        if (TextUtils.isEmpty(IM_SharedPreferencesUtils.getString(getContext(), "ZJJKCrashHandler", ""))) {
            return;
        }
        SaveBody saveBody = new SaveBody();
        saveBody.createBy = UserLoginBean.getUserLoginBean(getActivity()).getMobile();
        saveBody.errorDetail = IM_SharedPreferencesUtils.getString(getContext(), "ZJJKCrashHandler", "").toString();
        saveBody.appBundleId = "com.ak.zanjiadoctor";
        saveBody.appName = "示例应用";
        saveBody.appVersion = "3.5.5";
        saveBody.platform = "Android";
        saveBody.systemVersion = "" + Build.VERSION.SDK_INT;
        saveBody.errorType = "1";
        saveBody.phoneName = IM_SharedPreferencesUtils.getString(getContext(), "versionName", "");
        saveBody.operateUser = UserLoginBean.getUserLoginBean(getContext()).getMobile();

        ImSingleBean.getInstance().appCrashRec("", saveBody, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {

                IM_SharedPreferencesUtils.setString(getContext(), "ZJJKCrashHandler", "");


            }

            @Override
            public void fail(String params) {

            }
        });

    }

    //上传错误 http
    public void shangchuancuowu_http(String wangluostr) {
        if (TextUtils.isEmpty(wangluostr)) {
            return;
        }
        SaveBody saveBody = new SaveBody();
        saveBody.createBy = UserLoginBean.getUserLoginBean(getActivity()).getMobile();
        saveBody.errorDetail = wangluostr;
        saveBody.appBundleId = "com.ak.zanjiadoctor";
        saveBody.appName = "示例应用";
        saveBody.appVersion = "3.5.5";
        saveBody.platform = "Android";
        saveBody.systemVersion = "" + Build.VERSION.SDK_INT;
        saveBody.errorType = "0";
        saveBody.phoneName = IM_SharedPreferencesUtils.getString(getContext(), "versionName", "");

        saveBody.operateUser = UserLoginBean.getUserLoginBean(getContext()).getMobile();
        ImSingleBean.getInstance().appCrashRec("", saveBody, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {

            }

            @Override
            public void fail(String params) {

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ErreoInfoLog(EventCommonBiz.ErreoInfoLog mErreoInfoLog) {
        try {
            EventCommonBiz.ErreoInfoLog.getMsg();
        } catch (Exception ep) {
        }
    }

    /**
     * Fetches the device id and metadata, reads "token" from the metadata (or "userSig" when there
     * is no token), logs in with the device id, and passes the id to AuthorizeSingleBean. A
     * failure or a parse exception schedules another attempt after time ms. There is no attempt
     * limit.
     */
    private void loginWyy() {
        ImSingleBean.getInstance().getDeviceId("ZJ-PUB-D-AN", AppConfig.prodCode,
                UserLoginBean.getUserLoginBean(getActivity()).getServiceId(),
                UserDoctorBean.getUserDoctorBean(getActivity()).getDoctorName(),
                UserDoctorBean.getUserDoctorBean(getActivity()).getHeadIcon(), new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {
                        try {

                            GetDeviceBean mGetDeviceBean = new Gson().fromJson(params, GetDeviceBean.class);

                            String accid = "";
                            String s = mGetDeviceBean.getDeviceId();
                            // Throws when getMeta is null or not JSON, because containsKey is then
                            // called on null or parsing fails. That lands in the catch, which
                            // schedules the retry.
                            JSONObject mjson = JSON.parseObject(mGetDeviceBean.getMeta());
                            if (mjson.containsKey("accid")) {
                                accid = mjson.getString("accid");
                            }
                            accid = mGetDeviceBean.getDeviceId();
                            String token = "";
                            if (mjson.containsKey("userSig")) {
                                token = mjson.getString("userSig");
                            }
                            if (mjson.containsKey("token")) {
                                token = mjson.getString("token");
                            }
                            TXYHelper.getInstance().doLogin(accid, token);
                            AuthorizeSingleBean.getInstance().initdoctorid(accid);
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                // new Handler() binds to the calling thread's Looper, so this
                                // retry path needs the callback to arrive on a thread that has
                                // one.
                                Handler mhandler = new Handler();
                                mhandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loginWyy();
                                    }
                                }, time);
                            } catch (Exception ep) {
                                ep.printStackTrace();

                            }
                        }
                    }

                    @Override
                    public void fail(String params) {
                        try {
                            Handler mhandler = new Handler();
                            mhandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loginWyy();
                                }
                            }, time);
                        } catch (Exception ep) {
                            ep.printStackTrace();

                        }
                    }
                });

    }


    /**
     * Fills the QR popup's text fields and head image, then requests a QR code. The popup must
     * already exist from initView. Error and success both send message 0 to qrCodeHandler, so the
     * popup always redraws from whatever code is stored.
     */
    public void setinfo(UserDoctorBean userDoctorBean) {
        mDoctorerweimaPop.name.setText(userDoctorBean.getDoctorName());
        mDoctorerweimaPop.zhiwei.setText(userDoctorBean.getTitleName());
        mDoctorerweimaPop.keshi.setText(userDoctorBean.getTitleName() + "|" + userDoctorBean.getDeptName());
        mDoctorerweimaPop.dizhi.setText(userDoctorBean.getOrgName());

        ImageLoaderUtil.getInstance().loadImage(getContext(), ImageLoaderUtil.getDoctorHeadBuilder(FileUrlUtil.getUrl(UserDoctorBean.getUserDoctorBean(getContext()).getHeadIcon()),
                mDoctorerweimaPop.icon, UserDoctorBean.getUserDoctorBean(getContext()).getSexCode()));
        // The download-image button only closes the popup.
        mDoctorerweimaPop.xiazaitupian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDoctorerweimaPop.dismiss();
            }
        });


        QrBuildBody mQrBuildBody = new QrBuildBody();
        mQrBuildBody.setScene("sd");
        mQrBuildBody.setSceneId(UserDoctorBean.getUserDoctorBean(getActivity()).getDoctorId());
        mQrBuildBody.setType("1");
        mQrBuildBody.setActionName("0");
        mQrBuildBody.setProdCode("ZJJK");
        mQrBuildBody.setOrgCode("lyxzjjkdyf");
        presenter.qrbuild(mQrBuildBody, new SubscriberNetWork<QrBuildBean>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                qrCodeHandler.sendEmptyMessage(0);
            }

            @Override
            public void showNetResult(QrBuildBean qrBuildBean) throws JSONException {
                if (!TextUtils.isEmpty(qrBuildBean.getQrcode())) {
                    SPUtils.put(getActivity(), "qrCode", "qrCode", qrBuildBean.getQrcode());
                } else {
                    SPUtils.put(getActivity(), "qrCode", "qrCode", "");
                }
                hasguoqi = false;
                if (!TextUtils.isEmpty(qrBuildBean.getStatus())) {

                    if (qrBuildBean.getStatus().equals("0")) {
                        hasguoqi = true;
                    }
                }

                qrCodeHandler.sendEmptyMessage(0);
            }
        });
    }


    /**
     * Writes bmp as a quality-100 JPEG named zjjk_<current millis>.jpg in a "zjjk" folder at the
     * external storage root, then asks the media scanner to index it and shows a saved message.
     * mkdir creates only that one folder. A write failure closes the stream, returns early, and
     * neither broadcasts nor shows the message.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "zjjk");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = "zjjk" + "_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            fos = null;
        } catch (Exception e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ep) {
                    ep.printStackTrace();
                }
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        ToastUtils.showToast(context, "保存成功");
    }


    public void initSlow() {


    }


    /**
     * Applies the current font mode to the header texts through FontSize, then re-binds every
     * adapter so the grid and list items pick up the new sizes. The null checks let it run before
     * the adapters exist.
     */
    private void setView() {
        FontSize.setViewSizeadapter(getContext(), home_doctor_info_name, 20, 2);
        FontSize.setViewSizeadapter(getContext(), jinriqianyue_tv, 13, 3);

        FontSize.setViewSizeadapter(getContext(), jinrilvyue_tv, 13, 3);
        FontSize.setViewSizeadapter(getContext(), jinrixuyue_tv, 13, 3);
        FontSize.setViewSize(getContext(), daiban_title, 15, 2);
        FontSize.setViewSize(getContext(), jiaqian_title, 15, 2);
        FontSize.setViewSize(getContext(), jiankang_title, 15, 2);
        FontSize.setViewSize(getContext(), fuzhu_title, 15, 2);
        FontSize.setViewSize(getContext(), shipin_title, 15, 2);

        FontSize.setViewSize(getContext(), tvxuyuetixing, 21, 0);
        FontSize.setViewSize(getContext(), tvlvyuerenzheng, 21, 0);
        FontSize.setViewSize(getContext(), tvlvyuetixing, 21, 0);
        FontSize.setViewSize(getContext(), tvqianyueshenhe, 21, 0);
        FontSize.setViewSize(getContext(), tvlvyueshenhe, 21, 0);
        FontSize.setViewSize(getContext(), tvfuwubaoshenhe, 21, 0);
        FontSize.setViewSize(getContext(), tvyichangtixing, 21, 0);


        FontSize.setViewSize(getContext(), home_t_db_1, 12, 3);
        FontSize.setViewSize(getContext(), home_t_db_2, 12, 3);
        FontSize.setViewSize(getContext(), home_t_db_3, 12, 3);
        FontSize.setViewSize(getContext(), home_t_db_4, 12, 3);
        FontSize.setViewSize(getContext(), home_t_db_1, 12, 3);

        FontSize.setViewSize(getContext(), home_t_db_6, 12, 3);
        FontSize.setViewSize(getContext(), home_t_db_7, 12, 3);
        FontSize.setViewSize(getContext(), home_t_db_8, 12, 3);


        if (rvMenuAdapter != null) {
            rvMenuAdapter.notifyDataSetChanged();
        }
        if (homeServiceMenuAdapter != null) {
            homeServiceMenuAdapter.notifyDataSetChanged();
        }
        if (homeControlMenuAdapter != null) {
            homeControlMenuAdapter.notifyDataSetChanged();
        }
        if (videoListAdapter != null) {
            videoListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Builds its own Retrofit request instead of going through the presenter. It asks whether the
     * doctor has a linked account: an empty id opens a popup whose confirm opens the binding page,
     * and any other id opens the menu's URL with placeholders replaced.
     */
    private void hasYiliaozhanghao(final MenuByRoleBean.ChildMenuListBean curmenuListBean) {
        showProgressDialog();
        Retrofit retrofit = RetrofitUtils.getInstance().getRetrofit(AppConfig.apiUrls.microservicesUrl());
        IServiceAPI iServiceAPI = retrofit.create(IServiceAPI.class);
        Map<String, Object> hm = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(getActivity()).getToken());
        FindDetailBody findDetailBody = new FindDetailBody();
        findDetailBody.doctorId = UserLoginBean.getUserLoginBean(getActivity()).getUserId();
        Observable<HttpResult<Object>> observableh = iServiceAPI.findDetail(hm, findDetailBody);
        observableh.map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriberNetWork<Object>() {


            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String mjson = GsonZjjkUtils.getGson().toJson(o);
                FindDetailBean findDetailBean = GsonZjjkUtils.getGson().fromJson(mjson, FindDetailBean.class);
                if (TextUtils.isEmpty(findDetailBean.getId())) {
                    final ZJJK_fpqyPop zjjk_fpqyPop = new ZJJK_fpqyPop(getActivity());
                    zjjk_fpqyPop.showPopupWindow();
                    zjjk_fpqyPop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlH5Config.toBrowser(getActivity(), "/doctor/bind-medical-account", null);
                            zjjk_fpqyPop.dismiss();
                        }
                    });
                } else {
                    UrlH5Config.toBrowser(getActivity(), UrlH5Config.getBrowserUrl(getActivity(), tihuanuserid(FileUrlUtil.getH5Url(curmenuListBean.getMenuUrl())), null));
                }
            }
        });
    }


    /**
     * Always reports 10 rows of the fragment_home_null layout and binds nothing into them.
     */
    public class NewsAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

        @Override
        public SimpleRcvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SimpleRcvViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_null, parent, false));
        }

        @Override
        public void onBindViewHolder(SimpleRcvViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 10;
        }


    }

    /**
     * Caches child views by resource id so that findViewById runs only once per id. A null result
     * is also stored, so that id is looked up again on each call.
     */
    public class SimpleRcvViewHolder extends RecyclerView.ViewHolder {

        private final SparseArray<View> views;

        public SimpleRcvViewHolder(View itemView) {
            super(itemView);
            this.views = new SparseArray<View>();
        }

        @SuppressWarnings("All")
        public <V extends View> V getView(int resId) {
            View v = views.get(resId); // 先从缓存中找
            if (v == null) {
                v = itemView.findViewById(resId);
                views.put(resId, v);
            }

            return (V) v;
        }

    }

}

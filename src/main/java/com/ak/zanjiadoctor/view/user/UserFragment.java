/*
 * Builds the doctor's personal page: a RecyclerView whose header shows the doctor's profile and
 * whose rows are role-based menu entries loaded from the server. getMenuByRole fetches the menu
 * groups and then a parameter whose comma-separated value turns off listed menu codes. setmenu
 * then keeps the enabled children of the "doctor-my" group, sorts them by menuSort and hands them
 * to the adapter, and findByDoctorId refreshes the header and the signature flag. Row taps are
 * dispatched by menuCode or menuUrl prefix to native screens, a mini program or an H5 page whose
 * placeholders tihuanuserid fills in. Edited introduction and speciality text comes back as
 * EventBus events, which are saved and followed by a full reload.
 */
package com.ak.zanjiadoctor.view.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.widget.ESRefreshLayout;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.imageloader.ImageLoaderUtil;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.utils.FontSize;
import com.ak.zanjiadoctor.view.user.collectionvideo.MyCollectionVideoActivity;
import com.ak.zanjiadoctor.view.user.doctorteam.GoteamSelectActivity;
import com.ak.zanjiahealth.BaseFragment;
import com.ak.zanjiahealth.browser.BaseWebChromeClient;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.config.UrlH5Config;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.healthbean.GetParameterBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.MenuByRoleBean;
import com.ak.zanjiahealth.utils.FileUrlUtil;
import com.ak.zanjiahealth.utils.StrUtil;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.view.DoctorSystemSetupActivity;
import com.ak.zanjiahealth.view.user.input.InputActivity;
import com.ak.zanjiahealth.wxapi.WinXinPay;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use the {@link UserFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UserFragment extends BaseFragment implements UserInfoContract.View {
    /**
     * Header view inflated in onCreateView, separate from the fragment layout; init adds it to the
     * adapter as its header, and all profile widgets are looked up inside it.
     */
    View headview;
    /**
     * Rows currently shown by the adapter, rebuilt in place by setmenu; onItemClick reads the
     * tapped entry from this list by position.
     */
    List<MenuByRoleBean.ChildMenuListBean> childMenuList = new ArrayList<MenuByRoleBean.ChildMenuListBean>();
    /**
     * Lets the first onResume pass without a reload; every later resume, such as returning from
     * another screen, calls findByDoctorId to refresh the header.
     */
    boolean isfirst = true;
    /**
     * 头像
     */
    ImageView ivPhoto;
    /**
     * 二维码
     */
    ImageView ivQr;
    /**
     * 医生名称
     */
    TextView tvName;
    /**
     * 所在医院
     */
    TextView tvJob;
    /**
     * 所在部门
     */
    TextView tvJobAddr;

    /**
     * 客服电话
     */
    TextView tvTopTel;
    /**
     * 医生信息
     */
    AutoRelativeLayout rlInformation;

    /**
     * 二维码参数
     */
    public static final String QRCODE = "qrCode";
    public static final String ISLOGOUT = "islogput";
    /**
     * Kept as a field so the button listeners created inside showDialog can dismiss the same
     * dialog.
     */
    MaterialDialog materialDialog;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.easy_refresh_layout)
    ESRefreshLayout mESRefreshLayout;
    /**
     * Requests go through this presenter; init calls attachView before any listener or loader can
     * use it.
     */
    @Inject
    UserInfoPresenter presenter;
    /**
     * Created in init with no data; setmenu supplies the rows, and findByDoctorId sets its
     * signature flag through setshowqianming.
     */
    UserInfoAdapter mUserInfoAdapter;
    /**
     * Raw menu groups from the server; getMenuByRole replaces the contents and may set enabledFlag
     * to "0" before setmenu reads them.
     */
    List<MenuByRoleBean> mMenuByRoleBean = new ArrayList<>();
    /**
     * 客服
     */
    ImageView kefuiv;
    /**
     * Text view in the fragment layout that opens the system settings screen when tapped.
     */
    TextView shezhitvly;

    @Inject
    public UserFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment UserFragment.
     */
    public static UserFragment newInstance() {
        // An empty Bundle is attached so getArguments returns non-null, although no arguments are
        // read.
        UserFragment fragment = new UserFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 更新修改后头像
     * @param uri
     */

    @Override
    public void updatePhoto(String uri) {
        // The uri is not used; the whole menu chain is rerun instead, and it ends in
        // findByDoctorId, which reloads the head icon from the cached profile.
        initView();
    }

    @Override
    public void onFail(String fail) {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_user_info, container, false);
        // Scales the inflated layout's sizes to the screen before the views are bound.
        AutoUtils.auto(view);
        ButterKnife.bind(this, view);
        // Inflated with a null parent because the adapter, not this layout, hosts it; the widgets
        // below must be looked up in headview, not in view.
        headview = View.inflate(getActivity(), R.layout.user_headview, null);
        ivPhoto = (ImageView) headview.findViewById(R.id.iv_photo);
        ivQr = (ImageView) headview.findViewById(R.id.iv_qr);
        tvName = (TextView) headview.findViewById(R.id.tv_name);
        tvJob = (TextView) headview.findViewById(R.id.tv_job);
        tvJobAddr = (TextView) headview.findViewById(R.id.tv_job_addr);
        tv_department = (TextView) headview.findViewById(R.id.tv_department);
        tvTopTel = (TextView) headview.findViewById(R.id.tv_top_tel);
        rlInformation = (AutoRelativeLayout) headview.findViewById(R.id.rl_information);
        // These two widgets belong to the fragment layout itself, not to the header.
        kefuiv = (ImageView) view.findViewById(R.id.kefuiv);
        shezhitvly = (TextView) view.findViewById(R.id.shezhitvly);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initCreate();
        // Only pull-to-refresh is used; load-more is turned off.
        mESRefreshLayout.setLoadMoreModel(LoadModel.NONE);
        // This dialog is closed by either callback of the menu request in getMenuByRole, or by the
        // error callback in findByDoctorId.
        showProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isfirst) {
            isfirst = false;
        } else {
            findByDoctorId();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment starts, the static recordPhotograph field of BaseWebChromeClient
        // is reset to "0".
        BaseWebChromeClient.recordPhotograph = "0";
    }

    @Override
    protected void init() {

        // Registration is what lets changeInfo receive the InputEvent posted after an edit.
        eventBusRegister();
        presenter.attachView(this);
        // The header is added before the adapter is attached, so it shows even while the row list
        // is still empty.
        mUserInfoAdapter = new UserInfoAdapter(null);
        mUserInfoAdapter.addHeaderView(headview);
        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mUserInfoAdapter);
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        // Despite its name, this starts the network chain of getMenuByRole, then getParameter,
        // then setmenu.
        getMenuByRole();
    }


    @Override
    protected void initData() {
        // Applies the header font sizes and redraws the list.
        setView();
    }


    /*
     * 是否拨打电话
     * */
    private void showDialog() {
        // Asks the user to confirm before opening the dialer; ACTION_DIAL only pre-fills the
        // number and places no call itself.
        materialDialog = new MaterialDialog(getActivity());
        materialDialog.setMessage("是否确定拨打客服电话？ ");
        materialDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                startActivity(dialIntent);
                materialDialog.dismiss();
            }
        });
        materialDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });
        materialDialog.show();
    }


    @Override
    protected void initListener() {
        shezhitvly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoctorSystemSetupActivity.toActivity(getActivity());
            }
        });
        rlInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs only when StrUtil.isFastClick returns true, which is used here
                // to ignore repeated taps.
                if (StrUtil.isFastClick()) {
                    // The doctor-info path goes through tihuanuserid before being turned into a
                    // full H5 address.
                    UrlH5Config.toBrowser(getActivity(), FileUrlUtil.getH5Url(tihuanuserid("/doctor/doctor-info")), null);
                }
            }
        });
        kefuiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        mESRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Load-more is disabled, so both indicators are just closed.
                mESRefreshLayout.loadMoreComplete();
                mESRefreshLayout.refreshComplete();
            }

            @Override
            public void onRefreshing() {

                // The indicators are closed before the request is sent, so the spinner does not
                // wait for the network.
                mESRefreshLayout.loadMoreComplete();
                mESRefreshLayout.refreshComplete();
                // Refresh reloads the profile, caches it, and then reruns the menu chain through
                // initView; a failed request is ignored.
                presenter.getDoctorExtendInfoWithDrugStore(new SubscriberNetWork<UserDoctorBean>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                    }

                    @Override
                    public void showNetResult(UserDoctorBean userDoctorBean) throws JSONException {
                        UserDoctorBean.setUserDoctorBean(getActivity(), userDoctorBean);
                        initView();
                    }
                });
            }
        });
        mUserInfoAdapter.setOnItemClickListener(new AutoQuickAdapter.OnItemClickListenerAuto() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checks run in order: the two editable menu codes, the exact "native:敬请期待" url,
                // any url containing "native:", and then mini-program or H5 urls. The request
                // codes 100 and 200 match the event types handled in changeInfo.
                if (childMenuList.get(position).menuCode.equals("doctor-my-intrduce")) {
                    if (StrUtil.isFastClick()) {
                        InputActivity.toActivity(getActivity(), "更改简介", UserDoctorBean.getUserDoctorBean(getActivity()).getIntroduce(), 100);
                    }
                } else if (childMenuList.get(position).menuCode.equals("doctor-my-goodAt")) {
                    if (StrUtil.isFastClick()) {
                        InputActivity.toActivity(getActivity(), "更改擅长", UserDoctorBean.getUserDoctorBean(getActivity()).getSpeciality(), 200);
                    }
                } else if (childMenuList.get(position).menuUrl.equals("native:敬请期待")) {
                    ToastCenterUtils.toastCentershow(getActivity(), "敬请期待");
                } else if (childMenuList.get(position).menuUrl.contains("native:")) {
                    // The -1 limit keeps empty trailing parts, so "native:myTeam" gives "myTeam"
                    // and a bare "native:" gives an empty type, which falls through to the default
                    // branch.
                    String type = childMenuList.get(position).menuUrl.split(":", -1)[1];
                    if (StrUtil.isFastClick()) {

                        switch (type) {
                            case "myTeam":
                                GoteamSelectActivity.toActivity(getContext(), GoteamSelectActivity.class);
                                break;
                            case "mycollection":
                                MyCollectionVideoActivity.toActivity(getActivity());
                                break;
                            default:
                                // show the text after the "native:" prefix
                                String meunCode = childMenuList.get(position).menuUrl;
                                // Seven is the length of "native:"; for example "native:预约" shows
                                // the toast "预约", while a url of exactly "native:" shows the
                                // fallback text.
                                if (meunCode.length() > 7) {
                                    meunCode = meunCode.substring(7, meunCode.length());
                                } else {
                                    meunCode = "敬请期待";
                                }
                                ToastCenterUtils.toastCentershow(getActivity(), meunCode);
                                break;
                        }
                    }
                } else {
                    try {

                        // For example "weixin:abc:pages/index" opens mini program "abc" at
                        // "pages/index", and "weixin:abc" opens it with an empty path. Because
                        // split drops empty trailing parts, the path is used only when there are
                        // exactly three parts.
                        if (childMenuList.get(position).menuUrl.contains("weixin:")) {
                            // weixin:appId[:path] opens a mini program
                            String[] split = childMenuList.get(position).menuUrl.split(":");
                            String Id = split[1];
                            String path = "";
                            if (split.length == 3)
                                path = split[2];
                            new WinXinPay(getActivity()).gosmallapp(Id, path, getActivity(), "1");
                        } else {
                            if (StrUtil.isFastClick()) {
                                UrlH5Config.toBrowser(getActivity(), FileUrlUtil.getH5Url(tihuanuserid(childMenuList.get(position).menuUrl)), null);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure here, such as a url with no id after the prefix, is shown to
                        // the user as a toast with the exception message.
                        ToastCenterUtils.toastCentershow("" + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 替换H5地址中的用户参数占位符
     */
    public String tihuanuserid(String h5str) {
        // Every occurrence of each placeholder is replaced using the cached beans; for example
        // "/info?id=(userId)" with doctor id 12 becomes "/info?id=12". Presence is checked on the
        // original h5str, and the replacements build up in s. A null field becomes the text
        // "null". If a lookup throws, the exception is printed and the string is returned with
        // only the substitutions done so far.
        String s = h5str;
        try {
            if (h5str.contains("(userId)")) {
                s = s.replace("(userId)", UserDoctorBean.getUserDoctorBean(getActivity()).getDoctorId() + "");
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


    /**
     * Left empty; edited text reaches changeInfo as an EventBus event instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Runs on the main thread. Event type 100 saves the introduction and 200 saves the speciality;
     * other types are ignored. A successful save reloads and caches the profile, and then reruns
     * the menu chain. Save errors are shown as a toast, while errors in the reload are silent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeInfo(@NonNull Event.InputEvent<Object> inputEvent) {
        Map<String, Object> map = new HashMap<>();
        switch (inputEvent.getEventType()) {
            case 100:
                // If isFastClick returns false, the edited text is dropped and not saved.
                if (StrUtil.isFastClick()) {
                    map.put("introduce", inputEvent.getMsg());
                    presenter.modifyDoctorExtendInfo(map, new SubscriberNetWork<String>() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            ToastCenterUtils.toastCentershow(UserFragment.this.getContext(), errorInfo);
                        }

                        @Override
                        public void showNetResult(String s) {
                            presenter.getDoctorExtendInfoWithDrugStore(new SubscriberNetWork<UserDoctorBean>() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                }

                                @Override
                                public void showNetResult(UserDoctorBean userDoctorBean) throws JSONException {
                                    UserDoctorBean.setUserDoctorBean(getActivity(), userDoctorBean);
                                    initView();
                                }
                            });
                        }
                    });
                }

                break;
            case 200:
                if (StrUtil.isFastClick()) {
                    map.put("speciality", inputEvent.getMsg());
                    presenter.modifyDoctorExtendInfo(map, new SubscriberNetWork<String>() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            ToastCenterUtils.toastCentershow(UserFragment.this.getContext(), errorInfo);
                        }

                        @Override
                        public void showNetResult(String s) {
                            presenter.getDoctorExtendInfoWithDrugStore(new SubscriberNetWork<UserDoctorBean>() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                }

                                @Override
                                public void showNetResult(UserDoctorBean userDoctorBean) throws JSONException {
                                    UserDoctorBean.setUserDoctorBean(getActivity(), userDoctorBean);
                                    initView();
                                }
                            });
                        }
                    });
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setmenu() {

        // Cleared first so repeated calls after refreshes or edits do not duplicate rows.
        childMenuList.clear();
        for (int i = 0; i < mMenuByRoleBean.size(); i++) {
            // Only children of the "doctor-my" group are shown, and only those with enabledFlag
            // "1". The introduction, speciality and user-info entries are left out of the list.
            if (mMenuByRoleBean.get(i).menuCode.equals("doctor-my")) {
                for (int j = 0; j < mMenuByRoleBean.get(i).childMenuList.size(); j++) {
                    if (mMenuByRoleBean.get(i).childMenuList.get(j).enabledFlag.equals("1")) {
                        if (!((mMenuByRoleBean.get(i).childMenuList.get(j).menuCode.equals("doctor-my-intrduce"))
                                || (mMenuByRoleBean.get(i).childMenuList.get(j).menuCode.equals("doctor-my-goodAt"))
                                || (mMenuByRoleBean.get(i).childMenuList.get(j).menuCode.equals("doctor-my-userInfo")))) {
                            childMenuList.add(mMenuByRoleBean.get(i).childMenuList.get(j));
                        }

                    }

                }


            }
        }
        // Ascending by menuSort; for example sorts 3 and 1 compare as 2, so the entry with sort 1
        // comes first.
        Collections.sort(childMenuList, new Comparator<MenuByRoleBean.ChildMenuListBean>() {
            @Override
            public int compare(MenuByRoleBean.ChildMenuListBean lhs, MenuByRoleBean.ChildMenuListBean rhs) {
                return lhs.menuSort - rhs.menuSort;
            }
        });
        // The same list instance is handed to the adapter, which keeps onItemClick positions in
        // step with the rows shown.
        mUserInfoAdapter.setNewData(childMenuList);
        // Refreshes the header texts, the photo and the signature flag once the rows are in place.
        findByDoctorId();

        try {

            // Sends the doctor's name and head icon to ImSingleBean under AppConfig.prodCode. Its
            // result callbacks and any exception are ignored, so the menu is shown whatever
            // happens there.
            ImSingleBean.getInstance().usersave(AppConfig.prodCode, UserDoctorBean.getUserDoctorBean(getActivity()).getDoctorName(), UserDoctorBean.getUserDoctorBean(getActivity()).getHeadIcon(), new ImSingleBean.ImDataCallbackInterface() {
                @Override
                public void success(String params) {

                }

                @Override
                public void fail(String params) {

                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * The progress dialog is closed on both outcomes. If the menu request fails, setmenu is not
     * called and the list keeps its previous rows.
     */
    public void getMenuByRole() {
        presenter.getMenuByRole(new SubscriberNetWork<List<MenuByRoleBean>>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();

            }

            @Override
            public void showNetResult(List<MenuByRoleBean> httpMenuByRoleBean) throws JSONException {
                dismissProgressDialog();
                mMenuByRoleBean.clear();
                mMenuByRoleBean.addAll(httpMenuByRoleBean);
                // The parameter is fetched only after the menus arrive; if it fails, setmenu still
                // builds the list without extra filtering.
                presenter.getParameter(new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {

                        setmenu();
                    }

                    @Override
                    public void showNetResult(Object mObject) throws JSONException {
                        // Round-trips the untyped result through JSON to map it onto
                        // GetParameterBean.
                        String mjson = new Gson().toJson(mObject);
                        GetParameterBean mGetParameterBean = new Gson().fromJson(mjson, GetParameterBean.class);
                        // menu codes listed in the parameter value are disabled
                        if (mGetParameterBean != null && !StringUtils.isEmpty(mGetParameterBean.parameterValue)) {
                            for (int i = 0; i < mMenuByRoleBean.size(); i++) {
                                for (int j = 0; mMenuByRoleBean.get(i).childMenuList != null && j < mMenuByRoleBean.get(i).childMenuList.size(); j++) {
                                    // For example a parameterValue of "a,b" sets enabledFlag to
                                    // "0" on every child whose menuCode is "a" or "b", so setmenu
                                    // leaves those entries out.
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

    /**
     * Sends two independent requests: one fills the header and updates the cached profile, and the
     * other decides whether the signature indicator is shown.
     */
    public void findByDoctorId() {
        presenter.getDoctorExtendInfoWithDrugStore(new SubscriberNetWork<UserDoctorBean>() {
            @Override
            public void showErrorInfo(String errorInfo) {

            }

            @Override
            public void showNetResult(UserDoctorBean userDoctorBean) throws JSONException {
                UserDoctorBean.setUserDoctorBean(getActivity(), userDoctorBean);
                tvName.setText(userDoctorBean.getDoctorName());
                tvJob.setText(userDoctorBean.getOrgName());
                tvJobAddr.setText(userDoctorBean.getDeptName());
                tv_department.setText(userDoctorBean.getTitleName());
                // The icon address and sex code are read back from the profile just cached; the
                // sex code is also passed to getDoctorHeadBuilder.
                ImageLoaderUtil.getInstance().loadImage(getContext(), ImageLoaderUtil.getDoctorHeadBuilder(FileUrlUtil.getUrl(UserDoctorBean.getUserDoctorBean(getContext()).getHeadIcon()), ivPhoto, UserDoctorBean.getUserDoctorBean(getContext()).getSexCode()));
            }
        });
        presenter.findByDoctorId(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // Closes the progress dialog when this request fails.
                dismissProgressDialog();

            }

            @Override
            public void showNetResult(Object mObject) throws JSONException {
                boolean b = false;
                String mjson = "";
                // The flag is true only if the result has a non-blank doctorSignImageUrl; for
                // example {"doctorSignImageUrl":""} or a missing key leaves it false.
                if (!StringUtils.isBlank(mObject.toString())) {
                    mjson = new Gson().toJson(mObject);
                }
                if (!StringUtils.isBlank(mjson)) {
                    JSONObject mJSONObject = new JSONObject(mjson);
                    if (mJSONObject.has("doctorSignImageUrl") && !StringUtils.isBlank(mJSONObject.getString("doctorSignImageUrl"))) {
                        b = true;
                    }
                }
                // The adapter is created in init, so this check skips the update if a result
                // arrives before the adapter exists.
                if (mUserInfoAdapter != null) {
                    mUserInfoAdapter.setshowqianming(b);
                }
            }
        });
    }

    /**
     * Header widget looked up in onCreateView; findByDoctorId fills it with the doctor's title
     * name.
     */
    TextView tv_department;

    /**
     * Sets the font sizes of the three header texts through FontSize, but only once the header
     * exists, and then redraws the list.
     */
    public void setView() {
        if (headview != null) {

            FontSize.setViewSize(getContext(), tvName, 18, 2);
            FontSize.setViewSize(getContext(), tv_department, 14, 2);
            FontSize.setViewSize(getContext(), tvJob, 14, 2);
        }

        if (mUserInfoAdapter != null) {
            mUserInfoAdapter.notifyDataSetChanged();
        }


    }
}

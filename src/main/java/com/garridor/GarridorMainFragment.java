/*
 * Builds a screen from one outer RecyclerView whose only content is three inflated header views: a
 * profile header with a type-count grid, a to-do list, and a second list shown only when it has
 * items. Each section is filled by a GarridorMainPresenter request whose SubscriberNetWork
 * callback converts the reply with Gson into a bean and passes its list to an inner adapter
 * through setNewData. The presenter is created in onCreate, and the views and adapters in
 * onCreateView, before any load runs. All three loads then run on every onResume, on
 * pull-to-refresh, and on each un-hide except the first. Item taps open FeiJioeHeHomeDataActivity
 * or go through OnListener.openFjhPage.
 */
package com.garridor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.GsonZjjkUtils;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.imageloader.ImageLoaderUtil;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.utils.CommonFragment;
import com.ak.zanjiahealth.utils.FileUrlUtil;
import com.ak.zanjiahealth.utils.StrUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garridor.body.GarriDorDataBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.json.JSONException;

/**
 * 飞结盒待办首页
 */
public class GarridorMainFragment extends CommonFragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * ButterKnife assigns these fields in onCreateView and sets them to null in onDestroyView, so
     * they are only usable between those two calls.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.contently)
    AutoRelativeLayout contently;
    @BindView(R.id.toptitle_zhanwei)
    TextView toptitleZhanwei;
    @BindView(R.id.garridor_TitleView)
    GarridorTitleView garridorTitleView;

    /**
     * Two instances of the same adapter class, one for each inner list; each is built with the
     * second argument 1.
     */
    GarridorDaibanhuanzheAdapter daibanGarridorDaibanhuanzheAdapter, weifuyaoGarridorDaibanhuanzheAdapter;

    GarridorMainAdapter mGarridorMainAdapter;
    FjieheTypeCountAdapter fjieheTypeCountAdapter;
    /**
     * These views are found inside the inflated header views rather than bound by ButterKnife, so
     * unbind does not clear them.
     */
    RecyclerView recyclerViewweifuyao, recyclerViewdaiban, TypeCount_rv;

    /**
     * Container of the second list; loadTodayMissedDoses decides on every load whether it is
     * shown.
     */
    AutoLinearLayout fjh_jrweifuyao;

    private String mParam1;
    private String mParam2;

    GarridorMainPresenter garridorMainPresenter;

    Unbinder unbinder;

    public GarridorMainFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GarridorMainFragment.
     */
    public static GarridorMainFragment newInstance(String param1, String param2) {
        // Values travel in the arguments Bundle, which the framework keeps when it re-creates the
        // fragment.
        GarridorMainFragment fragment = new GarridorMainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Created here, before any view exists, so the load methods reached from onResume always
        // find a presenter.
        garridorMainPresenter = new GarridorMainPresenter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.garridor_fragment_main, container, false);
        // Binding must happen before init, because init writes to toptitleZhanwei.
        unbinder = ButterKnife.bind(this, view);
        view.findViewById(R.id.iv_sanfang_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
        // initView creates the adapters that the load callbacks write to, so it must run before
        // onResume triggers initData.
        init();
        initView();
        initListener();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void init() {
        int statusBarHeight = 0;
        // Looks up the platform status-bar dimension by name; if it is not found the id is 0 and
        // the spacer keeps height 0. For example, 24dp on a screen with density 3 gives a height
        // of 72 px.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        toptitleZhanwei.setHeight(statusBarHeight);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // The outer adapter is given no items; its visible content is the three headers, stacked
        // in the order they are added.
        mGarridorMainAdapter = new GarridorMainAdapter(null);
        // A grid with a single span lays its items out like a plain vertical list.
        GridLayoutManager footmanager = new GridLayoutManager(getActivity(), 1);
        footmanager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(footmanager);

        View HeadView1 = View.inflate(getActivity(), R.layout.garridor_fragment_main_info, null);
        TypeCount_rv = (RecyclerView) HeadView1.findViewById(R.id.fjh_RecyclerView_TypeCount);
        TextView Textname = (TextView) HeadView1.findViewById(R.id.garridor_main_name);
        Textname.setText(UserDoctorBean.getUserDoctorBean(getContext()).getDoctorName());
        ImageView imageView_mytp = (ImageView) HeadView1.findViewById(R.id.fjh_myiv);
        ImageLoaderUtil.getInstance().loadImage(getContext(),
                ImageLoaderUtil.getfeijiehe(FileUrlUtil.getUrl(UserDoctorBean.getUserDoctorBean(getContext()).getHeadIcon()), imageView_mytp, R.mipmap.garridor_icon_head_doctor));
        TextView address = (TextView) HeadView1.findViewById(R.id.garridor_main_address);
        // The three strings are joined with no separator: org "A", dept "B" and title "C" show as
        // "ABC". A null part appears as the text "null".
        address.setText(UserDoctorBean.getUserDoctorBean(getContext()).getOrgName() + UserDoctorBean.getUserDoctorBean(getContext()).getDeptName()
                + UserDoctorBean.getUserDoctorBean(getContext()).getTitleName());
        mGarridorMainAdapter.addHeaderView(HeadView1);


        View HeadView2 = View.inflate(getActivity(), R.layout.garridor_fragment_main_jinridaiban, null);
        HeadView2.findViewById(R.id.fjh_sta_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity starts only when StrUtil.isFastClick returns true; this launch
                // passes no "Type" extra.
                if (StrUtil.isFastClick()) {
                    startActivity(new Intent(getContext(), FeiJioeHeHomeDataActivity.class));
                }
            }
        });
        recyclerViewdaiban = (RecyclerView) HeadView2.findViewById(R.id.jinridaiban_rv);
        GridLayoutManager HeadView2manager = new GridLayoutManager(getActivity(), 1);
        HeadView2manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerViewdaiban.setLayoutManager(HeadView2manager);
        daibanGarridorDaibanhuanzheAdapter = new GarridorDaibanhuanzheAdapter(null, 1);
        daibanGarridorDaibanhuanzheAdapter.setOnItemChildClickListener(new AutoQuickAdapter.OnItemChildClickListenerAuto() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes this adapter holds only GarriDorDataBean.ListBean items, as set
                // by loadTodayToDos.
                GarriDorDataBean.ListBean listBean = daibanGarridorDaibanhuanzheAdapter.getData().get(position);
                // The handler returns false after opening the page for the tapped item.
                OnListener.openFjhPage(listBean, getActivity(), 1);
                return false;
            }
        });
        // Only this list gets an empty view; the other list hides its whole container instead.
        daibanGarridorDaibanhuanzheAdapter.setEmptyView(View.inflate(getContext(), R.layout.fjh_data_null, null));
        recyclerViewdaiban.setAdapter(daibanGarridorDaibanhuanzheAdapter);
        mGarridorMainAdapter.addHeaderView(HeadView2);


        View HeadView3 = View.inflate(getActivity(), R.layout.garridor_fragment_main_jinriweifuyao, null);
        fjh_jrweifuyao = (AutoLinearLayout) HeadView3.findViewById(R.id.fjh_jrweifuyao);
        recyclerViewweifuyao = (RecyclerView) HeadView3.findViewById(R.id.jinriweifuyao_rv);
        GridLayoutManager HeadView3manager = new GridLayoutManager(getActivity(), 1);
        HeadView3manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerViewweifuyao.setLayoutManager(HeadView3manager);
        weifuyaoGarridorDaibanhuanzheAdapter = new GarridorDaibanhuanzheAdapter(null, 1);
        weifuyaoGarridorDaibanhuanzheAdapter.setOnItemChildClickListener(new AutoQuickAdapter.OnItemChildClickListenerAuto() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The same cast assumption as the first list applies here, with the data set by
                // loadTodayMissedDoses.
                GarriDorDataBean.ListBean listBean = weifuyaoGarridorDaibanhuanzheAdapter.getData().get(position);
                OnListener.openFjhPage(listBean, getActivity(), 1);
                return false;
            }
        });
        recyclerViewweifuyao.setAdapter(weifuyaoGarridorDaibanhuanzheAdapter);
        mGarridorMainAdapter.addHeaderView(HeadView3);


        // The adapter is attached only after all three headers have been added.
        recyclerView.setAdapter(mGarridorMainAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only loadTodayToDos and loadTodayMissedDoses end the refresh; whichever answers first stops the
                // spinner, and loadTypeCounts never does.
                loadTypeCounts();
                loadTodayToDos();
                loadTodayMissedDoses();
            }
        });
        // Only pull-down refresh is enabled, so the finishLoadMore calls in the callbacks have no
        // load-more to end.
        refreshLayout.setEnableLoadMore(false);

        // This adapter is attached to TypeCount_rv only after loadTypeCounts succeeds.
        fjieheTypeCountAdapter = new FjieheTypeCountAdapter(null);
        fjieheTypeCountAdapter.setOnItemChildClickListener(new AutoQuickAdapter.OnItemChildClickListenerAuto() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on this adapter holding the DTO list set in loadTypeCounts.
                TypeCountBean.ToDoTypeCountDTOListBean toDoTypeCountDTOList = (TypeCountBean.ToDoTypeCountDTOListBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), FeiJioeHeHomeDataActivity.class);
                // The tapped type's event state goes in the "Type" extra, which the plain data
                // button never sets.
                intent.putExtra("Type", toDoTypeCountDTOList.getEventState());
                startActivity(intent);
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        // The three requests are independent, and their replies may arrive in any order.
        loadTypeCounts();
        loadTodayToDos();
        loadTodayMissedDoses();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the first one, so the initial load happens here
        // rather than in onCreateView.
        initData();

    }

    /**
     * Set to false by the first un-hide, which then skips reloading.
     */
    boolean isfirst = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The first call with hidden false only clears the flag; every later un-hide reloads
            // all three sections.
            if (isfirst) {
                isfirst = false;
            } else
                initData();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null; views found inside the headers and the adapters
        // keep their references.
        unbinder.unbind();
    }

    private void loadTodayMissedDoses() {
        // The weifuyao request is made only for these two GARRIDOR_TYPE values; otherwise the
        // section is hidden without a request.
        if ("PTB_9001".equals(AppConfig.GARRIDOR_TYPE) || "PTB_9008".equals(AppConfig.GARRIDOR_TYPE)) {
            // Passes the same 100 and 1 arguments as loadTodayToDos.
            garridorMainPresenter.getMedicineToDoListToday(100, 1, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    // Any exception thrown while ending the refresh or hiding the section is
                    // swallowed.
                    try {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        fjh_jrweifuyao.setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The reply comes in as an untyped Object, so it is written back to JSON and
                    // parsed again into GarriDorDataBean to get typed fields.
                    String mjson = GsonZjjkUtils.getGson().toJson(o);
                    GarriDorDataBean garriDorDataBean = GsonZjjkUtils.getGson().fromJson(mjson, GarriDorDataBean.class);
                    weifuyaoGarridorDaibanhuanzheAdapter.setNewData(garriDorDataBean.getList());
                    // The section shows only when the list has at least one item: 0 items hide it,
                    // and 3 items show it.
                    if (garriDorDataBean.getList().size() == 0) {
                        fjh_jrweifuyao.setVisibility(View.GONE);
                    } else {
                        fjh_jrweifuyao.setVisibility(View.VISIBLE);
                    }
                }

            });
        } else {
            // The container is hidden even if an earlier load had made it visible.
            fjh_jrweifuyao.setVisibility(View.GONE);
        }
    }

    private void loadTodayToDos() {
        garridorMainPresenter.selectToDoForJkDoctor(100, 1, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (Exception e) {
                }
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                String mjson = GsonZjjkUtils.getGson().toJson(o);
                GarriDorDataBean garriDorDataBean = GsonZjjkUtils.getGson().fromJson(mjson, GarriDorDataBean.class);
                // An empty list here makes the adapter show the empty view set in initView.
                daibanGarridorDaibanhuanzheAdapter.setNewData(garriDorDataBean.getList());
            }

        });
    }

    private void loadTypeCounts() {
        garridorMainPresenter.getTypeCount(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String mjson = GsonZjjkUtils.getGson().toJson(o);
                TypeCountBean typeCountBean = GsonZjjkUtils.getGson().fromJson(mjson, TypeCountBean.class);
                // one column per type; a grid needs at least one span
                GridLayoutManager managerMenu2 = new GridLayoutManager(getActivity(), Math.max(1, typeCountBean.getToDoTypeCountDTOList().size()));
                managerMenu2.setOrientation(GridLayoutManager.VERTICAL);
                managerMenu2.setSmoothScrollbarEnabled(true);
                // Each successful load installs a new layout manager, so the column count follows
                // the latest reply. For example, 4 types give 4 columns in one row.
                TypeCount_rv.setLayoutManager(managerMenu2);
                TypeCount_rv.setAdapter(fjieheTypeCountAdapter);
                fjieheTypeCountAdapter.setNewData(typeCountBean.getToDoTypeCountDTOList());
            }

        });
    }


}

/*
 * Shows a paged list of patients fetched through GarridorMainPresenter, with one of four request
 * modes chosen by type. getData reads the search box and sends the matching request. Every
 * callback stops the refresh and load-more spinners, moves pageIndex back one page on failure, and
 * parses a success into GarriDorDataBean for setDataBean. setDataBean rebuilds or extends the
 * listBeans list that both adapters share, then turns load-more on or off. Types 3 and 4 also
 * fetch per-category counts, which setflow shows as single-select tags whose reason narrows later
 * list requests.
 */
package com.garridor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.GsonZjjkUtils;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.utils.CommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garridor.body.CaseTreatmentAllocationgetCountBean;
import com.garridor.body.GarriDorDataBean;
import com.garridor.pop.GarriDor_SaiXuanPop;
import com.garridor.pop.GarriDor_ShuanXuanBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 待办患者 列表 1项目中 患者列表 2指定的待办任务中过来的
 */
public class GarridorHuanzhe_ListFragment extends CommonFragment implements TextView.OnEditorActionListener {
    /**
     * Bundle keys for the raw newInstance arguments; onCreate reads them back into mParam1 and
     * mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private String mParam1;
    private String mParam2;
    /**
     * Chooses the request and the adapter. Types 1 and 2 use huanzheAdapter with the selectMore
     * calls. Types 3 and 4 use garridorHuanZheAdapter with getJKManagedList or getJKClosedCaseList
     * plus the tag counts. At 0, getData sends nothing.
     */
    private int type = 0;
    // 上个fragment 传过来的查询分类
    private String TC;
    /**
     * Stays empty until a tag is clicked in setflow; after that it is sent with every getData_3
     * and getData_4 request, and the filter popup does not reset it.
     */
    private String reason = "";
    /**
     * startDate and endDate stay null until the filter popup's callback sets them; they then go
     * into every list and count request.
     */
    private String startDate;
    private String endDate;
    /**
     * 1-based page to request next. Refresh, resume, re-showing, search, filter and tag clicks all
     * reset it to 1, and load-more increments it. page holds the total page count computed in
     * setDataBean.
     */
    private int pageIndex = 1;
    private int page;
    private int pageSize = 10;
    /**
     * Set by the filter popup, or replaced with a one-element array built from TC in getData_1;
     * only the type 1 and type 2 requests send it.
     */
    private int[] eventStates;
    private String nameOrMobile;
    @BindView(R.id.nameOrMobile_EditText)
    EditText nameOrMobileEditText;
    @BindView(R.id.fjh_tiaomu)
    TextView fjhTiaomu;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    GarridorMainPresenter garridorMainPresenter;
    @BindView(R.id.shaixuannum)
    TextView shaixuannum;
    @BindView(R.id.shaixuanly)
    AutoLinearLayout shaixuanly;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.flowLinearLayout)
    AutoLinearLayout flowLinearLayout;
    @BindView(R.id.search_viewly)
    AutoLinearLayout searchViewly;
    @BindView(R.id.search_view)
    AutoLinearLayout searchView;
    @BindView(R.id.contently)
    AutoRelativeLayout contently;
    private GarriDor_SaiXuanPop mLvyueShaixuanPopWindow;
    GarridorHuanZheAdapter garridorHuanZheAdapter;
    GarridorDaibanhuanzheAdapter huanzheAdapter;
    /**
     * Shared by both adapters; setDataBean clears and appends to this same list object, so
     * notifyDataSetChanged is enough to redraw.
     */
    List<GarriDorDataBean.ListBean> listBeans;

    public GarridorHuanzhe_ListFragment() {
        // Required empty public constructor
    }

    /**
     * type and TC are also kept in the arguments Bundle, so a fragment rebuilt through the empty
     * constructor gets them back in onCreate. From the home screen, "type_1" gives 1, "type_2" gives 2, and any other
     * param1 gives 1 with param1 kept as TC. From the to-do screen, "type_1" gives 3 and "type_2"
     * gives 4; any other param1 leaves type at 0.
     */
    public static GarridorHuanzhe_ListFragment newInstance(String param1, String param2) {
        GarridorHuanzhe_ListFragment fragment = new GarridorHuanzhe_ListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        args.putString("type_1", "FeiJioeHeHomeDataActivity");
        // 项目中患者列表
        if ("FeiJioeHeHomeDataActivity".equals(param2)) {
            if ("type_1".equals(param1)) {
                fragment.type = 1;
            } else if ("type_2".equals(param1)) {
                fragment.type = 2;
            } else {
                fragment.type = 1;
                fragment.TC = param1;
            }
        }
        // 待办任务过来的
        if ("GarridorHuanzheFragment".equals(param2)) {
            if ("type_1".equals(param1)) {
                fragment.type = 3;
            }
            if ("type_2".equals(param1)) {
                fragment.type = 4;
            }
        }
        // These puts come last because type and TC are only known after the mapping above.
        // onCreate reads them back with the current field values as defaults.
        args.putInt("type", fragment.type);
        args.putString("TC", fragment.TC);
        return fragment;
    }

    /**
     * Index of the last clicked tag, re-applied each time setflow rebuilds the tag adapter after a
     * new count response.
     */
    int curclick = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // If the key is missing, type keeps its field value, 0 on a fresh instance, and
            // getData then sends no request.
            type = getArguments().getInt("type", type);
            TC = getArguments().getString("TC", TC);
        }
        garridorMainPresenter = new GarridorMainPresenter(getContext());
        listBeans = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View viewt = inflater.inflate(R.layout.garridor_fragment_juminlist, container, false);
        // Binding must come before initCreate because initView and initData use the bound views;
        // the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, viewt);
        initCreate();
        return viewt;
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

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // This adapter also receives type. Its child-click handler opens the detail page whichever
        // child was tapped, unlike the other adapter below.
        huanzheAdapter = new GarridorDaibanhuanzheAdapter(listBeans, type);
        huanzheAdapter.setOnItemChildClickListener(new AutoQuickAdapter.OnItemChildClickListenerAuto() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // adapter.getData() is listBeans, so position indexes the shared list directly.
                final GarriDorDataBean.ListBean listBean = (GarriDorDataBean.ListBean) adapter.getData().get(position);
                OnListener.openFjhPage(listBean, getActivity(), type);
                return false;
            }
        });
        garridorHuanZheAdapter = new GarridorHuanZheAdapter(listBeans);
        garridorHuanZheAdapter.setOnItemChildClickListener(new AutoQuickAdapter.OnItemChildClickListenerAuto() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final GarriDorDataBean.ListBean listBean = (GarriDorDataBean.ListBean) adapter.getData().get(position);
                // Only two child ids react: the phone icon opens the dialer with the patient's
                // number, and the item layout opens the detail page.
                if (view.getId() == R.id.fjhicon_phone) {
                    //拨打电话
                    callPhone(listBean.getMobile());
                } else if (view.getId() == R.id.fjhicon_AutoLinearLayout) {
                    OnListener.openFjhPage(listBean, getActivity(), type);


                }
                return false;
            }
        });
        // A span count of 1 makes the grid a single vertical column.
        final GridLayoutManager footmanager = new GridLayoutManager(getActivity(), 1);
        footmanager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(footmanager);

        // Each adapter gets its own inflated empty view, shown whenever listBeans is empty after a
        // notify.
        huanzheAdapter.setEmptyView(View.inflate(getContext(), R.layout.fjh_data_null, null));
        garridorHuanZheAdapter.setEmptyView(View.inflate(getContext(), R.layout.fjh_data_null, null));

        /**
         * 筛选弹窗
         */
        mLvyueShaixuanPopWindow = new GarriDor_SaiXuanPop(type, getActivity(), new GarriDor_SaiXuanPop.Lvyuedate() {
            @Override
            public void selectdate(int[] selectedStates, String starttime, String endtime) {
                startDate = starttime;
                endDate = endtime;
                pageIndex = 1;
                eventStates = selectedStates;
                getData();
            }
        });
        mLvyueShaixuanPopWindow.setTagFlowLayout(new GarriDor_ShuanXuanBean().getGarriDor_ShuanXuanBean());
        nameOrMobileEditText.setOnEditorActionListener(this) ;
    }

    @Override
    protected void initData() {
        // Relies on initView having already created both adapters; only the adapter matching type
        // is attached.
        if (type == 1 || type == 2) {
            recyclerView.setAdapter(huanzheAdapter);
        } else {
            recyclerView.setAdapter(garridorHuanZheAdapter);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, so setDataBean clears the list before
                // adding.
                pageIndex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is advanced before the request and is rolled back if the request
                // fails.
                pageIndex++;
                getData();
            }
        });
    }

    @Override
    protected void initListener() {

        shaixuanly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLvyueShaixuanPopWindow != null) {
                    mLvyueShaixuanPopWindow.showPopupWindow();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so coming back from a detail or dialer screen shows
        // fresh data.
        pageIndex = 1;
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers show/hide fragment transactions, where onResume does not fire again.
        if (!hidden) {
            pageIndex = 1;
            getData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound views are null. Late network callbacks therefore hit the null
        // checks in setDataBean and setflow, or the swallowed exceptions around finishRefresh.
        unbinder.unbind();
    }

    private void getData() {
        // Read here so refresh, load-more, filter and tag paths all use the search box's current
        // text.
        nameOrMobile = nameOrMobileEditText.getText().toString().trim();
        if (type == 1) {
            getData_1();
        } else if (type == 2) {
            getData_2();
        } else if (type == 3) {
            // The count and list requests go out together and may answer in either order. State
            // "1" goes with type 3 and "2" with type 4.
            getData_count("1");
            getData_3();
        } else if (type == 4) {
            getData_count("2");
            getData_4();
        }
    }

    // 项目中待办患者列表
    private void getData_1() {

        // TC is applied only once: parseInt needs numeric text, and the parsed value replaces any
        // filter states for this request.
        if (!TextUtils.isEmpty(TC)) {
            int[] ints = {Integer.parseInt(TC)};
            eventStates = ints;
        }
        garridorMainPresenter.selectMoreForXcDoctor(nameOrMobile, endDate, startDate, eventStates, pageIndex, pageSize, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // Moves back the page taken by load-more. Example: loading page 3 fails, pageIndex
                // returns to 2, and the next load-more asks for 3 again. Page 1 has nothing to
                // move back.
                if (pageIndex > 1) { pageIndex--; }
                // Any exception from stopping the spinners, for example on unbound views, is
                // ignored so the rest of the callback still runs.
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (Exception e) {
                }
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (Exception e) {
                }

                // The response Object is serialized back to JSON and parsed again to get a typed
                // GarriDorDataBean.
                String mjson = GsonZjjkUtils.getGson().toJson(o);
                GarriDorDataBean garriDorDataBean = GsonZjjkUtils.getGson().fromJson(mjson, GarriDorDataBean.class);
                setDataBean(garriDorDataBean);
                // Cleared only after a success, so a failed first request keeps TC for the next
                // try.
                TC = null;
            }
        });
    }

    // 项目中待办维护中
    private void getData_2() {
        // Same parameters as getData_1 against a different presenter call, without the TC
        // override.
        garridorMainPresenter.selectMoreAndMoreForXcDoctor(nameOrMobile, endDate, startDate, eventStates, pageIndex, pageSize, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                if (pageIndex > 1) { pageIndex--; }
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (Exception e) {
                }
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (Exception e) {
                }
                String mjson = GsonZjjkUtils.getGson().toJson(o);
                GarriDorDataBean garriDorDataBean = GsonZjjkUtils.getGson().fromJson(mjson, GarriDorDataBean.class);
                setDataBean(garriDorDataBean);
            }
        });
    }

    // 查询 type 统计
    private void getData_count(String state) {
        // Uses neither pageIndex nor reason. A failure does nothing, so the tags on screen stay as
        // they were.
        garridorMainPresenter.caseTreatmentAllocationgetCount(nameOrMobile, startDate, endDate, state, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // The TypeToken keeps the generic element type that a plain Class argument would
                // lose, so the items parse as CaseTreatmentAllocationgetCountBean.
                final ArrayList<CaseTreatmentAllocationgetCountBean> curlist = new Gson().fromJson(new Gson().toJson(o), new TypeToken<List<CaseTreatmentAllocationgetCountBean>>() {
                }.getType());
                setflow(curlist);
            }
        });
    }

    private void getData_3() {
        // reason comes from the selected tag and is empty until one is clicked.
        garridorMainPresenter.getJKManagedList(reason, nameOrMobile, startDate, endDate, pageIndex, pageSize, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                if (pageIndex > 1) { pageIndex--; }
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (Exception e) {
                }

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (Exception e) {
                }
                String mjson = GsonZjjkUtils.getGson().toJson(o);
                GarriDorDataBean garriDorDataBean = GsonZjjkUtils.getGson().fromJson(mjson, GarriDorDataBean.class);
                setDataBean(garriDorDataBean);
            }
        });
    }

    private void getData_4() {
        garridorMainPresenter.getJKClosedCaseList(reason, nameOrMobile, startDate, endDate, pageIndex, pageSize, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                if (pageIndex > 1) { pageIndex--; }
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (Exception e) {
                }

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (Exception e) {
                }
                String mjson = GsonZjjkUtils.getGson().toJson(o);
                GarriDorDataBean garriDorDataBean = GsonZjjkUtils.getGson().fromJson(mjson, GarriDorDataBean.class);
                setDataBean(garriDorDataBean);
            }
        });
    }


    // 搜索
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is consumed; any other action returns false and falls
        // through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // getData reads the edit text again itself, so this assignment is only a first copy of
            // the same value.
            if (v.getText() != null) {
                nameOrMobile = v.getText().toString().trim();
                pageIndex = 1;
                getData();
            }
            return true;
        }
        return false;
    }

    private void setDataBean(GarriDorDataBean garriDorDataBean) {
        if (fjhTiaomu == null) {
            return;
        }
        // The total line appears only for a positive count; a null bean or a count of 0 hides it.
        if (garriDorDataBean != null && garriDorDataBean.getCount() > 0) {
            fjhTiaomu.setVisibility(View.VISIBLE);
            fjhTiaomu.setText("共" + garriDorDataBean.getCount() + "条");
        } else {
            fjhTiaomu.setVisibility(View.GONE);
        }
        if (garriDorDataBean == null) {
            return;
        }
        // Example: count 23 with pageSize 10 gives page 3. Page 1 clears the list, pages 1 to 3
        // append, and reaching page 3 disables load-more. Count 0 gives page 0: the list is
        // cleared, nothing is added, load-more turns off, and the empty view shows.
        page = (int) Math.ceil(garriDorDataBean.getCount() * 1.0 / pageSize);
        if (pageIndex == 1) {
            listBeans.clear();
        }
        // Guards against appending a page past the computed total.
        if (pageIndex <= page) {
            listBeans.addAll(garriDorDataBean.getList());
        }
        if (pageIndex >= page) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        if (type == 1 || type == 2) {
            // Sets the adapter's type to 2 on every type 2 result, in addition to the constructor
            // argument.
            if (type == 2) {
                huanzheAdapter.type = 2;
            }
            huanzheAdapter.notifyDataSetChanged();
        } else {
            garridorHuanZheAdapter.notifyDataSetChanged();
        }
    }


    ////拨打电话
    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    public void setflow(final List<CaseTreatmentAllocationgetCountBean> mlist) {
        if (flowLinearLayout == null) {
            return;
        }
        if (type == 1 || type == 2) {
            flowLinearLayout.setVisibility(View.GONE);
        } else {
            flowLinearLayout.setVisibility(View.VISIBLE);
            // A new tag adapter is built on each count response, and each label reads
            // title(count).
            final TagAdapter mTagAdapter = new TagAdapter(mlist) {

                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    final View flowView = View.inflate(getContext(), R.layout.flow_item_cirlce, null);
                    final TextView flowtv = (TextView) flowView.findViewById(R.id.flow_tv);
                    flowtv.setBackgroundResource(R.drawable.shape_cycle_fjhqianse);
                    flowtv.setTextColor(getContext().getResources().getColor(R.color.fjh_main));

                    flowtv.setText(mlist.get(position).title + "(" + mlist.get(position).count + ")");
                    return flowView;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    final TextView flowtv = (TextView) view.findViewById(R.id.flow_tv);
                    flowtv.setBackgroundResource(R.drawable.shape_cycle_fjhlan);
                    flowtv.setTextColor(getContext().getResources().getColor(com.example.myim.R.color.white));
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    final TextView flowtv = (TextView) view.findViewById(R.id.flow_tv);
                    flowtv.setBackgroundResource(R.drawable.shape_cycle_fjhqianse);
                    flowtv.setTextColor(getContext().getResources().getColor(R.color.fjh_main));
                }
            };
            // The first tag is selected by default, then the saved curclick replaces it. An
            // exception while restoring it is ignored, leaving the first tag selected.
            mTagAdapter.setSelectedList(0);
            try {
                mTagAdapter.setSelectedList(curclick);
            } catch (Exception e) {
            }
            // A maximum of one selection makes the tags behave like a radio group.
            flowLayout.setMaxSelectCount(1);
            flowLayout.setAdapter(mTagAdapter);
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Remembers the click for the next rebuild, clears the old selection before
                    // marking the new one, and stores that tag's reason for the requests.
                    curclick = position;
                    flowLayout.setMaxSelectCount(1);
                    mTagAdapter.setSelectedList();
                    mTagAdapter.setSelectedList(position);
                    reason = mlist.get(position).reason;
                    // Reloads only the list from page 1; the counts are not refetched, so the tag
                    // numbers stay as last loaded.
                    pageIndex = 1;
                    if (type == 1) {
                        getData_1();
                    } else if (type == 2) {
                        getData_2();
                    } else if (type == 3) {
                        getData_3();
                    } else if (type == 4) {
                        getData_4();
                    }
                    return false;
                }
            });
        }
    }
}

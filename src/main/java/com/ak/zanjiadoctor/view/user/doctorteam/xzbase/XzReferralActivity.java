/*
 * Lets the user pick one item from a list and returns it to the calling screen, in one of five
 * modes set by the int extra "type": lead-flag teams (1), members of a passed team (2), referral
 * organizations with a local text filter (3), teams of a passed organization (4), and members of a
 * passed team after a signature check (5). onCreate reads the mode. initView builds the title,
 * adapter and layout for it, initData fetches through the injected presenter, and initListener
 * wires refresh, load-more and click handlers. Modes 2, 4 and 5 page with the inherited pageIndex
 * and PAGE_SIZE, and modes 1 and 3 load in one request. A click sends the chosen bean back as
 * "selectdata", with a result code equal to the mode.
 */
package com.ak.zanjiadoctor.view.user.doctorteam.xzbase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.widget.ESRefreshLayout;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.view.user.doctorteam.GoteamSelectAdapter;
import com.ak.zanjiadoctor.view.user.doctorteam.memberlist.MemberListAdapter;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.module.bean.DoctorTeamBean;
import com.ak.zanjiahealth.module.bean.DoctorTeamItemBean;
import com.ak.zanjiahealth.module.bean.doctorbean.ReferralOrgBean;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorIdBean;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the fields for the current mode are filled in. The selection beans and adapters for the
 * other modes stay null, so code that touches them must first check type.
 */
public class XzReferralActivity extends BaseAppCompatActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.easy_refresh_layout)
    ESRefreshLayout easyRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Every network call goes through this presenter with a SubscriberNetWork. Its showErrorInfo
     * and showNetResult callbacks dismiss the progress dialog, end any refresh or load-more
     * animation, and update the list.
     */
    @Inject
    XzReferralPresenter presenter;

    /**
     * Mode from the "type" extra, or 0 when the extra is missing. With 0, no branch in initView,
     * initData or initListener matches, so the screen stays empty and has no handlers.
     */
    private int type = 0;
    /**
     * initView creates only one of these four adapters: adapter for mode 1,
     * mXzgetReferralOrgAdapter for mode 3, mXzgetReferralTeamAdapter for mode 4, and
     * memberListAdapter for modes 2 and 5.
     */
    private GoteamSelectAdapter adapter;
    private XzgetReferralOrgAdapter mXzgetReferralOrgAdapter;
    private XzgetReferralTeamAdapter mXzgetReferralTeamAdapter;
    private MemberListAdapter memberListAdapter;

    @BindView(R.id.editText)
    EditText editText;

    /**
     * Full organization list from the last successful mode 3 load. Both search handlers filter
     * from it and do nothing while it is empty, so typing before the load finishes has no effect.
     */
    List<ReferralOrgBean> allOrgs;
    /**
     * Holds the matches of the current query and is handed straight to the adapter as its data.
     */
    List<ReferralOrgBean> filteredOrgs;

    /**
     * Total pages, derived from the server's count in modes 2, 4 and 5. It is compared with
     * pageIndex after each page to decide whether load-more stays enabled.
     */
    private int pageCount;
    /**
     * Mode 1 list, cleared and refilled in place on each load, then passed to adapter.
     */
    private ArrayList<QueryTeamInfoByDoctorIdBean.ListBean> DoctorTeamlist = new ArrayList<>();
    /**
     * Team passed in as "data" for mode 2. It has the same type that mode 1 returns, and getList
     * uses its id.
     */
    private QueryTeamInfoByDoctorIdBean.ListBean selectMyDoctorTeam = null;
    /**
     * Organization passed in as "data" for mode 4. It has the same type that mode 3 returns, and
     * getTeamList uses its org code.
     */
    private ReferralOrgBean selectReferralOrgBean = null;
    /**
     * Team passed in as "data" for mode 5. It has the same type that mode 4 returns, and getList2
     * uses its id.
     */
    private DoctorTeamBean.ListBean selectMyDoctorTeamorg = null;

    /**
     * Wrapper around the search box. It is looked up by hand in onCreate rather than bound, and
     * initView shows it only in mode 3.
     */
    AutoRelativeLayout editText_AutoRelativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xzreferral);
        ButterKnife.bind(this);

        // type, both org lists and the search wrapper are set before initCreate(). initView,
        // initData and initListener all branch on type, and the handlers use these lists.
        type = getIntent().getIntExtra("type", 0);

        allOrgs = new ArrayList<>();
        filteredOrgs = new ArrayList<>();

        editText_AutoRelativeLayout = findViewById(R.id.editText_AutoRelativeLayout);

        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        if (type == 1) {
            //离岗人员所在团队
            editText_AutoRelativeLayout.setVisibility(View.GONE);
            // Mode 1 fetches the whole list in one request, so load-more is turned off and only
            // pull-to-refresh stays.
            easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
            titleView.getTvTitle().setText("离岗人员所在团队");
            adapter = new GoteamSelectAdapter(null);
            LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
        } else if (type == 2) {
            //离岗人员所在团队人员列表
            editText_AutoRelativeLayout.setVisibility(View.GONE);
            titleView.getTvTitle().setText("请选择离岗人员");
            // getList reads this team's id with no null check, so mode 2 callers must pass "data".
            selectMyDoctorTeam = (QueryTeamInfoByDoctorIdBean.ListBean) getIntent().getSerializableExtra("data");
            memberListAdapter = new MemberListAdapter(null);
            LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(memberListAdapter);
        } else if (type == 3) {
            editText_AutoRelativeLayout.setVisibility(View.VISIBLE);
            //转介人员所在机构
            easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
            titleView.getTvTitle().setText("转介人员所在机构");
            mXzgetReferralOrgAdapter = new XzgetReferralOrgAdapter(null);
            LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(mXzgetReferralOrgAdapter);
            // Filters the org list live as the user types. The editor-action listener below runs
            // the same filter when the search key or Enter is pressed.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (allOrgs != null && allOrgs.size() > 0) {
                        // A blank query gives the adapter allOrgs itself, which brings back the
                        // unfiltered list.
                        if (StringUtils.isBlank(String.valueOf(editText.getText()))) {
                            if (mXzgetReferralOrgAdapter != null) {
                                mXzgetReferralOrgAdapter.setNewData(allOrgs);
                                mXzgetReferralOrgAdapter.notifyDataSetChanged();

                            }
                        } else {
                            // filteredOrgs is cleared and refilled on every keystroke. A match is a
                            // case-sensitive substring of the org name, and every match is kept,
                            // duplicates included.
                            filteredOrgs.clear();
                            for (int i = 0; i < allOrgs.size(); i++) {
                                // For example, with org names "City Hospital" and "Town Clinic",
                                // the query "Hosp" leaves only the first, and "hosp" matches
                                // neither.
                                if (allOrgs.get(i).getOrgName().contains(editText.getText())) {
                                    filteredOrgs.add(allOrgs.get(i));
                                }
                            }
                            if (mXzgetReferralOrgAdapter != null) {
                                mXzgetReferralOrgAdapter.setNewData(filteredOrgs);
                                mXzgetReferralOrgAdapter.notifyDataSetChanged();

                            }
                        }
                    }
                }
            });
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // event is null for plain IME actions, so it is checked before its key code is
                    // read. Either the search action or an Enter key triggers the filter.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        if (allOrgs != null && allOrgs.size() > 0) {
                            if (StringUtils.isBlank(String.valueOf(editText.getText()))) {
                                if (mXzgetReferralOrgAdapter != null) {
                                    mXzgetReferralOrgAdapter.setNewData(allOrgs);
                                    mXzgetReferralOrgAdapter.notifyDataSetChanged();

                                }
                            } else {
                                filteredOrgs.clear();
                                for (int i = 0; i < allOrgs.size(); i++) {
                                    if (allOrgs.get(i).getOrgName().contains(editText.getText())) {
                                        filteredOrgs.add(allOrgs.get(i));
                                    }
                                }
                                if (mXzgetReferralOrgAdapter != null) {
                                    mXzgetReferralOrgAdapter.setNewData(filteredOrgs);
                                    mXzgetReferralOrgAdapter.notifyDataSetChanged();

                                }
                            }
                        }
                        // Returning true consumes the search or Enter action. Any other action
                        // returns false and keeps its default handling.
                        return true;
                    }
                    return false;
                }
            });
        } else if (type == 4) {
            //转介人员所在团队
            selectReferralOrgBean = (ReferralOrgBean) getIntent().getSerializableExtra("data");
            // Mode 4 leaves the search box as laid out and keeps load-more, because getTeamList
            // pages its results.
            titleView.getTvTitle().setText("转介人员所在团队");
            mXzgetReferralTeamAdapter = new XzgetReferralTeamAdapter(null);
            // The no-data layout is shown whenever the team list is empty, for example when the
            // organization has no teams.
            View emptyView = View.inflate(this, R.layout.common_nodata, null);
            mXzgetReferralTeamAdapter.setEmptyView(emptyView);
            LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(mXzgetReferralTeamAdapter);
        } else if (type == 5) {
            //转介人员所在团队人员列表
            titleView.getTvTitle().setText("请选择转介的人员");
            // getList2 reads this team's id with no null check, so mode 5 callers must pass
            // "data".
            selectMyDoctorTeamorg = (DoctorTeamBean.ListBean) getIntent().getSerializableExtra("data");
            memberListAdapter = new MemberListAdapter(null);
            LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(memberListAdapter);
        }
    }

    @Override
    protected void initData() {
        // Called once on start and again by every refresh and load-more handler. Those handlers
        // change pageIndex first, so the same call fetches either the first page or the next one.
        if (type == 1) {
            getteams();
        } else if (type == 2) {
            getList();
        } else if (type == 3) {
            // TextUtils.isEmpty treats a missing extra and an empty string alike. Either one loads
            // the general org list, and any other value loads the orgs for that code.
            if (TextUtils.isEmpty(getIntent().getStringExtra("OrgCode"))) {
                getReferralOrg();
            } else {
                getReferralsOrg(getIntent().getStringExtra("OrgCode"));
            }
        } else if (type == 4) {
            getTeamList();
        } else if (type == 5) {
            getList2();
        }
    }

    @Override
    protected void initListener() {
        if (type == 1) {
            easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
                @Override
                public void onLoadMore() {

                }

                @Override
                public void onRefreshing() {
                    // Mode 1 has no pages, so a refresh simply reloads the whole team list.
                    initData();

                }
            });
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intentdata = new Intent();
                    intentdata.putExtra("selectdata", (QueryTeamInfoByDoctorIdBean.ListBean) adapter.getData().get(position));
                    // The result code is the mode, 1 here, so the caller can tell which bean type
                    // "selectdata" holds before casting it.
                    setResult(1, intentdata);
                    finish();
                }
            });
        } else if (type == 2) {
            easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
                @Override
                public void onLoadMore() {
                    // pageIndex is raised before the fetch. If the fetch fails, getList lowers it
                    // again so the same page is asked for on the next load-more.
                    pageIndex++;
                    initData();
                }

                @Override
                public void onRefreshing() {
                    // Back to page 1, so getList replaces the list instead of appending to it.
                    pageIndex = 1;
                    initData();
                }
            });
            memberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intentdata = new Intent();
                    intentdata.putExtra("selectdata", (DoctorTeamItemBean.ListBean) adapter.getData().get(position));
                    // Returns the chosen member with result code 2.
                    setResult(2, intentdata);
                    finish();
                }
            });
        } else if (type == 3) {
            easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
                @Override
                public void onLoadMore() {

                }

                @Override
                public void onRefreshing() {
                    // Refresh reloads through the same OrgCode check in initData, which replaces
                    // allOrgs as well.
                    initData();

                }
            });
            mXzgetReferralOrgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intentdata = new Intent();
                    intentdata.putExtra("selectdata", (ReferralOrgBean) adapter.getData().get(position));
                    // Returns the chosen organization with result code 3. It is read from the
                    // adapter's current data, so a click in a filtered list returns that filtered
                    // item.
                    setResult(3, intentdata);
                    finish();
                }
            });
        } else if (type == 4) {
            easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
                @Override
                public void onLoadMore() {
                    // Same paging as mode 2, here used by getTeamList.
                    pageIndex++;
                    initData();
                }

                @Override
                public void onRefreshing() {
                    pageIndex = 1;
                    initData();
                }
            });
            mXzgetReferralTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intentdata = new Intent();
                    intentdata.putExtra("selectdata", (DoctorTeamBean.ListBean) adapter.getData().get(position));
                    // Returns the chosen team with result code 4.
                    setResult(4, intentdata);
                    finish();
                }
            });
        } else if (type == 5) {
            easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
                @Override
                public void onLoadMore() {
                    // Same paging as mode 2, here used by getList2.
                    pageIndex++;
                    initData();
                }

                @Override
                public void onRefreshing() {
                    pageIndex = 1;
                    initData();
                }
            });
            memberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // 查询该医生是否已设置签名，有签名才可选择
                    showProgressDialog();
                    // A member can only be chosen once the server reports a signature image for
                    // that doctor. The screen stays open until the reply arrives, and the progress
                    // dialog is shown meanwhile.
                    presenter.findByDoctorId(((DoctorTeamItemBean.ListBean) adapter.getData().get(position)).getDoctorId(), new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(errorInfo);
                        }

                        @Override
                        public void showNetResult(Object mObject) throws JSONException {
                            dismissProgressDialog();
                            boolean hasSign = false;
                            String mjson = "";
                            // The reply has no fixed type, so it is turned into JSON with Gson and
                            // read as a JSONObject. A blank toString() leaves mjson empty, and
                            // that skips parsing, which means no signature.
                            if (!StringUtils.isBlank(mObject.toString())) {
                                mjson = new Gson().toJson(mObject);
                            }
                            if (!StringUtils.isBlank(mjson)) {
                                JSONObject mJSONObject = new JSONObject(mjson);
                                // Both conditions must hold: the key exists and its value is not
                                // blank. A missing key or a value of only spaces both count as
                                // unsigned.
                                if (mJSONObject.has("doctorSignImageUrl") && !StringUtils.isBlank(mJSONObject.getString("doctorSignImageUrl"))) {
                                    hasSign = true;
                                }
                            }
                            if (hasSign) {
                                //选择人员
                                Intent intentdata = new Intent();
                                // The item is looked up again in memberListAdapter by the position
                                // captured at click time.
                                intentdata.putExtra("selectdata", memberListAdapter.getData().get(position));
                                setResult(5, intentdata);
                                finish();
                            } else {
                                // Without a signature the screen stays open, so the user can pick
                                // another member.
                                ToastCenterUtils.toastCentershow("该医生暂未设置签名，无法转介！");
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    /*
     *===========================================================
     *                网络方法
     *===========================================================
     */


    public void getteams() {
        // Loads the user's teams for mode 1 in one request, with no paging.
        showProgressDialog();
        presenter.getMyTeams(new SubscriberNetWork<QueryTeamInfoByDoctorIdBean>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();
            }

            @Override
            public void showNetResult(QueryTeamInfoByDoctorIdBean list) throws JSONException {
                dismissProgressDialog();
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();
                // The list is cleared first, so each refresh replaces the earlier entries instead
                // of adding to them.
                DoctorTeamlist.clear();
                for (int i = 0; i < list.getList().size(); i++) {
                    // Only entries whose leadFlag equals the string "2" are kept, and all others
                    // are dropped from the list.
                    if (list.getList().get(i).getLeadFlag().equals("2")) {
                        DoctorTeamlist.add(list.getList().get(i));
                    }
                }
                adapter.setNewData(DoctorTeamlist);
            }
        });
    }

    protected void getList() {
        showProgressDialog();
        // Requests one page of the mode 2 team's members. The page number and PAGE_SIZE are sent
        // as strings.
        presenter.getDoctorTeamMemberListWithSignCount(selectMyDoctorTeam.getId(), pageIndex + "", PAGE_SIZE + "", new SubscriberNetWork<DoctorTeamItemBean>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();
                // Undoes the increment from onLoadMore. For example, if page 3 fails, pageIndex
                // goes back to 2 and the next load-more asks for page 3 again. Page 1 is never
                // lowered.
                if (pageIndex > 1) { pageIndex--; }
            }

            @Override
            public void showNetResult(DoctorTeamItemBean doctorTeamItemBean) {
                dismissProgressDialog();
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();
                //计算页数
                pageCount = (int) Math.ceil(doctorTeamItemBean.getCount() * 1.0 / PAGE_SIZE);
                // Page 1 replaces the list, which covers both the first load and a refresh. Later
                // pages are appended.
                if (pageIndex == 1) {
                    memberListAdapter.setNewData(doctorTeamItemBean.getList());
                } else {
                    memberListAdapter.addData(doctorTeamItemBean.getList());
                }

                // Once the last page is loaded, load-more is turned off. With 0 pages, page 1
                // already meets the limit, so load-more is turned off at once.
                if (pageIndex >= pageCount) {
                    easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                } else {
                    easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);

                }
            }
        });
    }

    protected void getList2() {
        showProgressDialog();
        // Works like getList but takes the team id from selectMyDoctorTeamorg, the team passed in
        // for mode 5.
        presenter.getDoctorTeamMemberListWithSignCount(selectMyDoctorTeamorg.getId(), pageIndex + "", PAGE_SIZE + "", new SubscriberNetWork<DoctorTeamItemBean>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();
                if (pageIndex > 1) { pageIndex--; }
            }

            @Override
            public void showNetResult(DoctorTeamItemBean doctorTeamItemBean) {
                dismissProgressDialog();
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();
                //计算页数
                pageCount = (int) Math.ceil(doctorTeamItemBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex == 1) {
                    memberListAdapter.setNewData(doctorTeamItemBean.getList());
                } else {
                    memberListAdapter.addData(doctorTeamItemBean.getList());
                }

                if (pageIndex >= pageCount) {
                    easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                } else {
                    easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);

                }
            }
        });
    }

    protected void getReferralOrg() {
        showProgressDialog();
        // Fetches the general referral organization list for mode 3 when no OrgCode was passed.
        // Errors are shown as a centered toast.
        presenter.getReferralOrg(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();
                ToastCenterUtils.toastCentershow(XzReferralActivity.this, errorInfo);
            }

            @Override
            public void showNetResult(Object referralOrgBeans) throws JSONException {
                dismissProgressDialog();
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();

                List<ReferralOrgBean> curdatas = new ArrayList<>();
                curdatas.clear();
                // The reply has no fixed type. Turning it into JSON and parsing it again with a
                // TypeToken gives a typed List of ReferralOrgBean.
                List<ReferralOrgBean> datas = new Gson().fromJson(new Gson().toJson(referralOrgBeans), new TypeToken<List<ReferralOrgBean>>() {
                }.getType());
                for (ReferralOrgBean curReferralOrgBean : datas) {
                    curdatas.add(curReferralOrgBean);
                }
                // allOrgs keeps its own copy of the full list, separate from the list handed to
                // the adapter. Filtering reuses and clears filteredOrgs, so without this copy the full
                // list would be lost.
                allOrgs.clear();
                allOrgs.addAll(curdatas);
                // The adapter shows the new list. Any text already in the search box is not
                // applied again until the next edit or search action.
                mXzgetReferralOrgAdapter.setNewData(curdatas);
            }
        });
    }

    protected void getTeamList() {
        showProgressDialog();
        // Requests one page of teams in the passed organization by its org code. Unlike the member
        // calls, the page number and size are passed as ints.
        presenter.getData(selectReferralOrgBean.getOrgCode(), pageIndex, PAGE_SIZE, new SubscriberNetWork<DoctorTeamBean>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();
                // Undoes the load-more increment when the fetch fails, the same way getList does.
                if (pageIndex > 1) { pageIndex--; }
            }

            @Override
            public void showNetResult(DoctorTeamBean doctorTeamItemBean) {
                dismissProgressDialog();
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();

                //计算页数
                pageCount = (int) Math.ceil(doctorTeamItemBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex == 1) {
                    mXzgetReferralTeamAdapter.setNewData(doctorTeamItemBean.getList());
                } else {
                    mXzgetReferralTeamAdapter.addData(doctorTeamItemBean.getList());
                }

                if (pageIndex >= pageCount) {
                    easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                } else {
                    easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);

                }
            }
        });
    }

    protected void getReferralsOrg(String code) {
        showProgressDialog();
        // Same flow as getReferralOrg, but the request is limited to the orgs for the passed code.
        presenter.getReferralsOrg(code, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();
            }

            @Override
            public void showNetResult(Object referralOrgBeans) {
                dismissProgressDialog();
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();
                List<ReferralOrgBean> curdatas = new ArrayList<>();
                curdatas.clear();
                List<ReferralOrgBean> datas = new Gson().fromJson(new Gson().toJson(referralOrgBeans), new TypeToken<List<ReferralOrgBean>>() {
                }.getType());
                for (ReferralOrgBean curReferralOrgBean : datas) {
                    curdatas.add(curReferralOrgBean);
                }
                // allOrgs is replaced here too, so the search handlers filter this code's orgs.
                allOrgs.clear();
                allOrgs.addAll(curdatas);
                mXzgetReferralOrgAdapter.setNewData(curdatas);
            }
        });
    }
}

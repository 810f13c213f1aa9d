/*
 * Shows a paged list of residents for the source doctor and team passed in the Intent, narrowed by
 * area, name search and tag filter, and sends a transfer request to the target doctor and team.
 * Refreshing, typing a search, picking filter tags or choosing an area each set pageIndex to 1 and
 * reload through getPatientList. Load-more asks for the next page. Selected residents are tracked
 * in selectedIds and listData, which survive paging and reloads. gozhuanjie builds a
 * newSaveApplyBody for all residents, one area, or the selected ones, and after confirmation
 * newSaveApply submits it and closes the screen on success.
 */
package com.ak.zanjiadoctor.view.user.doctorteam.referrallist;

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
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.module.bean.DoctorTeamBean;
import com.ak.zanjiahealth.module.bean.DoctorTeamItemBean;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBean;
import com.ak.zanjiahealth.module.bean.doctorbean.ReferralOrgBean;
import com.ak.zanjiahealth.module.bean.doctorbean.ReferralUserBean;
import com.ak.zanjiahealth.module.bean.doctorbean.newSaveApplyBody;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorIdBean;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.view.main.readhealthtcard.PatientShaixuanPop;
import com.ak.zanjiahealth.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.materialdialog.MaterialDialog;

import org.json.JSONException;

public class ReferralListActivity extends BaseAppCompatActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.easy_refresh_layout)
    ESRefreshLayout easyRefreshLayout;
    @BindView(R.id.all_select)
    TextView allSelect;
    @BindView(R.id.curjigou_tv)
    TextView curjigouTv;
    @BindView(R.id.org_ly)
    AutoLinearLayout orgLy;
    @BindView(R.id.recycler_org)
    RecyclerView recyclerOrg;
    @BindView(R.id.popwindow)
    AutoRelativeLayout popwindow;
    @BindView(R.id.quanbuzhuanjie)
    TextView quanbuzhuanjie;
    AutoLinearLayout shaixuanly;
    TextView shaixuannum, zongrenshu;
    @BindView(R.id.zhuanjie)
    TextView zhuanjie;
    @BindView(R.id.curnum)
    TextView curnum;
    /**
     * Read from the Intent under "selectReferralOrgBean"; no other code here reads it.
     */
    ReferralOrgBean selectReferralOrgBean;
    EditText ss_nr;
    @Inject
    ReferralListPresenter presenter;
    /**
     * Source team; its id goes into every list query and its id and name into the apply body.
     */
    private QueryTeamInfoByDoctorIdBean.ListBean selectMyDoctorTeam = null;
    private ReferralListAdapter adapter;
    /**
     * Total pages from the last response, e.g. count 25 with a page size of 10 gives ceil(2.5) =
     * 3.
     */
    private int pageCount = 0;
    /**
     * Mirrors the select-all icon; setallSelect keeps the two in step.
     */
    private boolean allSelectstate = false;
    private XzgetReferralAreaAdapter areaAdapter;
    private DoctorTeamItemBean.ListBean selectDoctor = null;
    /**
     * Target team and doctor from the Intent, read only when building the apply body.
     */
    private DoctorTeamBean.ListBean selectMyDoctorTeamto = null;
    private DoctorTeamItemBean.ListBean selectDoctorto = null;
    /**
     * Comma-joined dict codes from the filter pop, sent with each list query; empty when no tag is
     * chosen.
     */
    private String biaoqianstr = "";
    /**
     * Current search text, sent as the name filter with each list query.
     */
    private String name = "";
    /**
     * Cache of filter tags, so the dictionary is fetched only while this list is empty.
     */
    private List<DictBean> poplist_dicts = new ArrayList<>();
    private PatientShaixuanPop mPatientShaixuanPopWindow;
    /**
     * Area sent with the list query; an empty areaId means all areas to gozhuanjie.
     */
    private ReferralOrgBean curarea;
    /**
     * Kept in parallel with listData: index i of each refers to the same resident, so every add or
     * remove touches both.
     */
    private List<String> selectedIds;
    private List<ReferralUserBean.ListBean> listData;
    MaterialDialog materialDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_referrallist);
        shaixuanly = (AutoLinearLayout) findViewById(R.id.shaixuanly);
        shaixuannum = (TextView) findViewById(R.id.shaixuannum);
        zongrenshu = (TextView) findViewById(R.id.zongrenshu);
        ss_nr = (EditText) findViewById(R.id.ss_nr);

        // The selection lists are created before any load can run, since the list response and the
        // counter read them.
        selectedIds = new ArrayList<>();
        listData = new ArrayList<>();
        ButterKnife.bind(this);
        selectMyDoctorTeam = (QueryTeamInfoByDoctorIdBean.ListBean) this.getIntent().getSerializableExtra("data");
        selectDoctor = (DoctorTeamItemBean.ListBean) this.getIntent().getSerializableExtra("Doctordata");
        selectMyDoctorTeamto = (DoctorTeamBean.ListBean) this.getIntent().getSerializableExtra("Teamtodata");
        selectDoctorto = (DoctorTeamItemBean.ListBean) this.getIntent().getSerializableExtra("Doctortodata");
        selectReferralOrgBean = (ReferralOrgBean) getIntent().getSerializableExtra("selectReferralOrgBean");
        // Default "all" area with empty ids, used until the user picks one from the area list.
        curarea = new ReferralOrgBean();
        curarea.setAreaName("全部");
        curarea.setAreaId("");
        curarea.setId("");
        initCreate();
        // Sets the default area and, through setarea, starts the load of page 1.
        setarea(curarea);

    }

    @Override
    protected void init() {
        // Fills the area list; resident loading is started separately from onCreate.
        getArea();

    }

    @Override
    protected void initView() {
        // Both adapters start empty and are filled later with setNewData.
        adapter = new ReferralListAdapter(null);
        mPatientShaixuanPopWindow = new PatientShaixuanPop(this);
        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        areaAdapter = new XzgetReferralAreaAdapter(null);
        LinearLayoutManagerWrapper managerOrg = new LinearLayoutManagerWrapper(this);
        managerOrg.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerOrg.setLayoutManager(managerOrg);
        recyclerOrg.setAdapter(areaAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // A tap on the overlay itself hides it, so it closes when the user taps outside its
        // content.
        popwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popwindow.getVisibility() == View.VISIBLE) {
                    popwindow.setVisibility(View.GONE);
                } else {
                    popwindow.setVisibility(View.VISIBLE);
                }
            }
        });

        orgLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popwindow.getVisibility() == View.VISIBLE) {
                    popwindow.setVisibility(View.GONE);
                } else {
                    popwindow.setVisibility(View.VISIBLE);
                }
            }
        });


        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // 加载更多
                if (pageIndex <= pageCount) {
                    getPatientList();
                }
            }

            @Override
            public void onRefreshing() {
                // 刷新页面
                pageIndex = 1;
                getPatientList();

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggle selection of the tapped resident
                if (((ReferralUserBean.ListBean) adapter.getData().get(position)).isIsselect()) {
                    ((ReferralUserBean.ListBean) adapter.getData().get(position)).setIsselect(false);
                    // Any deselection also turns off the select-all icon and state.
                    setallSelect(false);
                    // selectedIds and listData are parallel lists, one entry per selected resident.
                    // Removing at the same index keeps them aligned.
                    for (int i = 0; i < selectedIds.size(); i++) {
                        if (selectedIds.get(i).equals(((ReferralUserBean.ListBean) adapter.getData().get(position)).getResidentId())) {
                            selectedIds.remove(i);
                            listData.remove(i);
                        }
                    }

                    // Refreshes the counter from the new size of selectedIds.
                    checkdata(adapter.getData());
                } else {
                    ((ReferralUserBean.ListBean) adapter.getData().get(position)).setIsselect(true);
                    selectedIds.add(((ReferralUserBean.ListBean) adapter.getData().get(position)).getResidentId());
                    listData.add(((ReferralUserBean.ListBean) adapter.getData().get(position)));
                    checkdata(adapter.getData());
                }

                adapter.notifyDataSetChanged();
            }
        });

        allSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all sets the flags on the rows already loaded and adds them to (or
                // removes them from) selectedIds and listData, which the counter and the transfer read.
                allSelectstate = !allSelectstate;
                setallSelect(allSelectstate);


                if (adapter != null && adapter.getData() != null) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ReferralUserBean.ListBean row = adapter.getData().get(i);
                        row.setIsselect(allSelectstate);
                        // Removing a row's existing entry before re-adding it prevents duplicates:
                        // a row picked by hand and then covered by select-all appears once in
                        // selectedIds, not twice.
                        int at = selectedIds.indexOf(row.getResidentId());
                        if (at >= 0) {
                            selectedIds.remove(at);
                            listData.remove(at);
                        }
                        if (allSelectstate) {
                            selectedIds.add(row.getResidentId());
                            listData.add(row);
                        }
                    }
                    // Only rows already loaded are affected; rows on pages loaded later are not
                    // selected by this toggle.
                    checkdata(adapter.getData());
                    adapter.notifyDataSetChanged();
                }

            }
        });

        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The area list sits in popwindow, so this toggle hides it after a pick.
                if (popwindow.getVisibility() == View.VISIBLE) {
                    popwindow.setVisibility(View.GONE);
                } else {
                    popwindow.setVisibility(View.VISIBLE);
                }
                // Exactly one area row, the tapped one, ends up marked as selected.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (i == position) {
                        ((ReferralOrgBean) adapter.getData().get(i)).isselect = true;
                    } else {
                        ((ReferralOrgBean) adapter.getData().get(i)).isselect = false;
                    }
                }
                areaAdapter.notifyDataSetChanged();
                // Reloads from page 1 in the new area; resident selections made elsewhere are
                // kept.
                setarea((ReferralOrgBean) adapter.getData().get(position));
            }
        });

        quanbuzhuanjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type 0 transfers every resident in the current area, or in all areas.
                gozhuanjie(0);

            }
        });

        zhuanjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type 1 transfers only the residents in listData.
                gozhuanjie(1);
            }
        });

        shaixuanly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findByDictName(true);
            }
        });


        mPatientShaixuanPopWindow.mPatient_pop_select = new PatientShaixuanPop.Patient_pop_select() {
            @Override
            public void selectClick(ArrayList<DictBean> cursellists) {
                // Rebuilt from scratch on each pick: codes A and B give "A,B", and an empty pick
                // leaves "" and the plain label.
                biaoqianstr = "";
                shaixuannum.setText("筛选");
                if (cursellists != null && cursellists.size() > 0) {
                    shaixuannum.setText("筛选(" + cursellists.size() + "个）");
                    for (int i = 0; i < cursellists.size(); i++) {
                        if (i == cursellists.size() - 1) {
                            biaoqianstr += cursellists.get(i).getDictCode();
                        } else {
                            biaoqianstr += cursellists.get(i).getDictCode() + ",";
                        }
                    }
                }

                // A new filter starts over at page 1.
                pageIndex = 1;
                getPatientList();
            }
        };

        ss_nr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit starts a new page-1 query, so each keystroke sends a request.
                name = ss_nr.getText().toString();
                pageIndex = 1;
                getPatientList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ss_nr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action or the Enter key reloads with the current text and consumes
                // the event; other actions pass through.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    name = ss_nr.getText().toString();
                    pageIndex = 1;
                    getPatientList();
                    return true;
                }
                return false;
            }
        });
    }


    public void getPatientList() {
        // Sends the area id, source team id, source doctor id, page, page size, search text and
        // tag codes as strings; the result goes to one of the two callbacks below.
        presenter.getReferralUser(curarea.getId(), selectMyDoctorTeam.getId(), selectDoctor.getDoctorId(), pageIndex + "", PAGE_SIZE + "", name, biaoqianstr, new SubscriberNetWork<ReferralUserBean>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // Both spinners are stopped on error so neither refresh nor load-more stays stuck.
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();
            }

            @Override
            public void showNetResult(ReferralUserBean referralUserBean) throws JSONException {
                pageCount = (int) Math.ceil(referralUserBean.getCount() * 1.0 / PAGE_SIZE);
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();
                // Page 1 replaces the rows; later pages are appended only while within pageCount.
                if (1 == pageIndex) {
                    adapter.setNewData(referralUserBean.getList());
                } else if (pageIndex <= pageCount) {
                    adapter.addData(referralUserBean.getList());
                }
                checkdata(adapter.getData());
                // Turns load-more off at the last page. With pageCount 3, the page 3 response sets
                // NONE and then pageIndex becomes 4.
                if (pageIndex >= pageCount) {
                    easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                } else {
                    easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                }
                // pageIndex always holds the next page to ask for once a response is in.
                // onLoadMore relies on this when it compares it with pageCount.
                pageIndex++;

                // Rows from the server arrive unselected. Re-marking them from selectedIds keeps
                // selections made on earlier pages or before a refresh, filter or area change.
                for (int i = 0; i < selectedIds.size(); i++) {
                    for (int j = 0; j < adapter.getData().size(); j++) {
                        if (selectedIds.get(i).equals(adapter.getData().get(j).getResidentId())) {
                            adapter.getData().get(j).setIsselect(true);
                        }
                    }
                }
                adapter.notifyDataSetChanged();

                // Shows the server's total count, not the number of rows loaded.
                zongrenshu.setText("共" + referralUserBean.getCount() + "人");
            }
        });
    }


    /**
     * Updates both the icon and allSelectstate, so the next select-all click flips from this
     * value.
     */
    public void setallSelect(boolean isselect) {
        if (isselect) {
            allSelect.setBackgroundResource(R.mipmap.icon_sel_duo_sel);

        } else {
            allSelect.setBackgroundResource(R.mipmap.icon_sel_duo_normal);
        }
        allSelectstate = isselect;
    }

    /**
     * The counter shows the size of selectedIds, the ids selected across all loaded pages. The list
     * passed in is not read.
     */
    public void checkdata(List<ReferralUserBean.ListBean> listBeanList) {

        // E.g. three residents picked on page 1 and two on page 2 show 5.
        curnum.setText("已选" + selectedIds.size());


    }


    public void getArea() {
        // Loads the areas for the source doctor; both callbacks put an "all" entry, selected and
        // with an empty areaId, at the top.
        presenter.getOrgList(selectDoctor.getDoctorId(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                List<ReferralOrgBean> curdatas = new ArrayList<>();
                curdatas.clear();
                ReferralOrgBean mReferralOrgBean = new ReferralOrgBean();
                mReferralOrgBean.setAreaName("全部");
                mReferralOrgBean.setAreaId("");
                mReferralOrgBean.isselect=true;
                curdatas.add(mReferralOrgBean);
                areaAdapter.setNewData(curdatas);
                // On failure the list holds only the "all" entry and the error is shown.
                ToastCenterUtils.toastCentershow(ReferralListActivity.this, errorInfo);
            }

            @Override
            public void showNetResult(Object referralOrgBeans) throws JSONException {
                List<ReferralOrgBean> curdatas = new ArrayList<>();
                curdatas.clear();
                ReferralOrgBean mReferralOrgBean = new ReferralOrgBean();
                mReferralOrgBean.setAreaName("全部");
                mReferralOrgBean.setAreaId("");
                mReferralOrgBean.isselect=true;
                curdatas.add(mReferralOrgBean);
                // Converts the untyped result to JSON and back into ReferralOrgBean objects,
                // because the callback receives Object.
                List<ReferralOrgBean> datas = new Gson().fromJson(new Gson().toJson(referralOrgBeans), new TypeToken<List<ReferralOrgBean>>() {
                }.getType());
                for (ReferralOrgBean curReferralOrgBean : datas) {
                    // Copies id into areaId so gozhuanjie treats these entries as specific areas,
                    // while only the "all" entry keeps an empty areaId.
                    curReferralOrgBean.setAreaId(curReferralOrgBean.getId());
                    curdatas.add(curReferralOrgBean);
                }
                areaAdapter.setNewData(curdatas);
            }
        });
    }


    public void setarea(ReferralOrgBean mReferralOrgBean) {
        // Selections are not cleared here, so residents picked in one area stay selected after
        // switching.
        curarea = mReferralOrgBean;
        curjigouTv.setText(curarea.getAreaName());
        pageIndex = 1;
        getPatientList();
    }


    public void gozhuanjie(int type) {
        // The dialog is created on each call and captured by the button listeners below.
        materialDialog = new MaterialDialog(this);
        newSaveApplyBody applyBody = new newSaveApplyBody();
        applyBody.sourceDoctorId = selectDoctor.getDoctorId();
        applyBody.targetDoctorId = selectDoctorto.getDoctorId();
        applyBody.sourceDoctorTeamId = selectMyDoctorTeam.getId();
        applyBody.targetDoctorTeamId = selectMyDoctorTeamto.getId();
        applyBody.sourceDoctorTeamName = selectMyDoctorTeam.getTeamName();
        applyBody.targetDoctorTeamName = selectMyDoctorTeamto.getTeamName();
        applyBody.sourceDoctorName = selectDoctor.getDoctorName();
        applyBody.targetDoctorName = selectDoctorto.getDoctorName();
        applyBody.outOrgCode = selectDoctor.getOrgCode();
        applyBody.inOrgCode = selectDoctorto.getOrgCode();
        if (type == 0) {
            // Refuses when no rows are loaded, even though the request covers the whole area
            // rather than the loaded rows.
            if (adapter.getData() == null || adapter.getData().size() <= 0) {
                ToastCenterUtils.toastCentershow(ReferralListActivity.this, "未获取到要转介的居民");
                return;
            }
            // Empty areaId (the "all" entry) sends flag "1"; a specific area sends flag "2" with
            // its areaId.
            if (TextUtils.isEmpty(curarea.getAreaId())) {
                applyBody.allReferralFlag = "1";
                materialDialog.setMessage("是否确定全部转介患者?");
            } else {
                applyBody.allReferralFlag = "2";
                applyBody.areaId = curarea.getAreaId();
                materialDialog.setMessage("是否确定全部转介" + curarea.getAreaName() + "患者?");
            }
        } else if (type == 1) {
            materialDialog.setMessage("是否确定转介当前选择患者?");
            applyBody.allReferralFlag = "0";
            applyBody.patientList = "";
            if (listData == null || listData.size() <= 0) {
                ToastCenterUtils.toastCentershow(ReferralListActivity.this, "请先选择转介患者");
                return;
            }
            // Joins the ids of entries still flagged as selected; ids 11 and 12 give "11,12,"
            // before the trailing comma is cut below.
            for (int i = 0; i < listData.size(); i++) {
                ReferralUserBean.ListBean data = listData.get(i);
                if (data.isIsselect()) {
                    applyBody.patientList += data.getResidentId() + ",";
                }
            }

            // Catches the case where listData has entries but none is flagged as selected.
            if (StringUtils.isEmpty(applyBody.patientList)) {
                ToastCenterUtils.toastCentershow(ReferralListActivity.this, "请先选择转介患者");
                return;
            }
            // Removes the one trailing comma, so "11,12," becomes "11,12".
            if (applyBody.patientList.endsWith(",")) {
                applyBody.patientList = applyBody.patientList.substring(0, applyBody.patientList.length() - 1);
            }

        }

        materialDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });
        // The request is sent only after the user confirms; cancelling just closes the dialog.
        materialDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                newSaveApply(applyBody);
            }
        });
        if (materialDialog != null) {
            materialDialog.show();
        }
    }

    public void newSaveApply(newSaveApplyBody data) {
        // The progress dialog is dismissed in both callbacks.
        showProgressDialog();
        presenter.newSaveApply(data, new SubscriberNetWork<String>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(ReferralListActivity.this, errorInfo);
            }

            @Override
            public void showNetResult(String s) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(ReferralListActivity.this, "转介成功");
                // On success the screen closes; on error it stays open so the user can try again.
                finish();
            }
        });
    }

    /**
     * Does nothing with results and does not call the superclass method.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    /**
     * Fetches the "person_type" dictionary once, then reuses the cached tags; with showpop false
     * it only fills the pop without opening it.
     */
    public void findByDictName(final boolean showpop) {
        if (poplist_dicts != null && poplist_dicts.size() > 0) {
            if (showpop) {
                if (mPatientShaixuanPopWindow != null) mPatientShaixuanPopWindow.showPopupWindow();
            }
        } else {
            String dictName = "person_type";
            presenter.findByDictName(new SubscriberNetWork<List<DictBean>>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    ToastCenterUtils.toastCentershow(ReferralListActivity.this, errorInfo);
                }

                @Override
                public void showNetResult(List<DictBean> mlist) {
                    // Clearing before adding keeps the cache free of duplicate tags if the fetch
                    // runs again.
                    poplist_dicts.clear();
                    poplist_dicts.addAll(mlist);
                    // The cast holds because poplist_dicts is created as an ArrayList and never
                    // reassigned.
                    mPatientShaixuanPopWindow.setTagFlowLayout((ArrayList<DictBean>) poplist_dicts);
                    if (showpop) {
                        if (mPatientShaixuanPopWindow != null)
                            mPatientShaixuanPopWindow.showPopupWindow();
                    }
                }
            }, dictName);
        }
    }
}

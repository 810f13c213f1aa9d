/*
 * Shows residents in two paged, switchable lists, one of unsigned and one of signed residents,
 * each filtered by search text, an area chosen from an org popup, and person-type tags chosen in a
 * filter popup. Filter state arrives as a ReadHealthyConditionBean in the launching Intent. init
 * restores it, initData loads page 1 of both lists, and the listeners reset the page counters and
 * reload whenever a filter or tab changes. When the screen closes, savedata posts the current
 * conditions on EventBus. Picking an unsigned resident through getJson also posts that resident as
 * JSON before finishing.
 */
package com.ak.zanjiahealth.view.main.readhealthtcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.module.bean.ReadHealthyBean;
import com.ak.zanjiahealth.module.bean.ReadHealthyCardPopupBean;
import com.ak.zanjiahealth.module.bean.ReadHealthyConditionBean;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBean;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.widget.CommonSearchView;
import com.ak.zanjiahealth.widget.TitleView;
import com.alibaba.fastjson.JSONObject;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ReadHealthyCardActivity extends BaseAppCompatActivity {


    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.search_view)
    CommonSearchView searchView;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.view_no)
    View viewNo;
    @BindView(R.id.all_tab)
    AutoLinearLayout allTab;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.view_yes)
    View viewYes;
    @BindView(R.id.all_line)
    AutoRelativeLayout allLine;
    @BindView(R.id.tv_org)
    TextView tvOrg;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.rv_content_no)
    RecyclerView rvContentNo;
    @BindView(R.id.rv_content_yes)
    RecyclerView rvContentYes;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.gray_layout)
    View grayLayout;
    @BindView(R.id.id_patient_size)
    TextView idPatientSize;
    @BindView(R.id.id_auto_linear_layout)
    AutoLinearLayout idAutoLinearLayout;
    @BindView(R.id.id_horizontal)
    HorizontalScrollView idHorizontal;
    @BindView(R.id.easy_refresh_layout_no)
    EasyRefreshLayout easyRefreshLayoutNo;
    @BindView(R.id.easy_refresh_layout_yes)
    EasyRefreshLayout easyRefreshLayoutYes;


    /**
     * Area picker popup. Its list is filled by getTeanList, and a tap on an entry sets areaCode.
     */
    ReadHealthyCardPopup readHealthyCardPopup;
    private ReadHealthyCardNoAdapter adapterNo;
    private ReadHealthyCardYesAdapter adapterYes;
    ReadhealthyCardAdapter readhealthyCardAdapter;
    /**
     * Restored from the Intent and written back in savedata. This class changes them nowhere else,
     * so they only pass through.
     */
    public List<String> lists = new ArrayList<>();
    /**
     * Comma-joined dictCodes of the selected person-type tags, sent as the tag filter to both list
     * requests. An empty string means no tag filter.
     */
    public String listCodes = "";
    public List<String> tagLists = new ArrayList<>();
    public List<String> tagCodeLists = new ArrayList<>();
    private String searchText = "";
    /**
     * Page size kept as text because it is passed straight to the presenter. It is also parsed as
     * 20 to work out page counts.
     */
    private String pageSize = "20";
    /**
     * Next page to request for the unsigned list. Each successful response increments it, so after
     * page 1 loads it is 2.
     */
    private int pageIndex = 1;
    /**
     * Same as pageIndex, but for the signed list. The two counters move independently.
     */
    private int pageIndexs = 1;
    /**
     * These three filters come only from the Intent and are sent only with the unsigned-list
     * request.
     */
    private String povertyFlag = "";
    private String povertyType = "";
    private String createCardFlag = "";
    /**
     * Area filter chosen in the org popup. An empty string is the "全部" (all) entry.
     */
    private String areaCode = "";
    /**
     * Scratch buffer for the comma-joined tag codes, rebuilt from scratch on every filter
     * selection.
     */
    public String biaoqianstr = "";
    @Inject
    ReadHealthyPresenter presenter;
    /**
     * Cache of the "person_type" dictionary. While it is empty, findByDictName fetches it before
     * doing anything else.
     */
    private List<DictBean> poplist_dicts = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //软键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_read_healthy_card);
        ButterKnife.bind(this);
        // Base-class startup, which is expected to drive init, initView, initData and
        // initListener.
        initCreate();
    }

    @Override
    protected void init() {
        // The list callbacks dismiss this dialog on success or error.
        showProgressDialog();
        titleView.getTvTitle().setText("健康档案");
        titleView.getRightIv().setVisibility(View.VISIBLE);
        titleView.getRightViewGroup().setVisibility(View.VISIBLE);

        // Restores the previous filters. Each field is overwritten only when the bean holds a
        // value, so missing parts keep their defaults.
        if (getIntent() != null && getIntent().getSerializableExtra("readHealthyConditionBean") != null) {
            ReadHealthyConditionBean readHealthyConditionBean = (ReadHealthyConditionBean) getIntent().getSerializableExtra("readHealthyConditionBean");
            if (readHealthyConditionBean.getPovertyFlag() != null) {
                povertyFlag = readHealthyConditionBean.getPovertyFlag();
            }
            if (readHealthyConditionBean.getPovertyType() != null) {
                povertyType = readHealthyConditionBean.getPovertyType();
            }
            if (readHealthyConditionBean.getCreateCardFlag() != null) {
                createCardFlag = readHealthyConditionBean.getCreateCardFlag();
            }
            if (!TextUtils.isEmpty(readHealthyConditionBean.getSearchText())) {
                // The text goes into the edit box as well, because getPatientList re-reads the
                // search from the box and would otherwise drop it on the first reload.
                searchText = readHealthyConditionBean.getSearchText();
                searchView.getEtSearch().setText(readHealthyConditionBean.getSearchText());
                searchView.getLlHint().setVisibility(View.GONE);
                searchView.getRlSearch().setVisibility(View.VISIBLE);
                searchView.getEtSearch().setFocusable(true);
                searchView.getEtSearch().setSelection(searchView.getEtSearch().length());
            }
            if (readHealthyConditionBean.getLists() != null) {
                lists = readHealthyConditionBean.getLists();
            }
            if (readHealthyConditionBean.getListCodes() != null) {
                listCodes = readHealthyConditionBean.getListCodes();
            }
            if (readHealthyConditionBean.getTagLists() != null) {
                tagLists = readHealthyConditionBean.getTagLists();
            }
            if (readHealthyConditionBean.getTagCodeLists() != null) {
                tagCodeLists = readHealthyConditionBean.getTagCodeLists();
            }
            if (readHealthyConditionBean.getSets() != null) {
                // Indexes into poplist_dicts. The strip for them is drawn later by
                // findByDictName(false), once the dictionary has loaded.
                selectList = readHealthyConditionBean.getSets();
            }
        }


        // Created here because initListener and findByDictName dereference it, so it must exist
        // before they run.
        mPatientShaixuanPopWindow = new PatientShaixuanPop(this);
    }


    /**
     * Ensures the person-type dictionary is loaded, then either opens the filter popup (showpop
     * true) or pushes the saved selection into the popup and the tag strip (showpop false). A
     * failed fetch is ignored, so neither happens and the next call tries again.
     */
    public void findByDictName(boolean showpop) {
        if (poplist_dicts != null && poplist_dicts.size() > 0) {
            if (showpop) {
                if (mPatientShaixuanPopWindow != null) {
                    mPatientShaixuanPopWindow.showPopupWindow();
                }
            } else {
                if (mPatientShaixuanPopWindow != null) {
                    mPatientShaixuanPopWindow.setTagList(selectList);
                    setSelectType(selectList);
                }
            }
        } else {
            presenter.findByDictName(new SubscriberNetWork<List<DictBean>>() {
                @Override
                public void showErrorInfo(String errorInfo) {

                }

                @Override

                public void showNetResult(List<DictBean> mlist) {
                    // Replaces the whole cache, so a repeated fetch never duplicates entries.
                    poplist_dicts.clear();
                    poplist_dicts.addAll(mlist);
                    mPatientShaixuanPopWindow.setTagFlowLayout((ArrayList) poplist_dicts);
                    if (showpop) {
                        if (mPatientShaixuanPopWindow != null) {
                            mPatientShaixuanPopWindow.showPopupWindow();
                        }
                    } else {
                        if (mPatientShaixuanPopWindow != null) {
                            mPatientShaixuanPopWindow.setTagList(selectList);
                            setSelectType(selectList);
                        }
                    }
                }

            }, "person_type");
        }

    }


    /**
     * Both lists start with no data, so their empty views show until the first responses arrive.
     * Only the unsigned list is visible at first, and that visibility is what getPatientListref
     * uses to tell which tab is active.
     */
    @Override
    protected void initView() {
        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContentNo.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvContentNo.setLayoutManager(manager);
        adapterNo = new ReadHealthyCardNoAdapter(null);
        adapterNo.setEmptyView(R.layout.common_nodata, (ViewGroup) rvContentNo.getParent());
        rvContentNo.setAdapter(adapterNo);

        LinearLayoutManagerWrapper manager1 = new LinearLayoutManagerWrapper(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvContentYes.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvContentYes.setLayoutManager(manager1);
        adapterYes = new ReadHealthyCardYesAdapter(null);
        adapterYes.setEmptyView(R.layout.common_nodata, (ViewGroup) rvContentYes.getParent());
        rvContentYes.setAdapter(adapterYes);

        easyRefreshLayoutNo.setVisibility(View.VISIBLE);
        easyRefreshLayoutYes.setVisibility(View.GONE);

        readHealthyCardPopup = new ReadHealthyCardPopup(this);


        getTeanList();
        pageIndexs = 1;
        // Called with false to redraw the tag strip from a selection restored out of the Intent.
        findByDictName(false);
    }

    /**
     * Wires the area popup's list when the popup exposes a RecyclerView. If it exposes none, area
     * filtering is never set up.
     */
    private void getTeanList() {

        if (readHealthyCardPopup.getrv() != null) {
            RecyclerView poprv = readHealthyCardPopup.getrv();
            LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            poprv.setLayoutManager(manager);
            readhealthyCardAdapter = new ReadhealthyCardAdapter(null);
            poprv.setAdapter(readhealthyCardAdapter);
            readhealthyCardAdapter.setOnReadOnClickListener(new ReadhealthyCardAdapter.ReadOnClickListener() {
                @Override
                public void onReadOnClickListener(int position) {
                    readHealthyCardPopup.dismiss();
                    // A null area code becomes "", which is the same value as the "全部" entry.
                    areaCode = readhealthyCardAdapter.getData().get(position).getAreaCode() != null ? readhealthyCardAdapter.getData().get(position).getAreaCode() : "";
                    tvOrg.setText(!TextUtils.isEmpty(readhealthyCardAdapter.getData().get(position).getAreaName()) ? readhealthyCardAdapter.getData().get(position).getAreaName() : "全部");
                    // Both counters reset because getPatientList reloads both tabs from page 1.
                    pageIndex = 1;
                    pageIndexs = 1;
                    getPatientList();
                }
            });
            // Requests page 1 with size 9999 so every org arrives in one response. At this point
            // areaCode is still "", and errors are ignored.
            presenter.getOrgList(areaCode, "1", "9999", new SubscriberNetWork<List<ReadHealthyCardPopupBean>>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                }

                @Override
                public void showNetResult(List<ReadHealthyCardPopupBean> doctorTeamItemBean) {
                    ReadHealthyCardPopupBean mReadHealthyCardPopupBean = new ReadHealthyCardPopupBean();
                    mReadHealthyCardPopupBean.setAreaCode("");
                    mReadHealthyCardPopupBean.setAreaName("全部");
                    // Puts a synthetic "全部" entry first. Its empty areaCode lets the user clear
                    // the area filter.
                    doctorTeamItemBean.add(0, mReadHealthyCardPopupBean);
                    readhealthyCardAdapter.setNewData(doctorTeamItemBean);
                }

            });
        }
    }

    @Override
    protected void initData() {
        // Loads the first page of both lists so both tab counts appear at once.
        noContract();
        yesContract();
    }

    @Override
    protected void initListener() {
        titleView.getBackTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the conditions before finishing so the caller gets them back.
                savedata();
                finish();
            }
        });
        titleView.setRbtnClickListener(new TitleView.TitleViewRbtnClickListener() {
            @Override
            public void onRbtnClick() {
                findByDictName(true);
            }
        });
        mPatientShaixuanPopWindow.mPatient_pop_select = new PatientShaixuanPop.Patient_pop_select() {
            @Override
            public void selectClick(ArrayList<DictBean> cursellists) {
                // Builds the codes comma-joined with no trailing comma. For example, codes "01"
                // and "03" give "01,03", and an empty or null selection gives "".
                biaoqianstr = "";
                if (cursellists != null && cursellists.size() > 0) {
                    for (int i = 0; i < cursellists.size(); i++) {
                        if (i == cursellists.size() - 1) {
                            biaoqianstr += cursellists.get(i).getDictCode();
                        } else {
                            biaoqianstr += cursellists.get(i).getDictCode() + ",";
                        }
                    }
                }
                listCodes = biaoqianstr;
                pageIndex = 1;
                pageIndexs = 1;
                getPatientList();
            }
        };
        mPatientShaixuanPopWindow.mPatient_pop_selectindex = new PatientShaixuanPop.Patient_pop_selectindex() {
            @Override
            public void selectClick(Set<Integer> selectedList) {
                // Kept so savedata can hand the chosen indexes back and the strip can be redrawn
                // on return.
                selectList = selectedList;
                setSelectType(selectList);
            }
        };
        easyRefreshLayoutNo.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Allows loading while the next page number is within the total. With 45
                // residents, page is 3: pages 2 and 3 load, and then pageIndex is 4 and the
                // spinner simply stops.
                if (pageIndex <= page) {
                    getPatientListref();
                } else {
                    easyRefreshLayoutNo.loadMoreComplete();
                }

            }

            @Override
            public void onRefreshing() {
                // Only this tab's counter resets, and getPatientListref reloads only the visible
                // tab. The spinner is stopped right away, and the response callback stops it
                // again.
                pageIndex = 1;
                getPatientListref();
                easyRefreshLayoutNo.refreshComplete();
            }
        });
        easyRefreshLayoutYes.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Same rule as the unsigned tab, using pageIndexs and pages.
                if (pageIndexs <= pages) {
                    getPatientListref();
                } else {
                    easyRefreshLayoutYes.loadMoreComplete();
                }
            }

            @Override
            public void onRefreshing() {
                pageIndexs = 1;
                getPatientListref();
                easyRefreshLayoutYes.refreshComplete();
            }
        });
        searchView.setSearchViewListener(new CommonSearchView.ISearchViewListener() {
            @Override
            public void confirmSearch(CharSequence s) {
                // Both tabs reload from page 1 so their counts reflect the new search text.
                showProgressDialog();
                pageIndex = 1;
                pageIndexs = 1;
                getPatientList();
            }
        });
        searchView.setCleanViewListener(new CommonSearchView.CleanViewListener() {
            @Override
            public void cleanSearch() {
                pageIndex = 1;
                pageIndexs = 1;
                getPatientList();
            }
        });
    }

    /**
     * Total page counts for the unsigned and signed lists, updated by each response.
     */
    private int page;
    private int pages;
    public Set<Integer> selectList;


    /**
     * Rebuilds the horizontal strip of chips for the selected tags. A null set hides the strip.
     */
    public void setSelectType(Set<Integer> sets) {
        idHorizontal.setVisibility(View.GONE);
        if (sets != null) {
            idHorizontal.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout view = new LinearLayout(this);
            view.setLayoutParams(lp);
            view.setOrientation(LinearLayout.HORIZONTAL);
            // Clears the previous row first so repeated calls do not stack rows.
            idAutoLinearLayout.removeAllViews();
            for (Integer set : sets) {
                // Skips indexes outside the cached dictionary, so an index is dropped while the
                // dictionary is empty or shorter than expected.
                if (poplist_dicts != null && set < poplist_dicts.size()) {
                    View v = LayoutInflater.from(this).inflate(R.layout.layout_patient_patient, null);
                    TextView tv = (TextView) v.findViewById(R.id.tv_item);
                    tv.setText(poplist_dicts.get(set).getDictValue());
                    view.addView(v);
                }
            }
            idAutoLinearLayout.addView(view);
        }
    }


    private PatientShaixuanPop mPatientShaixuanPopWindow;

    /**
     * The tab cases swap highlight and visibility, then reload both tabs from page 1. The
     * visibility change decides which list later refresh and load-more calls target.
     */
    @OnClick({R.id.arl_org, R.id.arl_yes, R.id.arl_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arl_org:
                readHealthyCardPopup.showPopupWindow();
                break;
            case R.id.arl_yes:
                tvNo.setTextColor(getResources().getColor(R.color.text_color_333));
                viewNo.setVisibility(View.GONE);
                easyRefreshLayoutNo.setVisibility(View.GONE);
                tvYes.setTextColor(getResources().getColor(R.color.colorPrimary));
                viewYes.setVisibility(View.VISIBLE);
                easyRefreshLayoutYes.setVisibility(View.VISIBLE);
                pageIndex = 1;
                pageIndexs = 1;
                getPatientList();
                break;
            case R.id.arl_no:
                tvNo.setTextColor(getResources().getColor(R.color.colorPrimary));
                viewNo.setVisibility(View.VISIBLE);
                easyRefreshLayoutNo.setVisibility(View.VISIBLE);
                tvYes.setTextColor(getResources().getColor(R.color.text_color_333));
                viewYes.setVisibility(View.GONE);
                easyRefreshLayoutYes.setVisibility(View.GONE);
                pageIndex = 1;
                pageIndexs = 1;
                getPatientList();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back like the title back button, saving the conditions first. The event is still
        // passed on to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            savedata();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Takes the search from the edit box and reloads both tabs. Callers reset both page counters
     * first.
     */
    public void getPatientList() {
        String search = searchView.getEtSearch().getText().toString();
        if ("".equals(search) || search == null) {
            search = "";
        }
        searchText = search;
        noContract();
        yesContract();
    }

    /**
     * Reloads only the visible tab, using that tab's current page counter.
     */
    public void getPatientListref() {
        String search = searchView.getEtSearch().getText().toString();
        if ("".equals(search) || search == null) {
            search = "";
        }
        searchText = search;
        if (easyRefreshLayoutNo.getVisibility() == View.VISIBLE) {
            noContract();
        } else {
            yesContract();
        }

    }

    /**
     * 已签约人数
     */
    protected void yesContract() {
        // The signed request passes "1" as its first argument and omits the poverty and card
        // filters that noContract sends.
        presenter.getSignResidentYesList("1", listCodes, searchText, pageIndexs + "", pageSize, areaCode, new SubscriberNetWork<ReadHealthyBean>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // On failure the page counter is not advanced, so the next load retries the same
                // page.
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(ReadHealthyCardActivity.this, errorInfo);
                easyRefreshLayoutYes.refreshComplete();
                easyRefreshLayoutYes.loadMoreComplete();
            }

            @Override
            public void showNetResult(ReadHealthyBean patientNewBean) {
                dismissProgressDialog();
                tvYes.setText("已签约(" + patientNewBean.getCount() + ")");
                // Works out the total page count the same way noContract does.
                pages = (int) Math.ceil(patientNewBean.getCount() * 1.0 / Integer.parseInt(pageSize));
                easyRefreshLayoutYes.refreshComplete();
                easyRefreshLayoutYes.loadMoreComplete();
                if (pageIndexs <= 1) {
                    adapterYes.setNewData(patientNewBean.getList());
                } else if (pageIndexs <= pages) {
                    adapterYes.addData(patientNewBean.getList());
                }
                if (pageIndexs >= pages) {
                    easyRefreshLayoutYes.setLoadMoreModel(LoadModel.NONE);
                } else {
                    easyRefreshLayoutYes.setLoadMoreModel(LoadModel.COMMON_MODEL);
                }
                // Moves to the next page only after a successful response.
                pageIndexs++;
            }
        });
    }

    /**
     * 未签约人数
     */
    protected void noContract() {
        // Requests the unsigned list, passing an empty first argument plus the poverty, type and
        // card-creation filters from the Intent.
        presenter.getSignResidentList("", listCodes, searchText, pageIndex + "", pageSize, povertyFlag, povertyType, createCardFlag, areaCode, new SubscriberNetWork<ReadHealthyBean>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(ReadHealthyCardActivity.this, errorInfo);
                easyRefreshLayoutNo.refreshComplete();
                easyRefreshLayoutNo.loadMoreComplete();
            }

            @Override
            public void showNetResult(ReadHealthyBean patientNewBean) {
                dismissProgressDialog();
                tvNo.setText("未签约(" + patientNewBean.getCount() + ")");
                // Total pages are the count divided by 20, rounded up. A count of 45 gives 3, and
                // a count of 0 gives 0.
                page = (int) Math.ceil(patientNewBean.getCount() * 1.0 / Integer.parseInt(pageSize));
                easyRefreshLayoutNo.refreshComplete();
                easyRefreshLayoutNo.loadMoreComplete();
                // Page 1 replaces the list and later pages append. A page beyond the total is not
                // added.
                if (pageIndex <= 1) {
                    adapterNo.setNewData(patientNewBean.getList());
                } else if (pageIndex <= page) {
                    adapterNo.addData(patientNewBean.getList());
                }
                // Load-more turns off on the last page. With a count of 0, the index 1 is already
                // at least 0, so it is off at once.
                if (pageIndex >= page) {
                    easyRefreshLayoutNo.setLoadMoreModel(LoadModel.NONE);
                } else {
                    easyRefreshLayoutNo.setLoadMoreModel(LoadModel.COMMON_MODEL);
                }
                pageIndex++;
            }
        });
    }

    /**
     * Hands the unsigned resident at position to the listener of Event.Gojsoncard as fastjson
     * text, then saves the conditions and closes. Only the unsigned list is read here.
     */
    public void getJson(int position) {
        String json = "";
        if (adapterNo.getData().size() > 0) {
            try {
                ReadHealthyBean.ListBean listBean = adapterNo.getData().get(position);
                // Clears the memberTypeNameExtend field before the item is serialized.
                listBean.setMemberTypeNameExtend(null);
                json = JSONObject.toJSONString(listBean);
            } catch (Exception e) {
                ToastCenterUtils.toastCentershow(this, "实体类转换失败");
            }
        }
        EventBus.getDefault().post(new Event.Gojsoncard(json));
        savedata();
        finish();


    }

    /**
     * Snapshots the current filters into a new condition bean and posts it on EventBus. The search
     * text is trimmed here, unlike the untrimmed text sent with list requests.
     */
    public void savedata() {
        //保存数据
        ReadHealthyConditionBean readHealthyConditionBean = new ReadHealthyConditionBean();
        readHealthyConditionBean.setSearchText(searchView.getEtSearch().getText().toString().trim());
        readHealthyConditionBean.setPovertyFlag(povertyFlag);
        readHealthyConditionBean.setPovertyType(povertyType);
        readHealthyConditionBean.setCreateCardFlag(createCardFlag);
        readHealthyConditionBean.setLists(lists);
        readHealthyConditionBean.setListCodes(listCodes);
        readHealthyConditionBean.setTagLists(tagLists);
        readHealthyConditionBean.setTagCodeLists(tagCodeLists);
        readHealthyConditionBean.setSets(selectList);
        EventBus.getDefault().post(new Event.GojsoncardCondition(readHealthyConditionBean));
    }

    /**
     * Starts this screen with the previous conditions. The extra key must match the one init reads
     * back.
     */
    public static void toActivity(Activity activity, ReadHealthyConditionBean readHealthyConditionBean) {
        Intent intent = new Intent(activity, ReadHealthyCardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("readHealthyConditionBean", readHealthyConditionBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}

/*
 * Pages through one doctor's service reminders using filters that this activity keeps as fields:
 * crowd code, team, member, sort order and search text. Every filter change calls loadList, which
 * resets pageIndex to 1. loadPage then sends all current filters, and the refresh layout's pull-up
 * calls loadPage again until pages runs out. Three requests fill the filter choices: the crowd
 * dictionary, which triggers the first list load; the doctor's teams; and, after each team tap,
 * that team's members. The presenter is attached in init and detached in onDestroy.
 */
package com.ak.zanjiadoctor.view.home.fuwutixing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.widget.ESRefreshLayout;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.module.bean.DoctorTeamItemBean;
import com.ak.zanjiahealth.module.bean.FuWuTiXingBean;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBean;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorIdBean;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.widget.CommonSearchView;
import com.ak.zanjiahealth.widget.TitleView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Service reminders of a doctor's teams. The crowd tabs (the "personType" dictionary) filter by
 * crowd type; the team and member choices cycle through the doctor's teams and that team's members;
 * the order toggles between ascending and descending dates; the search narrows by name, pulling
 * down reloads the first page and pulling up loads the next.
 */
public class FuwutixingActivity extends BaseAppCompatActivity implements FuwutixingContract.View {
    /**
     * Intent extra key; toActivity writes it and init reads it back into doctorId.
     */
    public static final String DOCTOR_ID = "doctorId";

    @Inject
    FuwutixingPresenter presenter;

    View viewMask;
    CommonSearchView searchView;
    TextView tvPlan;
    TextView tvLinePlan;
    TextView tvNot;
    TextView tvLineNot;
    TextView tvRemind;
    TextView tvLineRemind;
    TextView idOrder;
    RecyclerView recyclerView;
    ESRefreshLayout easyRefreshLayout;
    AutoRelativeLayout arlList;
    TextView tvSequence;
    ImageView IvSequence;
    AutoRelativeLayout arlOrder;
    TitleView mTitleView;
    AutoLinearLayout mall_taem;
    AutoLinearLayout mall_order;
    TextView tvTeam;
    ImageView ivTeam;
    TextView tvMember;
    ImageView ivMember;

    /** Row label kind read by FuWuTiXingAdapter: "0"/"1" planned time, "2" end date. */
    public String type = "0";
    /**
     * Used as the member filter whenever no team member has been picked.
     */
    private String doctorId;
    /**
     * Null until the first team tap, so early loads send no team.
     */
    private String teamId;
    /**
     * Dictionary code of the chosen crowd tab. It is null when the dictionary failed or has fewer
     * entries than the tab index.
     */
    private String memberTypeCode;
    /**
     * "0" is shown as 升序 (ascending) and "1" as 降序 (descending); each order tap flips it.
     */
    private String sortFlag = "0";
    /**
     * Index i holds the entry for tab i (tvPlan, tvNot, tvRemind).
     */
    private final List<DictBean> crowdTypes = new ArrayList<>();
    /**
     * Filled once in initData; a team tap before this answer arrives does nothing.
     */
    private final List<QueryTeamInfoByDoctorIdBean.ListBean> teams = new ArrayList<>();
    /**
     * Members of the chosen team, first page of up to 100, refilled by loadMembers.
     */
    private final List<DoctorTeamItemBean.ListBean> members = new ArrayList<>();
    /**
     * Counts team taps; the team is picked modulo the team count. With 3 teams, taps pick 0, 1, 2,
     * 0 and so on.
     */
    private int teamIndex;
    /**
     * -1 means all members: loadPage then sends doctorId instead of a member's id.
     */
    private int memberIndex = -1;
    /** The next page to load, and the number of pages the last answer's count gives. */
    private int pageIndex = 1;
    /**
     * Zero until the first answer, so a pull-up before then only ends the spinner.
     */
    private int pages;
    private FuWuTiXingAdapter adapter;

    public static void toActivity(Activity activity, String doctorId) {
        Intent intent = new Intent(activity, FuwutixingActivity.class);
        intent.putExtra(DOCTOR_ID, doctorId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuwutixing);
        ButterKnife.bind(this);
        initCreate();
    }

    @Override
    protected void onDestroy() {
        // Detach before super so late answers do not reach a destroyed view.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void init() {
        // Attach first, so that initData's requests have a view to report to.
        presenter.attachView(this);
        doctorId = getIntent().getStringExtra(DOCTOR_ID);
        eventBusRegister();
    }

    @Override
    protected void initView() {
        mTitleView.getTvTitle().setText("服务提醒");
        adapter = new FuWuTiXingAdapter(new ArrayList<FuWuTiXingBean.ListBean>(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Both branches end in a list load: success labels the tabs and then selectTab(0) loads,
        // while failure loads without a crowd code. Either way the screen does not stay empty.
        presenter.findByDictName(new SubscriberNetWork<List<DictBean>>() {
            @Override
            public void showNetResult(List<DictBean> list) {
                crowdTypes.clear();
                if (list != null) {
                    crowdTypes.addAll(list);
                }
                TextView[] tabs = {tvPlan, tvNot, tvRemind};
                // Bounded by both sizes: extra dictionary entries are ignored, and with fewer
                // entries the remaining tabs keep the text from the layout.
                for (int i = 0; i < tabs.length && i < crowdTypes.size(); i++) {
                    tabs[i].setText(crowdTypes.get(i).getDictValue());
                }
                selectTab(0);
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(FuwutixingActivity.this, errorInfo);
                loadList();
            }
        }, "personType");
        // Runs alongside the dictionary request; it fills teams only and loads no list.
        presenter.getMyTeams(new SubscriberNetWork<QueryTeamInfoByDoctorIdBean>() {
            @Override
            public void showNetResult(QueryTeamInfoByDoctorIdBean bean) {
                teams.clear();
                if (bean != null && bean.getList() != null) {
                    teams.addAll(bean.getList());
                }
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(FuwutixingActivity.this, errorInfo);
            }
        });
    }

    @Override
    protected void initListener() {
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // pageIndex already points at the next page. With 3 pages and page 3 loaded,
                // pageIndex is 4, so this only stops the spinner.
                if (pageIndex <= pages) {
                    loadPage();
                } else {
                    easyRefreshLayout.loadMoreComplete();
                }
            }

            @Override
            public void onRefreshing() {
                loadList();
            }
        });
        searchView.setSearchViewListener(new CommonSearchView.ISearchViewListener() {
            @Override
            public void confirmSearch(CharSequence s) {
                loadList();
            }
        });
        // Clearing the search reloads from page 1 with empty name text.
        searchView.setCleanViewListener(new CommonSearchView.CleanViewListener() {
            @Override
            public void cleanSearch() {
                loadList();
            }
        });
    }

    private void selectTab(int index) {
        type = String.valueOf(index);
        // For example, index 1 with two dictionary entries takes entry 1's code, while index 2
        // gets null.
        memberTypeCode = index < crowdTypes.size() ? crowdTypes.get(index).getDictCode() : null;
        tvLinePlan.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        tvLineNot.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        tvLineRemind.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
        // A tab change resets to page 1 through loadList.
        loadList();
    }

    /** The first page again, for new filters, a search or a refresh. */
    private void loadList() {
        pageIndex = 1;
        loadPage();
    }

    private void loadPage() {
        // A member picked within bounds gives that member's doctor id; otherwise the activity's
        // own doctorId is used.
        String memberId = memberIndex >= 0 && memberIndex < members.size()
                ? members.get(memberIndex).getDoctorId() : doctorId;
        presenter.getRemindList(teamId, memberId, memberTypeCode, sortFlag,
                searchView.getEtSearch().getText().toString(), String.valueOf(pageIndex), String.valueOf(PAGE_SIZE),
                new SubscriberNetWork<FuWuTiXingBean>() {
                    @Override
                    public void showNetResult(FuWuTiXingBean bean) {
                        // Both spinners stop because this one path serves pull-down and pull-up
                        // alike.
                        easyRefreshLayout.refreshComplete();
                        easyRefreshLayout.loadMoreComplete();
                        List<FuWuTiXingBean.ListBean> rows = bean != null && bean.getList() != null
                                ? bean.getList() : new ArrayList<FuWuTiXingBean.ListBean>();
                        // Worked example: a count of 45 with a page size of 20 gives ceil(2.25) =
                        // 3 pages; a count of 0 gives 0 pages.
                        pages = bean == null ? 0 : (int) Math.ceil(bean.getCount() * 1.0 / PAGE_SIZE);
                        // Page 1 replaces the rows, so a new filter never mixes with old results;
                        // later pages are appended.
                        if (pageIndex <= 1) {
                            adapter.setNewData(rows);
                        } else {
                            adapter.addData(rows);
                        }
                        // Checked before the increment: after page 3 of 3 it shows NONE and
                        // pull-up is turned off; before that it keeps COMMON_MODEL.
                        easyRefreshLayout.setLoadMoreModel(pageIndex >= pages ? LoadModel.NONE : LoadModel.COMMON_MODEL);
                        pageIndex++;
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        // On failure pageIndex stays put and the rows already shown are kept.
                        easyRefreshLayout.refreshComplete();
                        easyRefreshLayout.loadMoreComplete();
                        ToastCenterUtils.toastCentershow(FuwutixingActivity.this, errorInfo);
                    }
                });
    }

    private void loadMembers() {
        // The reset happens before the request, so no member from the previous team can be sent
        // with the new teamId.
        members.clear();
        memberIndex = -1;
        tvMember.setText("全部成员");
        // The members request asks for page "1" with "100" per page.
        presenter.getDoctorTeamMemberList(teamId, "1", "100", new SubscriberNetWork<DoctorTeamItemBean>() {
            @Override
            public void showNetResult(DoctorTeamItemBean bean) {
                if (bean != null && bean.getList() != null) {
                    members.addAll(bean.getList());
                }
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(FuwutixingActivity.this, errorInfo);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_plan:
                selectTab(0);
                break;
            case R.id.tv_not:
                selectTab(1);
                break;
            case R.id.tv_remind:
                selectTab(2);
                break;
            case R.id.id_order:
            case R.id.all_order:
                // Toggles between "0" and "1", relabels the order button and reloads from page 1.
                sortFlag = "0".equals(sortFlag) ? "1" : "0";
                idOrder.setText("0".equals(sortFlag) ? "升序" : "降序");
                loadList();
                break;
            case R.id.tv_team:
                if (teams.isEmpty()) {
                    break;
                }
                // Read before the increment, so the first tap picks teams[0].
                QueryTeamInfoByDoctorIdBean.ListBean team = teams.get(teamIndex % teams.size());
                teamIndex++;
                teamId = team.getId();
                tvTeam.setText(team.getTeamName());
                // loadMembers resets memberIndex synchronously. The loadList right after it
                // therefore filters the new team by doctorId, without waiting for the members to
                // arrive.
                loadMembers();
                loadList();
                break;
            case R.id.tv_member:
                if (members.isEmpty()) {
                    break;
                }
                // Starting from -1 the first tap gives 0, and it wraps from the last member back
                // to 0. The all-members state comes back only when a team is chosen again.
                memberIndex = (memberIndex + 1) % members.size();
                tvMember.setText(members.get(memberIndex).getDoctorName());
                loadList();
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread; a change to patient info reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPatientinfoChange(Event.setPatientinfoChange event) {
        loadList();
    }
}

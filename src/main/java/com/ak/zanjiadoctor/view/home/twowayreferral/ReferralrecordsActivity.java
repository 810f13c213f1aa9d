/*
 * Lists application records page by page, and a filter panel narrows the list. The panel edits
 * kinds, statuses and the two date texts. Only applyFilter copies them into eventTypes,
 * applyStatuses and the dates that getList sends, then reloads from page 1. getList chooses the
 * side by the parity of type and the kind codes by type / 2. Paging relies on pageIndex, which
 * advances after each successful page; a page shorter than PAGE_SIZE turns load-more off.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.widget.ESRefreshLayout;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.CoopEventRecBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.CoopEventRecBody;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.widget.TitleView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

/**
 * Application records. Modes come in pairs, the first of each the doctor's own applications and
 * the second those his organisation received: 0/1 referral, 2/3 collaboration, 4/5 med-tech. The
 * filter panel narrows by time, kind and status.
 */
public class ReferralrecordsActivity extends BaseAppCompatActivity {
    /**
     * Index-aligned with the status tags; a tag's position is the status number sent. For example,
     * 已拒绝 sends 2.
     */
    static final List<String> ZHUANGTAI_NAMES = Arrays.asList("待接诊", "已接诊", "已拒绝", "已撤回");
    /**
     * The med-tech event types, aligned with YIJI_NAMES: 检查 is 0301 and 检验 is 0302.
     */
    static final List<String> YIJI_CODES = Arrays.asList("0301", "0302");

    @Inject
    ReferralPresenter presenter;

    TitleView titleView;
    RecyclerView recyclerView;
    ESRefreshLayout easyRefreshLayout;
    View lan1;
    TextView tvTime;
    TextView startTime;
    TextView startTimeXing;
    TextView startTimeValue;
    TextView endTime;
    TextView endTimeXing;
    TextView endTimeValue;
    View lan2;
    TextView tvZhuanzhenleixing;
    TagFlowLayout zhuanzhenleixingFlow;
    AutoLinearLayout shaixuanly;
    View lan3;
    TextView tvZhuangtai;
    TagFlowLayout zhuangtaiFlow;
    TextView tvChongzhi;
    TextView tvQueding;
    AutoLinearLayout zhuanzhenleixingLy;
    TextView shaixuantv1;
    TextView shaixuantv2;
    TextView shaixuantv3;
    TextView shaixuantv22;
    AutoLinearLayout layout;
    View lan2yiji;
    TextView tvYijileixing;
    TagFlowLayout yijileixingFlow;
    AutoLinearLayout yijileixingLy;

    int type;
    /**
     * Created with null data and given type; the first successful page fills it.
     */
    ReferralrecordsAdapter adapter;
    /** The filter being chosen in the panel, and the one applied. */
    final Set<Integer> kinds = new LinkedHashSet<>();
    /**
     * Tag positions kept in click order by LinkedHashSet, so the request and the summary list them
     * in that order; deselecting a tag removes its position.
     */
    final Set<Integer> statuses = new LinkedHashSet<>();
    /**
     * The event types actually sent; initView sets them to all kinds of the mode.
     */
    List<String> eventTypes = new ArrayList<>();
    /**
     * null means no status filter; otherwise it holds the selected tag positions.
     */
    int[] applyStatuses;
    /**
     * An empty date leaves that side open; otherwise it holds the picker's yyyy-MM-dd text.
     */
    String applyStartDate = "";
    String applyEndDate = "";

    public static void toActivity(@NonNull Context context, int type) {
        Intent intent = new Intent(context, ReferralrecordsActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referralrecords);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        initCreate();
    }

    @Override
    protected void init() {
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        String[] titles = {"转诊申请记录", "接诊记录", "协作申请记录", "协作记录", "医技申请记录", "接收记录"};
        // An unknown mode keeps the layout's own title.
        if (type >= 0 && type < titles.length) {
            titleView.getTvTitle().setText(titles[type]);
        }
        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new ReferralrecordsAdapter(null, type);
        recyclerView.setAdapter(adapter);
        // type / 2 groups the modes. 0 and 1 give 0 and show the referral kinds; 4 and 5 give 2
        // and show the med-tech kinds. Collaboration (2 and 3, giving 1) shows neither kind row.
        zhuanzhenleixingLy.setVisibility(type / 2 == 0 ? View.VISIBLE : View.GONE);
        yijileixingLy.setVisibility(type / 2 == 2 ? View.VISIBLE : View.GONE);
        zhuanzhenleixingFlow.setAdapter(ReferralapplyActivity.tags(this, ReferralapplyActivity.ZHUANZHEN_NAMES));
        yijileixingFlow.setAdapter(ReferralapplyActivity.tags(this, ReferralapplyActivity.YIJI_NAMES));
        zhuangtaiFlow.setAdapter(ReferralapplyActivity.tags(this, ZHUANGTAI_NAMES));
        // All kinds of the mode, so the first load is not filtered by kind.
        eventTypes = allKinds();
        showFilter();
    }

    @Override
    protected void initData() {
        pageIndex = 1;
        getList();
    }

    @Override
    protected void initListener() {
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Load more requests the pageIndex left by the last successful page.
                getList();
            }

            @Override
            public void onRefreshing() {
                // Pull to refresh restarts at page 1, so the result replaces the list rather than
                // appending.
                pageIndex = 1;
                getList();
            }
        });
        shaixuantv22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaixuanly.setVisibility(shaixuanly.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        // Shared by both kind rows. At most one of them is visible in a mode, so a position always
        // indexes that mode's allKinds list.
        TagFlowLayout.OnTagClickListener kindClick = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (view.isSelected()) {
                    kinds.add(position);
                } else {
                    kinds.remove(position);
                }
                return true;
            }
        };
        zhuanzhenleixingFlow.setOnTagClickListener(kindClick);
        yijileixingFlow.setOnTagClickListener(kindClick);
        zhuangtaiFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (view.isSelected()) {
                    statuses.add(position);
                } else {
                    statuses.remove(position);
                }
                return true;
            }
        });
        startTimeValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(startTimeValue);
            }
        });
        endTimeValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(endTimeValue);
            }
        });
        tvChongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears only the panel; the applied filter, the summary and the list stay
                // until tvQueding applies it.
                kinds.clear();
                statuses.clear();
                startTimeValue.setText("");
                endTimeValue.setText("");
                // Fresh adapters redraw the rows with no tag selected, matching the cleared sets.
                zhuanzhenleixingFlow.setAdapter(ReferralapplyActivity.tags(ReferralrecordsActivity.this, ReferralapplyActivity.ZHUANZHEN_NAMES));
                yijileixingFlow.setAdapter(ReferralapplyActivity.tags(ReferralrecordsActivity.this, ReferralapplyActivity.YIJI_NAMES));
                zhuangtaiFlow.setAdapter(ReferralapplyActivity.tags(ReferralrecordsActivity.this, ZHUANGTAI_NAMES));
            }
        });
        tvQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter();
            }
        });
    }

    /**
     * The dialog opens on today's date.
     */
    void pickDate(final TextView target) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, hence month + 1 (0 becomes 01). Zero padding makes
                // applyFilter's string comparison follow date order.
                target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** The event types of this mode's pair. */
    List<String> allKinds() {
        // Returns a new list on each call, so applyFilter may add to it. type / 2 of 0 gives the
        // referral codes, 1 the collaboration code alone, and anything else the med-tech codes.
        if (type / 2 == 0) {
            return new ArrayList<>(ReferralapplyActivity.ZHUANZHEN_CODES);
        } else if (type / 2 == 1) {
            return new ArrayList<>(Arrays.asList(ReferralapplyActivity.XIEZUO_CODE));
        }
        return new ArrayList<>(YIJI_CODES);
    }

    void applyFilter() {
        String start = startTimeValue.getText().toString();
        String end = endTimeValue.getText().toString();
        // Both texts are zero-padded yyyy-MM-dd, so string order is date order. If either side is
        // empty, the check is skipped.
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end) && start.compareTo(end) > 0) {
            ToastCenterUtils.toastCentershow(this, "开始时间不能晚于结束时间");
            return;
        }
        applyStartDate = start;
        applyEndDate = end;
        // Collaboration has a single kind and no kind row, so it always sends XIEZUO_CODE. Other
        // modes map selected positions to codes; for example, referral positions clicked in the
        // order 2 then 0 give 0103, 0101.
        List<String> codes = type / 2 == 1 ? allKinds() : new ArrayList<String>();
        List<String> all = allKinds();
        if (type / 2 != 1) {
            for (int k : kinds) {
                codes.add(all.get(k));
            }
            // Selecting no kind means all kinds of the mode, so eventTypes is never sent empty.
            if (codes.isEmpty()) {
                codes = all;
            }
        }
        eventTypes = codes;
        // Selecting no status sends null rather than an empty array.
        if (statuses.isEmpty()) {
            applyStatuses = null;
        } else {
            applyStatuses = new int[statuses.size()];
            int i = 0;
            for (int s : statuses) {
                applyStatuses[i++] = s;
            }
        }
        // Applying hides the panel and refreshes the summary row.
        shaixuanly.setVisibility(View.GONE);
        showFilter();
        // A new filter restarts at page 1, so the list is replaced.
        pageIndex = 1;
        getList();
    }

    /** The summary row: time, kind and status of the filter applied. */
    void showFilter() {
        // If only one date is set, that date shows beside ~ with the other side empty.
        shaixuantv1.setText(TextUtils.isEmpty(applyStartDate) && TextUtils.isEmpty(applyEndDate)
                ? "全部时间" : applyStartDate + "~" + applyEndDate);
        List<String> names = type / 2 == 0 ? ReferralapplyActivity.ZHUANZHEN_NAMES
                : type / 2 == 2 ? ReferralapplyActivity.YIJI_NAMES : null;
        // Collaboration has no names list, so it always shows 全部类型.
        if (names == null || kinds.isEmpty()) {
            shaixuantv2.setText("全部类型");
        } else {
            StringBuilder sb = new StringBuilder();
            for (int k : kinds) {
                sb.append(sb.length() > 0 ? "," : "").append(names.get(k));
            }
            shaixuantv2.setText(sb.toString());
        }
        if (applyStatuses == null) {
            shaixuantv3.setText("全部状态");
        } else {
            StringBuilder sb = new StringBuilder();
            for (int s : applyStatuses) {
                sb.append(sb.length() > 0 ? "," : "").append(ZHUANGTAI_NAMES.get(s));
            }
            shaixuantv3.setText(sb.toString());
        }
    }

    void getList() {
        UserDoctorBean doctor = UserDoctorBean.getUserDoctorBean(this);
        CoopEventRecBody body = new CoopEventRecBody();
        // Even modes query by this doctor's id card as applicant and odd modes by his organisation
        // as acceptor; only one side is set.
        if (type % 2 == 0) {
            body.applyDoctorIdCardNo = doctor.getIdCardNo();
        } else {
            body.acceptOrgCode = doctor.getOrgCode();
        }
        body.eventTypes = eventTypes.toArray(new String[0]);
        body.applyStatuses = applyStatuses;
        body.applyStartDate = applyStartDate;
        body.applyEndDate = applyEndDate;
        body.pageIndex = pageIndex;
        body.pageSize = PAGE_SIZE;
        presenter.coopEventRecquery(body, new SubscriberNetWork<CoopEventRecBean>() {
            @Override
            public void showNetResult(CoopEventRecBean bean) {
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();
                // A null list from the server is treated as an empty page.
                List<CoopEventRecBean.ListBean> list = bean.getList() == null ? new ArrayList<CoopEventRecBean.ListBean>() : bean.getList();
                // Page 1 (first load, refresh or a new filter) replaces the data; later pages
                // append.
                if (pageIndex == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                // A page with fewer items than PAGE_SIZE is the last, so load-more turns off. An
                // exactly full last page leaves it on, and the next load returns an empty page
                // that turns it off.
                easyRefreshLayout.setLoadMoreModel(list.size() < PAGE_SIZE ? LoadModel.NONE : LoadModel.COMMON_MODEL);
                // pageIndex advances only on success, so a failed load-more asks for the same page
                // again.
                pageIndex++;
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                // Both spinners stop on error as well, so the layout does not stay refreshing.
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();
                ToastCenterUtils.toastCentershow(ReferralrecordsActivity.this, errorInfo);
            }
        });
    }
}

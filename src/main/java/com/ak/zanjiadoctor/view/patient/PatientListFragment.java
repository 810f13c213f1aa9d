/*
 * Shows one paged list of signed residents that two host pages share, filtered by team, member and
 * crowd through the fields teamId, doctorId and personType. Subclasses set those fields and call
 * loadList; loadList is what pull-to-refresh, load-more and the last row's "more" button all
 * reach, and every filter change reloads from page 1. pageIndex is shared state: it moves only
 * when a page comes back, so a failed load-more asks for the same page again. A row tap goes
 * through open, which reads the host activity's mode to choose between chat, diagnosis bill and
 * detail.
 */
package com.ak.zanjiadoctor.view.patient;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.view.patient.detail.PatientDetailActivity;
import com.ak.zanjiadoctor.view.patient.patientnewlist.PatientNewListActivity;
import com.ak.zanjiahealth.BaseFragment;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.config.UrlH5Config;
import com.ak.zanjiahealth.module.bean.PatientNewBean;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBean;
import com.ak.zanjiahealth.utils.StrUtil;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.view.main.chat.ChatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.bean.GetSingleDialogueBean;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * What the two resident pages share: the list of signed residents (getSignResidentList) by team,
 * member and crowd (findByDictName), paged with pull-to-refresh, load-more and the last row's
 * "more" button; a tap opens what the host's mode names.
 */
public abstract class PatientListFragment extends BaseFragment implements PatientContract.View {
    /**
     * Rows asked for per request, sent to the server as a string.
     */
    static final int PAGE_SIZE = 10;

    /**
     * Injected before use; init attaches it to this view and onDestroy detaches it.
     */
    @Inject
    PatientContract.Presenter presenter;

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected TextView teamTv;
    protected TextView memberTv;
    protected TextView crowdTv;
    protected PatientBenrenqianyueAdapter adapter;

    /** The filter of the list: team, member (doctor) and crowd code; "" means all. */
    protected String teamId = "";
    protected String doctorId = "";
    protected String personType = "";
    /**
     * The last page that came back; load-more always asks for pageIndex + 1.
     */
    private int pageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_patient_list, container, false);
        refreshLayout = v.findViewById(R.id.patient_refresh);
        recyclerView = v.findViewById(R.id.patient_list);
        teamTv = v.findViewById(R.id.patient_team_tv);
        memberTv = v.findViewById(R.id.patient_member_tv);
        crowdTv = v.findViewById(R.id.patient_crowd_tv);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup starts here rather than in onCreateView because the view fields above must already
        // be found, and a subclass's initView calls getView(), which is non-null only after
        // onCreateView returns.
        initCreate();
    }

    @Override
    public void onDestroy() {
        // Detached before the fragment is destroyed so the presenter stops reporting to this view.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void init() {
        presenter.attachView(this);
        // Registers on the EventBus so the subclasses' @Subscribe reload handlers receive events.
        eventBusRegister();
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty; rows arrive through setNewData in loadList.
        adapter = new PatientBenrenqianyueAdapter(new ArrayList<PatientNewBean.ListBean>());
        // Shown while the adapter holds no rows, e.g. before the first answer or when a team has
        // no residents.
        adapter.setEmptyView(View.inflate(getActivity(), R.layout.common_nodata, null));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadList(pageIndex + 1);
            }
        });
        crowdTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseCrowd();
            }
        });
        // The adapter is created in initView, so this listener setup must run after initView.
        adapter.setOnItemClickListener(new AutoQuickAdapter.OnItemClickListenerAuto() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // open runs only when StrUtil.isFastClick() returns true.
                if (StrUtil.isFastClick()) {
                    open(adapter.getData().get(position));
                }
            }
        });
        adapter.setOnItemChildClickListener(new AutoQuickAdapter.OnItemChildClickListenerAuto() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Only the showmore child loads the next page, the same as a load-more pull; other
                // child clicks do nothing here.
                if (view.getId() == R.id.showmore) {
                    loadList(pageIndex + 1);
                }
                return false;
            }
        });
    }

    /** Loads one page of the list with the current filter; page 1 replaces the rows. */
    protected void loadList(final int page) {
        // Only a first-page load shows the progress dialog; load-more uses the refresh layout's
        // own footer.
        if (page == 1) {
            showProgressDialog();
        }
        presenter.getSignResidentList(teamId, doctorId, String.valueOf(page), String.valueOf(PAGE_SIZE), personType,
                new SubscriberNetWork<PatientNewBean>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        // Both refresh and load-more are finished on every answer, since the
                        // caller may have been either one.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }

                    @Override
                    public void showNetResult(PatientNewBean bean) {
                        dismissProgressDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // pageIndex moves only on success, so after a failed page 3 the next
                        // load-more asks for page 3 again.
                        pageIndex = page;
                        // A null list counts as an empty page; the total still comes from
                        // bean.getCount().
                        List<PatientNewBean.ListBean> rows = bean.getList() == null ? new ArrayList<PatientNewBean.ListBean>() : bean.getList();
                        if (page == 1) {
                            // Page 1 empties the current rows so the new page replaces them
                            // instead of being appended.
                            adapter.getData().clear();
                        }
                        List<PatientNewBean.ListBean> all = new ArrayList<>(adapter.getData());
                        all.addAll(rows);
                        // More remain while fewer rows are held than the total: with a count of
                        // 23, page 1 holds 10 and page 2 holds 20, both under 23, and page 3 holds
                        // 23, so more turns false and load-more is switched off.
                        boolean more = all.size() < bean.getCount();
                        // The adapter is given the total as text, together with whether more pages
                        // remain.
                        adapter.settop(true, String.valueOf(bean.getCount()));
                        adapter.setbottom(more);
                        refreshLayout.setEnableLoadMore(more);
                        adapter.setNewData(all);
                    }
                });
    }

    /** Picks a crowd (the doctor's area's person types) to filter by; the first row is all crowds. */
    private void chooseCrowd() {
        presenter.findByDictName(new SubscriberNetWork<List<DictBean>>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(final List<DictBean> list) {
                // A null answer gives a dialog with only the all-crowds row.
                final List<DictBean> rows = list == null ? new ArrayList<DictBean>() : list;
                String[] names = new String[rows.size() + 1];
                // Row 0 is the extra all-crowds choice, so dictionary entry i sits at names[i +
                // 1].
                names[0] = "全部人群";
                for (int i = 0; i < rows.size(); i++) {
                    names[i + 1] = rows.get(i).getDictValue();
                }
                new AlertDialog.Builder(getActivity()).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Undoes the shift by one: choosing row 2 picks rows.get(1); row 0 clears
                        // the crowd filter to "".
                        personType = which == 0 ? "" : rows.get(which - 1).getDictCode();
                        crowdTv.setText(which == 0 ? "全部人群" : rows.get(which - 1).getDictValue());
                        loadList(1);
                    }
                }).show();
            }
        }, "personType");
    }

    /** Opens what the host's mode names for the resident: the chat, the diagnosis bill or the detail. */
    private void open(PatientNewBean.ListBean item) {
        // Any mode other than chat or diagnose, including none, opens the resident's detail.
        String type = PatientNewListActivity.typeOf(getActivity());
        if (PatientNewListActivity.TYPE_CHAT.equals(type)) {
            startChat(item);
        } else if (PatientNewListActivity.TYPE_DIAGNOSE.equals(type)) {
            Map<String, Object> map = new HashMap<>();
            // getBrowserUrl builds the bill page's address from these two numbered entries, the
            // resident id and the logged-in user's service id.
            map.put("1", item.getResidentId());
            map.put("2", UserLoginBean.getUserLoginBean(getActivity()).getServiceId());
            UrlH5Config.toBrowser(getActivity(), UrlH5Config.getBrowserUrl(getActivity(), UrlH5Config.DIAGNOSIS_BILLING, map));
        } else {
            PatientDetailActivity.toActivity(getActivity(), item.getResidentId());
        }
    }

    /** The same dialogue the resident's detail starts (家庭医生随访服务); residents without the app get a toast. */
    private void startChat(PatientNewBean.ListBean item) {
        // An empty user index id means the resident has no app account; no dialogue is created and
        // no progress dialog is shown.
        if (StringUtils.isEmpty(item.getUserIndexId())) {
            ToastCenterUtils.toastCentershow("该用户未注册app，无法发起消息！");
            return;
        }
        showProgressDialog();
        String userName = item.getResidentName();
        String userIcon = item.getResidentHeadIcon();
        UserDoctorBean doctor = UserDoctorBean.getUserDoctorBean(getActivity());
        // The resident is the other party, and the doctor's name and head icon from UserDoctorBean
        // are sent alongside the resident's.
        ImSingleBean.getInstance().createDialogue(AppConfig.prodCode, "" + item.getUserIndexId(),
                AppConfig.prodCode_gongzhong, "家庭医生随访服务", userName, "DoctorAndPublic",
                "" + userIcon, doctor.getDoctorName(), doctor.getHeadIcon(), userName, userIcon,
                new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {
                        dismissProgressDialog();
                        // On success params holds the dialogue as JSON; its id is what
                        // ChatActivity opens.
                        GetSingleDialogueBean dialogue = new Gson().fromJson(params, GetSingleDialogueBean.class);
                        ChatActivity.toChatActivityWithDialoguleId(dialogue.getId(), getActivity(), ChatActivity.class);
                    }

                    @Override
                    public void fail(String params) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("" + params);
                    }
                });
    }
}

/*
 * Shows the residents signed with the logged-in doctor's teams. initData fetches the teams, fills
 * the team pop and selects the first one; selectTeam sets teamId, resets the member filter and
 * reloads through the shared loadList. The member pick and the event reloads depend on teamId,
 * which stays "" until a team has been selected, so none of them loads anything while the teams
 * are still loading or when there are none. The team pop is a view inside the fragment's own
 * layout whose visibility teamTv toggles.
 */
package com.ak.zanjiadoctor.view.patient;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.module.bean.DoctorTeamItemBean;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorIdBean;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The residents signed with my teams: the team pop (getMyTeams, PatientTeamPopAdapter) picks the
 * team, the member pick (getDoctorTeamMemberList) narrows it to one doctor, and the crowd filter.
 */
public class PatientTuanduiFragment extends PatientListFragment {
    /**
     * The overlay holding the team list; shown and hidden by visibility, not as a separate window.
     */
    private View teamPop;
    private PatientTeamPopAdapter teamAdapter;

    @Override
    protected void initView() {
        // The base initView must run first so the resident list and its adapter exist before the
        // team list is set up.
        super.initView();
        // getView() is non-null here because the base class begins setup from onViewCreated.
        teamPop = getView().findViewById(R.id.patient_team_pop);
        RecyclerView teamList = getView().findViewById(R.id.patient_team_list);
        teamList.setLayoutManager(new LinearLayoutManager(getActivity()));
        teamAdapter = new PatientTeamPopAdapter(new ArrayList<QueryTeamInfoByDoctorIdBean.ListBean>(), 0);
        teamList.setAdapter(teamAdapter);
    }

    @Override
    protected void initData() {
        presenter.getMyTeams(new SubscriberNetWork<QueryTeamInfoByDoctorIdBean>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(QueryTeamInfoByDoctorIdBean bean) {
                // A null team list is treated as empty.
                List<QueryTeamInfoByDoctorIdBean.ListBean> teams = bean.getList() == null
                        ? new ArrayList<QueryTeamInfoByDoctorIdBean.ListBean>() : bean.getList();
                teamAdapter.setNewData(teams);
                // With no teams the label says so and no resident list is loaded, so teamId stays
                // "" and the list shows its empty view.
                if (teams.isEmpty()) {
                    teamTv.setText("暂无团队");
                    return;
                }
                // The first team is chosen automatically, which also loads its residents.
                selectTeam(0);
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        teamTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the team label toggles the pop open or closed.
                teamPop.setVisibility(teamPop.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        teamPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the pop's background closes it without changing the team.
                teamPop.setVisibility(View.GONE);
            }
        });
        teamAdapter.setOnItemClickListener(new AutoQuickAdapter.OnItemClickListenerAuto() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Closes the pop before switching, so the list behind it is visible while it
                // reloads.
                teamPop.setVisibility(View.GONE);
                selectTeam(position);
            }
        });
        memberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseMember();
            }
        });
    }

    /** Marks the team as chosen, shows all its members' residents. */
    private void selectTeam(int position) {
        List<QueryTeamInfoByDoctorIdBean.ListBean> teams = teamAdapter.getData();
        // Exactly one team is marked selected, the one at position; the adapter is then redrawn to
        // show the mark.
        for (int i = 0; i < teams.size(); i++) {
            teams.get(i).setSelect(i == position);
        }
        teamAdapter.notifyDataSetChanged();
        teamId = teams.get(position).getId();
        teamTv.setText(teams.get(position).getTeamName());
        // A new team drops any member chosen in the old one, so the list starts with all of its
        // members' residents.
        doctorId = "";
        memberTv.setText("全部成员");
        loadList(1);
    }

    /** Picks one member of the chosen team (or all) whose residents to show. */
    private void chooseMember() {
        // No team selected yet, so there is no member list to ask for.
        if (teamId.isEmpty()) {
            return;
        }
        presenter.getDoctorTeamMemberList(teamId, "1", "100", new SubscriberNetWork<DoctorTeamItemBean>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(DoctorTeamItemBean bean) {
                final List<DoctorTeamItemBean.ListBean> members = bean.getList() == null
                        ? new ArrayList<DoctorTeamItemBean.ListBean>() : bean.getList();
                // Row 0 is the extra all-members choice, so member i sits at names[i + 1].
                String[] names = new String[members.size() + 1];
                names[0] = "全部成员";
                for (int i = 0; i < members.size(); i++) {
                    names[i + 1] = members.get(i).getDoctorName();
                }
                new AlertDialog.Builder(getActivity()).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Undoes the shift by one: choosing row 1 picks members.get(0); row 0
                        // clears the member filter to "".
                        doctorId = which == 0 ? "" : members.get(which - 1).getDoctorId();
                        memberTv.setText(which == 0 ? "全部成员" : members.get(which - 1).getDoctorName());
                        loadList(1);
                    }
                }).show();
            }
        });
    }

    /** A signing changed (e.g. cancelled in the detail): reload. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PatientupdateEvent(Event.PatientupdateEvent event) {
        // Before a team is selected, events cause no reload, which keeps the list from loading
        // with an empty teamId.
        if (!teamId.isEmpty()) {
            loadList(1);
        }
    }

    /** A resident's detail was loaded (its tags may have changed): reload. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPatientinfoChange(Event.setPatientinfoChange event) {
        // Same guard as above: without a selected team the list is not reloaded.
        if (!teamId.isEmpty()) {
            loadList(1);
        }
    }

    /** Messages changed: reload. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageupdatEvent(Event.MessageupdatEvent event) {
        // Same guard: a reload happens only once a team has been selected.
        if (!teamId.isEmpty()) {
            loadList(1);
        }
    }
}

/*
 * Walks a patient through booking: init reads the patient id from the intent, initData fetches the
 * patient's visit card in the background and loads the working days, and a department picked in
 * SelectDeptActivity reloads them. loadDays builds one tab per day and selects the first;
 * selectDay fetches that day's doctors, dropping answers for a day no longer selected; a doctor's
 * morning or afternoon button runs loadSources, which offers the free slots in a dialog; the
 * chosen slot goes through checkAndConfirm, where repeatValid must succeed before
 * SureAppointActivity opens. mDate, mDeptId, mDeptLevel and mCard are the state these steps share.
 */
package com.telvetro.sdklibrary.view.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.adapter.appointment.SelectDoctorAdapter;
import com.telvetro.sdklibrary.base.BaseAppCompatActivity;
import com.telvetro.sdklibrary.common.BaseApiCallback;
import com.telvetro.sdklibrary.common.ConsultCtrl;
import com.telvetro.sdklibrary.model.BaseIdModel;
import com.telvetro.sdklibrary.model.CommonOutPageModel;
import com.telvetro.sdklibrary.model.appointment.DoctorInfoModel;
import com.telvetro.sdklibrary.model.appointment.WorkSourceModel;
import com.telvetro.sdklibrary.model.healthcard.VisitCardModel;
import com.telvetro.sdklibrary.utils.FastJsonUtil;
import com.telvetro.sdklibrary.utils.LogUtil;
import com.telvetro.sdklibrary.utils.StringUtils;
import com.telvetro.sdklibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择医生与号源: the patient (extra "patientCardInfo_key", the patient's JSON) books a slot. The
 * department (SelectDeptActivity, all by default) gives the working days (deptWorkDays); a day
 * lists its doctors (getWorkingDoctor, SelectDoctorAdapter); a doctor's morning or afternoon lists
 * its free slots (workSourceAll); a slot the patient may book (repeatValid) goes to
 * SureAppointActivity with the patient's visit card (getWithCardByPatientId).
 */
public class WorkdayDoctorListActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * Request code for the department picker; onActivityResult also requires result code 10086
     * before using the answer.
     */
    private static final int REQUEST_DEPT = 10085;

    private View mCommonBack;
    private TextView mTv_dept;
    private LinearLayout mLay_days;
    private RecyclerView mRecyclerView;
    private TextView mTv_noData;
    private SelectDoctorAdapter mAdapter;
    private final List<DoctorInfoModel> mDoctorList = new ArrayList<>();

    /**
     * Null when the extra is missing or does not parse; then no visit card is fetched.
     */
    private String mPatientId;
    /**
     * Filled only by the visit-card answer, so it is null until then or after a failure, and a
     * booking made meanwhile carries an empty patient record.
     */
    private VisitCardModel.CardListBean mCard;
    /**
     * Empty until a department is chosen, and sent as is to deptWorkDays and getWorkingDoctor; a
     * doctor's own department overrides it for slots.
     */
    private String mDeptId = "";
    /**
     * Department level from the picker, 0 when its extra is missing or not a number; sent with the
     * doctor query.
     */
    private int mDeptLevel = 0;
    /**
     * Cleared whenever a new day list arrives and set by selectDay; doctor answers for any other
     * day are dropped.
     */
    private String mDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_activity_workday_doctor);
        init();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {
        // Only the id is taken from the patient JSON.
        String patientJson = getIntent().getStringExtra("patientCardInfo_key");
        BaseIdModel patient = FastJsonUtil.getObject(patientJson, BaseIdModel.class);
        mPatientId = patient == null ? null : patient.getId();
    }

    @Override
    protected void initView() {
        setImmerseLayout();
        setBottomBar();
        mCommonBack = findViewById(R.id.common_back);
        TextView mTitle = findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("预约挂号");
        mTv_dept = findViewById(R.id.tv_selectDept);
        mLay_days = findViewById(R.id.lay_days);
        mTv_noData = findViewById(R.id.tv_noData);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectDoctorAdapter(this, mDoctorList, new SelectDoctorAdapter.ItemClickInterface() {
            @Override
            public void onItemClick(DoctorInfoModel doctorInfo, int position, int view_id) {
                // tv_morning means workType "1"; any other button id is treated as the afternoon,
                // "2".
                loadSources(doctorInfo, view_id == R.id.tv_morning ? "1" : "2");
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        if (!StringUtils.isEmptyWithNullStr(mPatientId)) {
            ConsultCtrl.getWithCardByPatientId(mPatientId, new BaseApiCallback() {
                @Override
                protected void onAPISuccess(String data, String msg, String code) {
                    VisitCardModel visitCard = FastJsonUtil.getObject(data, VisitCardModel.class);
                    if (visitCard != null) {
                        // The first card is used when there are several; with none, a card is
                        // built from the patient's own fields so SureAppointActivity still
                        // receives the name, id card and phone.
                        if (visitCard.getCardList() != null && visitCard.getCardList().size() > 0) {
                            mCard = visitCard.getCardList().get(0);
                        } else {
                            mCard = new VisitCardModel.CardListBean();
                            mCard.setPatientId(visitCard.getId());
                            mCard.setPatientName(visitCard.getPatientName());
                            mCard.setIdCard(visitCard.getIdCard());
                            mCard.setPhone(visitCard.getPhone());
                        }
                    }
                }

                @Override
                protected void onAPIFailure(String data, String msg, String code) {
                    ToastUtil.showMessage(msg);
                }
            });
        }
        // Days load at once, without waiting for the card request.
        loadDays();
    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
        mTv_dept.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_selectDept) {
            startActivityForResult(new Intent(this, SelectDeptActivity.class), REQUEST_DEPT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DEPT && resultCode == 10086 && data != null) {
            mDeptId = StringUtils.processNullStr(data.getStringExtra("deptId"));
            mTv_dept.setText(StringUtils.processNullStr(data.getStringExtra("deptName")));
            try {
                // Integer.parseInt also throws NumberFormatException for a null extra, so a
                // missing level falls back to 0 as well.
                mDeptLevel = Integer.parseInt(data.getStringExtra("dept_level"));
            } catch (NumberFormatException e) {
                mDeptLevel = 0;
            }
            loadDays();
        }
    }

    /** The department's working days, one tab each; the first is chosen. */
    private void loadDays() {
        ConsultCtrl.deptWorkDays(mDeptId, "", "", new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data, String msg, String code) {
                List<String> days = FastJsonUtil.getListObjects(data, String.class);
                // Old tabs and the selected day are cleared first, so a department with no days
                // ends with no tabs and an empty doctor list.
                mLay_days.removeAllViews();
                mDate = null;
                if (days == null || days.isEmpty()) {
                    showDoctors(null);
                    return;
                }
                for (final String day : days) {
                    TextView tab = (TextView) getLayoutInflater().inflate(R.layout.sdk_item_workday, mLay_days, false);
                    tab.setText(day);
                    // Each tab's listener captures its own day string.
                    tab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectDay(day);
                        }
                    });
                    mLay_days.addView(tab);
                }
                // The first day is selected without a tap, which starts its doctor request.
                selectDay(days.get(0));
            }

            @Override
            protected void onAPIFailure(String data, String msg, String code) {
                ToastUtil.showMessage(msg);
            }
        });
    }

    private void selectDay(String day) {
        mDate = day;
        for (int i = 0; i < mLay_days.getChildCount(); i++) {
            TextView tab = (TextView) mLay_days.getChildAt(i);
            // Selection is matched by tab text, so the tab whose text equals day is highlighted
            // and the others are cleared.
            tab.setSelected(day.equals(tab.getText().toString()));
        }
        // Page "1" of size "100": one request asks for up to 100 doctors, and this screen never
        // requests a second page.
        ConsultCtrl.getWorkingDoctor(day, mDeptId, "", "", "1", "100", "", "", mDeptLevel, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data, String msg, String code) {
                // If day A is tapped and then day B, A's late answer finds mDate equal to B and is
                // dropped, so the list never shows the wrong day.
                if (!day.equals(mDate)) {
                    return;
                }
                CommonOutPageModel page = FastJsonUtil.getObject(data, CommonOutPageModel.class);
                // An empty or unparseable list field makes getListObjects return null, which shows
                // the empty view.
                showDoctors(page == null ? null : FastJsonUtil.getListObjects(page.getList(), DoctorInfoModel.class));
            }

            @Override
            protected void onAPIFailure(String data, String msg, String code) {
                if (!day.equals(mDate)) {
                    return;
                }
                showDoctors(null);
                ToastUtil.showMessage(msg);
            }
        });
    }

    private void showDoctors(List<DoctorInfoModel> doctors) {
        mDoctorList.clear();
        if (doctors != null) {
            mDoctorList.addAll(doctors);
        }
        mAdapter.notifyDataSetChanged();
        // The no-data text shows whenever the list ends up empty, including after failures.
        mTv_noData.setVisibility(mDoctorList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The doctor's free slots of the half day (workType "1" morning, "2" afternoon) to pick from. */
    private void loadSources(final DoctorInfoModel doctor, final String workType) {
        // The doctor's own department wins when present; the same id is passed on to
        // SureAppointActivity.
        final String deptId = doctor.getDeptInfo() == null ? mDeptId : doctor.getDeptInfo().getDeptId();
        ConsultCtrl.workSourceAll(deptId, doctor.getStaffId(), mDate, doctor.getSourceType(), new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data, String msg, String code) {
                List<WorkSourceModel> all = FastJsonUtil.getListObjects(data, WorkSourceModel.class);
                final List<WorkSourceModel> free = new ArrayList<>();
                if (all != null) {
                    for (WorkSourceModel s : all) {
                        // Keeps only the slots of the tapped half day that are not used.
                        if (workType.equals(s.getWorkType()) && !s.isUsed()) {
                            free.add(s);
                        }
                    }
                }
                if (free.isEmpty()) {
                    ToastUtil.showMessage("暂无可预约号源");
                    return;
                }
                String[] items = new String[free.size()];
                for (int i = 0; i < free.size(); i++) {
                    // clock cuts the HH:mm part out of a "yyyy-MM-dd HH:mm:ss" text, so a start
                    // whose time part is 08:30:00 shows as 08:30.
                    items[i] = clock(free.get(i).getStartTime()) + " - " + clock(free.get(i).getEndTime());
                }
                new AlertDialog.Builder(WorkdayDoctorListActivity.this)
                        .setTitle("选择就诊时间")
                        .setItems(items, (dialog, which) -> checkAndConfirm(doctor, deptId, free.get(which)))
                        .show();
            }

            @Override
            protected void onAPIFailure(String data, String msg, String code) {
                ToastUtil.showMessage(msg);
            }
        });
    }

    private static String clock(String time) {
        // Texts shorter than 16 characters are shown whole, with null or "null" shown as "".
        return time != null && time.length() >= 16 ? time.substring(11, 16) : StringUtils.processNullStr(time);
    }

    /** Books only what the patient may book (repeatValid), then confirms on SureAppointActivity. */
    private void checkAndConfirm(final DoctorInfoModel doctor, final String deptId, final WorkSourceModel source) {
        // The card's patient id is preferred, falling back to the one from the intent extra.
        final String patientId = mCard != null && !StringUtils.isEmptyWithNullStr(mCard.getPatientId()) ? mCard.getPatientId() : mPatientId;
        // The confirm screen only opens on success; a failure shows the server's message and
        // nothing else happens.
        ConsultCtrl.repeatValid(source.getWorkId(), patientId, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data, String msg, String code) {
                // Logged only while SState.isDebug is set.
                LogUtil.e("--- WorkdayDoctorListActivity repeatValid ok " + source.getSourceId());
                Intent intent = new Intent(WorkdayDoctorListActivity.this, SureAppointActivity.class);
                intent.putExtra("startTime", source.getStartTime());
                intent.putExtra("entTime", source.getEndTime());
                intent.putExtra("workPrice", source.getPrice());
                intent.putExtra("mStaffId", doctor.getStaffId());
                intent.putExtra("sourceId", source.getSourceId());
                intent.putExtra("workId", source.getWorkId());
                intent.putExtra("workType_key", source.getWorkType());
                intent.putExtra("deptId_key", deptId);
                intent.putExtra("SourceType_key", source.getSourceType());
                // Without a card the extra is "", so the confirm screen gets an empty patient
                // record.
                intent.putExtra("patientCardInfo_key", mCard == null ? "" : JSON.toJSONString(mCard));
                startActivity(intent);
            }

            @Override
            protected void onAPIFailure(String data, String msg, String code) {
                ToastUtil.showMessage(msg);
            }
        });
    }
}

package com.ak.zanjiadoctor.view.patient;

import android.view.View;

import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The residents signed with me: the list filtered by my doctor id, and by crowd.
 */
public class PatientBenrenFragment extends PatientListFragment {

    @Override
    protected void initData() {
        teamTv.setVisibility(View.GONE);
        memberTv.setVisibility(View.GONE);
        doctorId = UserDoctorBean.getUserDoctorBean(getActivity()).getDoctorId();
        loadList(1);
    }

    /** A signing changed (e.g. cancelled in the detail): reload. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PatientupdateEvent(Event.PatientupdateEvent event) {
        loadList(1);
    }

    /** A resident's detail was loaded (its tags may have changed): reload. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPatientinfoChange(Event.setPatientinfoChange event) {
        loadList(1);
    }
}

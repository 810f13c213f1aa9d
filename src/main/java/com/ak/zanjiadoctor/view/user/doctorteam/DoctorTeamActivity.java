package com.ak.zanjiadoctor.view.user.doctorteam;

import com.ak.zanjiahealth.utils.PlainActivity;

/**
 * The doctor's team, named by the EventBus index. Only the title bar (with back) stands here.
 */
public class DoctorTeamActivity extends PlainActivity {
    @Override
    protected String title() {
        return "我的团队";
    }
}

package com.ak.zanjiadoctor.view.user.doctorteam.editintroduction;

import com.ak.zanjiahealth.utils.PlainActivity;

/**
 * Editing the team's introduction, named by the EventBus index. Only the title bar (with back)
 * stands here.
 */
public class EditIntroductionActivity extends PlainActivity {
    @Override
    protected String title() {
        return "团队简介";
    }
}

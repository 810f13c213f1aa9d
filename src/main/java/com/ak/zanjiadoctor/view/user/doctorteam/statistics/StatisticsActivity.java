package com.ak.zanjiadoctor.view.user.doctorteam.statistics;

import com.ak.zanjiahealth.utils.PlainActivity;

/**
 * The team's statistics, named by the EventBus index. Only the title bar (with back) stands here.
 */
public class StatisticsActivity extends PlainActivity {
    @Override
    protected String title() {
        return "团队统计";
    }
}

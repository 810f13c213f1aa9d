package com.ak.zanjiadoctor.view.home.curriculum;

import android.app.Activity;
import android.content.Intent;

import com.ak.zanjiahealth.utils.PlainActivity;

/**
 * All video courses, opened from "more" of the latest videos on the home tab. Only the title bar
 * (with back) stands here.
 */
public class CurriculumActivity extends PlainActivity {

    public static void toActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CurriculumActivity.class));
    }

    @Override
    protected String title() {
        return "视频课程";
    }
}

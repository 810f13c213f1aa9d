package com.ak.zanjiadoctor.view.user.collectionvideo;

import android.app.Activity;
import android.content.Intent;

import com.ak.zanjiahealth.utils.PlainActivity;

/**
 * The doctor's collected videos, opened from the "My" tab's native:mycollection entry; only its title bar here.
 */
public class MyCollectionVideoActivity extends PlainActivity {

    public static void toActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyCollectionVideoActivity.class));
    }

    @Override
    protected String title() {
        return "我的收藏";
    }
}

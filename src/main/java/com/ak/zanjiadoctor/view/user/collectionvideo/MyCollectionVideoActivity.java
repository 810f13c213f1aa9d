package com.ak.zanjiadoctor.view.user.collectionvideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.widget.TitleView;

/**
 * The doctor's collected videos, opened from the "My" tab's native:mycollection entry; only its title bar here.
 */
public class MyCollectionVideoActivity extends CommonAppCompatActivity {

    public static void toActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyCollectionVideoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_plain_activity);
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        ((TitleView) findViewById(R.id.my_plain_title_view)).getTvTitle().setText("我的收藏");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}

/*
 * Full-screen image viewer. toActivity puts the URL under IMAGE_URL. onCreate sets the layout and
 * then calls initCreate. initView hands the URL and image view to ImageLoaderUtil and makes a tap
 * on the image finish the activity; the other hooks are empty.
 */
package com.ak.zanjiahealth.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.imageloader.ImageLoaderUtil;
import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;

/** One picture shown on the whole screen (a chat image); a tap closes it. */
public class PreviewImageActivity extends CommonAppCompatActivity {
    /**
     * This key is shared by toActivity and the read in initView.
     */
    public static final String IMAGE_URL = "IMAGE_URL";

    public static void toActivity(Context context, String url) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putExtra(IMAGE_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initCreate so that findViewById in initView finds the image.
        setContentView(R.layout.activity_preview_image);
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        ImageView image = findViewById(R.id.iv_preview_image);
        ImageLoaderUtil.getInstance().loadImage(this, ImageLoaderUtil.getBuilder(getIntent().getStringExtra(IMAGE_URL), image));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}

/*
 * A base for screens that only show a title bar and a back button. onCreate sets the shared layout
 * and then runs init, initView, initData and initListener in that order. Subclasses only supply
 * title().
 */
package com.telvetro.sdklibrary.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telvetro.sdklibrary.R;

/** A screen the SDK only opens, with no logic of its own here: title bar and back. */
public abstract class PlainActivity extends BaseAppCompatActivity {

    /** The screen's title. */
    protected abstract String title();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate registers this screen in Singleton's list of open screens.
        super.onCreate(savedInstanceState);
        // Must come before initView and initListener, which look their views up in this layout.
        setContentView(R.layout.sdk_activity_plain);
        init();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        // The immersive status bar is set first, then the navigation-bar flag is cleared.
        setImmerseLayout();
        setBottomBar();
        TextView mTitle = findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(title());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // The back arrow behaves like the system back key.
        findViewById(R.id.common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}

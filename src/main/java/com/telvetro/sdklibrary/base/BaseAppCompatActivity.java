package com.telvetro.sdklibrary.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.telvetro.sdklibrary.Singleton;

/**
 * Base of the SDK's screens: the four set-up steps each screen writes, the status/navigation bar
 * set-up, a progress dialog, and the screen's place in Singleton's list of open screens.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Singleton.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        Singleton.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected abstract void init();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /** Lets the content draw under a translucent status bar. */
    protected void setImmerseLayout() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View content = findViewById(android.R.id.content);
        if (content != null) {
            content.setFitsSystemWindows(true);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /** Keeps the content above the navigation bar. */
    protected void setBottomBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    public void showProgressDialog() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}

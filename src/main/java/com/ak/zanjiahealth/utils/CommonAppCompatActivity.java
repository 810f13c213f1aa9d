package com.ak.zanjiahealth.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen: the init steps run by initCreate(), a loading dialog, EventBus
 * registration that ends with the screen, paging fields and the plain start helpers.
 */
public abstract class CommonAppCompatActivity extends AppCompatActivity {

    /** Extra under which toActivity(context, cls, type) passes its third argument. */
    public static final String EXTRA_TYPE = "type";

    public static final int PAGE_SIZE = 10;

    protected int pageIndex = 1;

    /** Guards the screen's click handlers against double taps. */
    protected CheckClick checkClick = new CheckClick();

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationHelper.getInstance().addActivity(this);
    }

    /**
     * Runs init, initView, initData and initListener in that order; called by the screen after
     * setContentView and binding.
     */
    protected void initCreate() {
        init();
        initView();
        initData();
        initListener();
    }

    protected abstract void init();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * Registers this screen with the default EventBus; it is unregistered in onDestroy.
     */
    protected void eventBusRegister() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void initProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
    }

    public void showProgressDialog() {
        if (isFinishing()) {
            return;
        }
        initProgressDialog();
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ApplicationHelper.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public static void toActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    public static void toActivity(Context context, Class<?> cls, String type) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }
}

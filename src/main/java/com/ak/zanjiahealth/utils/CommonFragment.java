package com.ak.zanjiahealth.utils;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every fragment: the init steps run by initCreate(), a loading dialog and EventBus
 * registration that ends with the fragment.
 */
public abstract class CommonFragment extends Fragment {

    private ProgressDialog progressDialog;

    /**
     * Runs init, initView, initData and initListener in that order.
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
     * Registers this fragment with the default EventBus; it is unregistered in onDestroy.
     */
    protected void eventBusRegister() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void showProgressDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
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

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        progressDialog = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}

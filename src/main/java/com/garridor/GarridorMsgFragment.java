/*
 * Shows the messages tab's page. The layout is inflated without being attached, so the fragment
 * manager places it in the activity's container. The setup hooks below are left empty.
 */
package com.garridor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.utils.CommonFragment;

/**
 * 消息: the tuberculosis messages page of GarridorMainActivity (title and empty page).
 */
public class GarridorMsgFragment extends CommonFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.garridor_fragment_msg, container, false);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}

/*
 * Shows an SOS sender's name, address and coordinates, taken from the MSGparamJoBean in the
 * launching Intent's "paramJoBean" extra. onCreate reads the extra before initCreate, and initView
 * fills the text views from it; the other setup hooks are empty.
 */
package com.ak.zanjiahealth.view.map;

import android.os.Bundle;
import android.widget.TextView;

import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.widget.TitleView;
import com.example.myim.bean.MSGparamJoBean;

/**
 * Where an SOS came from (extra "paramJoBean"): the caller's name, address and coordinates. The
 * plainest screen: title bar, back and those lines.
 */
public class MapActivity extends CommonAppCompatActivity {

    private MSGparamJoBean paramJoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Null when the launching Intent carries no such extra.
        paramJoBean = (MSGparamJoBean) getIntent().getSerializableExtra("paramJoBean");
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        ((TitleView) findViewById(R.id.title_view)).getTvTitle().setText("求救位置");
        // Without the extra only the title is set, and the other text views keep whatever the
        // layout gives them.
        if (paramJoBean == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_name)).setText(paramJoBean.name == null ? "" : paramJoBean.name);
        ((TextView) findViewById(R.id.tv_address)).setText(paramJoBean.address == null ? "" : paramJoBean.address);
        ((TextView) findViewById(R.id.tv_location)).setText(paramJoBean.latitude + ", " + paramJoBean.longitude);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}

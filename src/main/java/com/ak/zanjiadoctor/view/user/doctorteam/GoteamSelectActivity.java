package com.ak.zanjiadoctor.view.user.doctorteam;

import android.os.Bundle;
import android.view.View;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.view.user.doctorteam.transfermember.TransferMemberActivity;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.widget.TitleView;

/**
 * The doctor's teams, opened from the "My" tab's native:myTeam entry; only its title bar here,
 * whose 转介 opens the transfer of a leaving doctor's residents (TransferMemberActivity).
 */
public class GoteamSelectActivity extends CommonAppCompatActivity {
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
        TitleView titleView = (TitleView) findViewById(R.id.my_plain_title_view);
        titleView.getTvTitle().setText("我的团队");
        titleView.getRightViewGroup().setVisibility(View.VISIBLE);
        titleView.getRightTv().setVisibility(View.VISIBLE);
        titleView.getRightTv().setText("转介");
        titleView.setRbtnClickListener(new TitleView.TitleViewRbtnClickListener() {
            @Override
            public void onRbtnClick() {
                TransferMemberActivity.toActivity(GoteamSelectActivity.this);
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

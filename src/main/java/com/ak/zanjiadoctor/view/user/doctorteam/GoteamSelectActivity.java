package com.ak.zanjiadoctor.view.user.doctorteam;

import android.view.View;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.view.user.doctorteam.transfermember.TransferMemberActivity;
import com.ak.zanjiahealth.utils.PlainActivity;
import com.ak.zanjiahealth.widget.TitleView;

/**
 * The doctor's teams, opened from the "My" tab's native:myTeam entry; only its title bar here,
 * whose 转介 opens the transfer of a leaving doctor's residents (TransferMemberActivity).
 */
public class GoteamSelectActivity extends PlainActivity {
    @Override
    protected String title() {
        return "我的团队";
    }

    @Override
    protected void initView() {
        super.initView();
        TitleView titleView = (TitleView) findViewById(R.id.home_plain_title_view);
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
}

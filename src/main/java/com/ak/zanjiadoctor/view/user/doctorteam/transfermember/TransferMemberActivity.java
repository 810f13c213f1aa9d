/*
 * Collects the five choices a resident transfer needs and hands them to ReferralListActivity.
 * Every choice is made in XzReferralActivity, opened by pick() with a mode number, and comes back
 * in onActivityResult with that mode as the result code. Choosing a team on either side opens the
 * next picker at once, and a new earlier choice clears the later ones that depend on it. The
 * picked beans stay in fields until the start button checks them and puts them in the intent.
 */
package com.ak.zanjiadoctor.view.user.doctorteam.transfermember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.view.user.doctorteam.referrallist.ReferralListActivity;
import com.ak.zanjiadoctor.view.user.doctorteam.xzbase.XzReferralActivity;
import com.ak.zanjiahealth.module.bean.DoctorTeamBean;
import com.ak.zanjiahealth.module.bean.DoctorTeamItemBean;
import com.ak.zanjiahealth.module.bean.doctorbean.ReferralOrgBean;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorIdBean;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.widget.TitleView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Transfer a leaving doctor's residents: pick the leaving doctor (his team, then him, in
 * XzReferralActivity modes 1 and 2), the receiving organisation, team and doctor (modes 3, 4 and
 * 5), then choose the residents in ReferralListActivity.
 */
public class TransferMemberActivity extends CommonAppCompatActivity {
    /**
     * Request code of every picker launch; the mode comes back as the result code instead.
     */
    static final int REQUEST_PICK = 100;

    TitleView titleView;
    TextView tvFrom;
    ImageView ivArrowRight;
    TextView tvNameFrom;
    ImageView ivPhoto;
    TextView tvDeptName;
    TextView tvDeptPosition;
    View viewLine;
    AutoRelativeLayout arlFrom;
    ImageView ivArrowRightTo;
    TextView tvNameTo;
    AutoRelativeLayout arlTo;
    ImageView ivPhotoTo;
    TextView tvDeptNameTo;
    TextView tvDeptPositionTo;
    AutoRelativeLayout arlGroup;
    TextView tvBut;
    TextView tvVipRelevant;
    AutoRelativeLayout arlFromGroup;

    /**
     * Leaving side's choices. doctorFrom is reset whenever teamFrom changes, because mode 2 is
     * opened with that team.
     */
    QueryTeamInfoByDoctorIdBean.ListBean teamFrom;
    DoctorTeamItemBean.ListBean doctorFrom;
    /**
     * Receiving side's choices. Picking orgTo clears teamTo and doctorTo, and picking teamTo
     * clears doctorTo, so whenever teamTo is set, orgTo is set too.
     */
    ReferralOrgBean orgTo;
    DoctorTeamBean.ListBean teamTo;
    DoctorTeamItemBean.ListBean doctorTo;

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, TransferMemberActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_member);
        ButterKnife.bind(this);
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        titleView.getTvTitle().setText("居民转介");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both chains start without data, because modes 1 and 3 receive nothing to list from.
            case R.id.arl_from_group:
                pick(1, null);
                break;
            case R.id.arl_group:
                pick(3, null);
                break;
            case R.id.arl_to:
                // The receiving doctor can be picked again on his own, but only once a receiving
                // team exists to list him from.
                if (teamTo == null) {
                    ToastCenterUtils.toastCentershow(this, "请先选择转介团队");
                } else {
                    pick(5, teamTo);
                }
                break;
            case R.id.arl_add_member:
                // orgTo needs no check of its own: teamTo is set only in mode 4, which is opened
                // only after orgTo is set in mode 3.
                if (teamFrom == null || doctorFrom == null) {
                    ToastCenterUtils.toastCentershow(this, "请选择离岗人员");
                } else if (teamTo == null || doctorTo == null) {
                    ToastCenterUtils.toastCentershow(this, "请选择转介人员");
                } else {
                    Intent intent = new Intent(this, ReferralListActivity.class);
                    // The leaving team goes under the same "data" key that pick() uses for the
                    // picker's source.
                    intent.putExtra("data", teamFrom);
                    intent.putExtra("Doctordata", doctorFrom);
                    intent.putExtra("Teamtodata", teamTo);
                    intent.putExtra("Doctortodata", doctorTo);
                    intent.putExtra("selectReferralOrgBean", orgTo);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /** Opens the picker in the given mode; data is the team or organisation it lists from. */
    void pick(int type, java.io.Serializable data) {
        Intent intent = new Intent(this, XzReferralActivity.class);
        intent.putExtra("type", type);
        if (data != null) {
            intent.putExtra("data", data);
        }
        startActivityForResult(intent, REQUEST_PICK);
    }

    /** The picker answers with its mode as the result code; each pick goes on to the next one. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns either no data, which is caught here, or result code 0, which
        // matches no mode below; either way all choices stay as they were.
        if (requestCode != REQUEST_PICK || data == null) {
            return;
        }
        switch (resultCode) {
            case 1:
                teamFrom = (QueryTeamInfoByDoctorIdBean.ListBean) data.getSerializableExtra("selectdata");
                // A new leaving team invalidates the leaving doctor, so his name is blanked before
                // mode 2 is opened with the team.
                doctorFrom = null;
                tvNameFrom.setText("");
                tvDeptName.setText(teamFrom.getTeamName());
                pick(2, teamFrom);
                break;
            case 2:
                doctorFrom = (DoctorTeamItemBean.ListBean) data.getSerializableExtra("selectdata");
                tvNameFrom.setText(doctorFrom.getDoctorName());
                break;
            case 3:
                orgTo = (ReferralOrgBean) data.getSerializableExtra("selectdata");
                // A new organisation invalidates both the receiving team and the receiving doctor,
                // so their texts are blanked; the organisation name shows in the position line.
                teamTo = null;
                doctorTo = null;
                tvNameTo.setText("");
                tvDeptNameTo.setText("");
                tvDeptPositionTo.setText(orgTo.getOrgName());
                pick(4, orgTo);
                break;
            case 4:
                teamTo = (DoctorTeamBean.ListBean) data.getSerializableExtra("selectdata");
                doctorTo = null;
                tvNameTo.setText("");
                tvDeptNameTo.setText(teamTo.getTeamName());
                // Picking a team goes straight on to its doctors, as mode 1 does on the leaving
                // side.
                pick(5, teamTo);
                break;
            case 5:
                doctorTo = (DoctorTeamItemBean.ListBean) data.getSerializableExtra("selectdata");
                tvNameTo.setText(doctorTo.getDoctorName());
                break;
            default:
                break;
        }
    }
}

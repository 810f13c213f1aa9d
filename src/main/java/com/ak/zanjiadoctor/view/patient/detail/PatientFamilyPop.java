/*
 * Shows a full-screen popup that lists family members and reports which one the user taps. The
 * caller passes the current user id, the member list and a Select callback through setList().
 * showPopupWindow() then pushes them into the adapter, and onCreatePopupView() builds the list and
 * its click handling. A tap dismisses the popup, records the tapped member as the new selection
 * and hands that member's user id to the callback.
 */
package com.ak.zanjiadoctor.view.patient.detail;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;

import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.tFamilyMemberListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import javax.inject.Inject;

import razerdp.basepopup.BasePopupWindow;

public class PatientFamilyPop extends BasePopupWindow{

    /**
     * Callback set by setList(); it can be null, in which case taps only dismiss and record the
     * selection.
     */
    private Select select;
    private PatientFamilyPopAdapter patientFamilyPopAdapter;
    private List<tFamilyMemberListBean> list;
    /**
     * Id that the adapter highlights; it is updated on each tap so the next showing marks the last
     * choice.
     */
    private String selectUserId;

    /**
     * Built by dependency injection from the hosting activity.
     */
    @Inject
    public PatientFamilyPop(PatientDetailActivity activity) {
        super(activity);
        // 全屏显示
        setPopupWindowFullScreen(true);
    }


    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales from zero to full size on both axes around a pivot at the popup's own right edge
        // and top, so the list grows out of the top-right corner while it fades in.
        set.addAnimation(getScaleAnimation(0f, 1f, 0f, 1f, AnimationSet.RELATIVE_TO_SELF, 1f, AnimationSet.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Returning the root view makes a tap anywhere on the popup close it.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View v = createPopupById(R.layout.activity_patient_family_pop);
        AutoUtils.auto(v);
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);

        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(getContext());
        manager.setOrientation(LinearLayoutManagerWrapper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter and its listener are created once and reused whenever the popup view is
        // built again.
        if (patientFamilyPopAdapter == null) {
            patientFamilyPopAdapter = new PatientFamilyPopAdapter(null);
            patientFamilyPopAdapter.setOnItemClickListener(new AutoQuickAdapter.OnItemClickListenerAuto() {


                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    dismiss();
                    // Read from the adapter's data at the tapped position, the same list that
                    // showPopupWindow() supplied.
                    selectUserId = ((tFamilyMemberListBean) patientFamilyPopAdapter.getItem(position)).getUserId();
                    if (select != null) {

                        select.onItemSelect(((tFamilyMemberListBean) patientFamilyPopAdapter.getItem(position)).getUserId());
                    }
                }
            });
        }
        recyclerView.setAdapter(patientFamilyPopAdapter);

        return v;
    }


    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // The adapter exists only after onCreatePopupView() has run. setList() must be called
        // before this method, because the list and selection are applied only here.
        if (patientFamilyPopAdapter != null) {
            patientFamilyPopAdapter.setSelectUserId(selectUserId);
            patientFamilyPopAdapter.setNewData(list);
        }
    }

    /**
     * Stores the values only; nothing reaches the adapter until the next showPopupWindow().
     */
    public void setList(String currentId, List<tFamilyMemberListBean> list, Select select) {
        this.selectUserId = currentId;
        this.list = list;
        this.select = select;
    }

    public interface Select {
        void onItemSelect(String userId);
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}

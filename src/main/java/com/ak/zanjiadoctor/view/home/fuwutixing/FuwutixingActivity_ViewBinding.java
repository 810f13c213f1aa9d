/*
 * Connects a FuwutixingActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches click handlers that all forward to the
 * activity's single onViewClicked(View). The seven clickable views are also kept in this object's
 * own fields so unbind can detach their listeners later. unbind clears every activity field and
 * listener, and may run only once per binding.
 */
package com.ak.zanjiadoctor.view.home.fuwutixing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ak.commonlibrary.widget.ESRefreshLayout;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.widget.CommonSearchView;
import com.ak.zanjiahealth.widget.TitleView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class FuwutixingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private FuwutixingActivity target;

  /**
   * References to the clickable views, kept only so unbind can remove the listeners, which capture
   * target.
   */
  private View tvPlanView;
  private View tvNotView;
  private View tvRemindView;
  private View idOrderView;
  private View allOrderView;
  private View tvTeamView;
  private View tvMemberView;

  @UiThread
  public FuwutixingActivity_ViewBinding(FuwutixingActivity target) {
    // Searches from the window's decor view, so every id below must be present in the activity's
    // content once its layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuwutixingActivity_ViewBinding(final FuwutixingActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is absent, so a
    // layout missing any of these ids fails at bind time instead of leaving a null field for
    // later.
    target.viewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'viewMask'");
    target.searchView = Utils
        .findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", CommonSearchView.class);
    View view;
    // The view is found once as a plain View, cast to TextView for the activity's field, and kept
    // untyped here for listener cleanup; castView throws if the layout holds a different view type
    // under that id.
    view = Utils.findRequiredView(source, R.id.tv_plan, "field 'tvPlan' and method 'onViewClicked'");
    target.tvPlan = Utils.castView(view, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    tvPlanView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with the previous one, so a quick double tap fires onViewClicked once. Every clickable here
    // shares onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLinePlan = Utils
        .findRequiredViewAsType(source, R.id.tv_line_plan, "field 'tvLinePlan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_not, "field 'tvNot' and method 'onViewClicked'");
    target.tvNot = Utils.castView(view, R.id.tv_not, "field 'tvNot'", TextView.class);
    tvNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLineNot = Utils
        .findRequiredViewAsType(source, R.id.tv_line_not, "field 'tvLineNot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tvRemind' and method 'onViewClicked'");
    target.tvRemind = Utils.castView(view, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    tvRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLineRemind = Utils
        .findRequiredViewAsType(source, R.id.tv_line_remind, "field 'tvLineRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_order, "field 'idOrder' and method 'onViewClicked'");
    target.idOrder = Utils.castView(view, R.id.id_order, "field 'idOrder'", TextView.class);
    idOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils
        .findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.easyRefreshLayout = Utils
        .findRequiredViewAsType(source, R.id.easy_refresh_layout, "field 'easyRefreshLayout'", ESRefreshLayout.class);
    target.arlList = Utils
        .findRequiredViewAsType(source, R.id.arl_list, "field 'arlList'", AutoRelativeLayout.class);
    target.tvSequence = Utils
        .findRequiredViewAsType(source, R.id.tv_sequence, "field 'tvSequence'", TextView.class);
    target.IvSequence = Utils
        .findRequiredViewAsType(source, R.id.iv_sequence, "field 'IvSequence'", ImageView.class);
    target.arlOrder = Utils
        .findRequiredViewAsType(source, R.id.arl_order, "field 'arlOrder'", AutoRelativeLayout.class);
    target.mTitleView = Utils
        .findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
    // all_taem is bound for display only; unlike all_order next, it gets no click handler.
    target.mall_taem = Utils
        .findRequiredViewAsType(source, R.id.all_taem, "field 'mall_taem'", AutoLinearLayout.class);
    // all_order is typed as AutoLinearLayout, so the whole container is the click target rather
    // than a text view inside it.
    view = Utils.findRequiredView(source, R.id.all_order, "field 'mall_order' and method 'onViewClicked'");
    target.mall_order = Utils
        .castView(view, R.id.all_order, "field 'mall_order'", AutoLinearLayout.class);
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onViewClicked'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    tvTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTeam = Utils
        .findRequiredViewAsType(source, R.id.iv_team, "field 'ivTeam'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_member, "field 'tvMember' and method 'onViewClicked'");
    target.tvMember = Utils.castView(view, R.id.tv_member, "field 'tvMember'", TextView.class);
    tvMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMember = Utils
        .findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", ImageView.class);
  }

  /**
   * CallSuper requires a subclass that overrides unbind to call this version so these fields still
   * get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FuwutixingActivity target = this.target;
    // A second call finds target already null and throws, so the owner must unbind exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's fields drops its references to the views of the discarded layout.
    target.viewMask = null;
    target.searchView = null;
    target.tvPlan = null;
    target.tvLinePlan = null;
    target.tvNot = null;
    target.tvLineNot = null;
    target.tvRemind = null;
    target.tvLineRemind = null;
    target.idOrder = null;
    target.recyclerView = null;
    target.easyRefreshLayout = null;
    target.arlList = null;
    target.tvSequence = null;
    target.IvSequence = null;
    target.arlOrder = null;
    target.mTitleView = null;
    target.mall_taem = null;
    target.mall_order = null;
    target.tvTeam = null;
    target.ivTeam = null;
    target.tvMember = null;
    target.ivMember = null;

    // Removing each listener breaks the link from the view to the anonymous listener that holds
    // target, and the stored view references are then cleared too.
    tvPlanView.setOnClickListener(null);
    tvPlanView = null;
    tvNotView.setOnClickListener(null);
    tvNotView = null;
    tvRemindView.setOnClickListener(null);
    tvRemindView = null;
    idOrderView.setOnClickListener(null);
    idOrderView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    tvTeamView.setOnClickListener(null);
    tvTeamView = null;
    tvMemberView.setOnClickListener(null);
    tvMemberView = null;
  }
}

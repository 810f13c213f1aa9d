/*
 * Connects a FaceinActivity to the views of its layout. The constructor looks up each view by id,
 * stores it in the matching field of the activity, and attaches a click handler to seven of them;
 * each handler calls the activity's onViewClicked with the clicked view. It keeps its own
 * references to those seven views so that unbind can later detach their listeners. Construction
 * needs the activity's layout to be in place already, and unbind may run only once, because a
 * second call throws.
 */
package com.ak.zanjiadoctor.view.home.facein;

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
import com.ak.zanjiahealth.widget.CommonSearchViewWhtie;
import com.ak.zanjiahealth.widget.TitleView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class FaceinActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here marks the binding as already
   * released.
   */
  private FaceinActivity target;

  /**
   * References to the clickable views only. They are kept so unbind can remove the listeners after
   * the activity fields are cleared.
   */
  private View tvPlanView;
  private View tvNotView;
  private View tvRemindView;
  private View idOrderView;
  private View allOrderView;
  private View tvTeamView;
  private View tvMemberView;

  @UiThread
  public FaceinActivity_ViewBinding(FaceinActivity target) {
    // With no explicit root, lookups search the window's decor view, which holds the whole content
    // of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceinActivity_ViewBinding(final FaceinActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent, and the typed
    // forms also check the view's class. A layout change therefore fails here rather than as a
    // later null.
    target.viewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'viewMask'");
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", CommonSearchViewWhtie.class);
    // A clickable view is found first as a plain View and then cast for the field, so the same
    // object is both stored in the activity and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_plan, "field 'tvPlan' and method 'onViewClicked'");
    target.tvPlan = Utils.castView(view, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    tvPlanView = view;
    // The debouncing listener drops a click that arrives right after another one has been handled,
    // so a double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLinePlan = Utils.findRequiredViewAsType(source, R.id.tv_line_plan, "field 'tvLinePlan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_not, "field 'tvNot' and method 'onViewClicked'");
    target.tvNot = Utils.castView(view, R.id.tv_not, "field 'tvNot'", TextView.class);
    tvNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLineNot = Utils.findRequiredViewAsType(source, R.id.tv_line_not, "field 'tvLineNot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tvRemind' and method 'onViewClicked'");
    target.tvRemind = Utils.castView(view, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    tvRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLineRemind = Utils.findRequiredViewAsType(source, R.id.tv_line_remind, "field 'tvLineRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_order, "field 'idOrder' and method 'onViewClicked'");
    target.idOrder = Utils.castView(view, R.id.id_order, "field 'idOrder'", TextView.class);
    idOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.easyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.easy_refresh_layout, "field 'easyRefreshLayout'", ESRefreshLayout.class);
    target.arlList = Utils.findRequiredViewAsType(source, R.id.arl_list, "field 'arlList'", AutoRelativeLayout.class);
    target.tvSequence = Utils.findRequiredViewAsType(source, R.id.tv_sequence, "field 'tvSequence'", TextView.class);
    target.IvSequence = Utils.findRequiredViewAsType(source, R.id.iv_sequence, "field 'IvSequence'", ImageView.class);
    target.arlOrder = Utils.findRequiredViewAsType(source, R.id.arl_order, "field 'arlOrder'", AutoRelativeLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
    // This container is only stored; unlike all_order just below, it gets no click handler.
    target.mall_taem = Utils.findRequiredViewAsType(source, R.id.all_taem, "field 'mall_taem'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.all_order, "field 'mall_order' and method 'onViewClicked'");
    target.mall_order = Utils.castView(view, R.id.all_order, "field 'mall_order'", AutoLinearLayout.class);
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
    target.ivTeam = Utils.findRequiredViewAsType(source, R.id.iv_team, "field 'ivTeam'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_member, "field 'tvMember' and method 'onViewClicked'");
    target.tvMember = Utils.castView(view, R.id.tv_member, "field 'tvMember'", TextView.class);
    tvMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", ImageView.class);
    target.allTaemold = Utils.findRequiredViewAsType(source, R.id.all_taemold, "field 'allTaemold'", AutoLinearLayout.class);
    target.tuanduiname = Utils.findRequiredViewAsType(source, R.id.tuanduiname, "field 'tuanduiname'", TextView.class);
    target.sel_tuandui = Utils.findRequiredViewAsType(source, R.id.sel_tuandui, "field 'sel_tuandui'", AutoLinearLayout.class);
    target.yishengname = Utils.findRequiredViewAsType(source, R.id.yishengname, "field 'yishengname'", TextView.class);
    target.sel_yisheng = Utils.findRequiredViewAsType(source, R.id.sel_yisheng, "field 'sel_yisheng'", AutoLinearLayout.class);
    // The last two lookups stay plain View fields, so no type check applies to them.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before anything else, so a second call reaches the null check
    // and throws instead of touching the views again.
    FaceinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view field lets the views be released even if the activity object itself is
    // still referenced.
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
    target.allTaemold = null;
    target.tuanduiname = null;
    target.sel_tuandui = null;
    target.yishengname = null;
    target.sel_yisheng = null;
    target.view = null;
    target.view2 = null;

    // The kept references still point at the views after the activity fields above were nulled, so
    // the listeners are removed through them. Without this, the views would keep handlers that
    // call into the released target.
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

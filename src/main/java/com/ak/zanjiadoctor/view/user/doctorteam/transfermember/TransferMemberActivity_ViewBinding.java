/*
 * Binds the views of a TransferMemberActivity into its fields and routes clicks on four container
 * views to the activity's onViewClicked. The constructor does the work in one pass: it looks up
 * each view in the source hierarchy, stores it on the target, and attaches a listener where a
 * click handler is needed. The clickable views are also kept in this object's own fields, so
 * unbind can later detach their listeners and clear every target field. Call order is constructor
 * once, then unbind at most once.
 */
package com.ak.zanjiadoctor.view.user.doctorteam.transfermember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.widget.TitleView;
import com.zhy.autolayout.AutoRelativeLayout;

public class TransferMemberActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private TransferMemberActivity target;

  /**
   * Each of these four fields keeps a clickable view only so that unbind can remove its listener.
   */
  private View view2131296409;

  private View view2131296388;

  private View view2131296387;

  private View view2131296382;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set,
   * or the required lookups throw.
   */
  @UiThread
  public TransferMemberActivity_ViewBinding(TransferMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferMemberActivity_ViewBinding(final TransferMemberActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws if the id is absent or the view has the wrong type; the quoted
    // text only names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    target.tvNameFrom = Utils.findRequiredViewAsType(source, R.id.tv_name_from, "field 'tvNameFrom'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvDeptPosition = Utils.findRequiredViewAsType(source, R.id.tv_dept_position, "field 'tvDeptPosition'", TextView.class);
    // viewLine is stored as a plain View, so no type check is made for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.arlFrom = Utils.findRequiredViewAsType(source, R.id.arl_from, "field 'arlFrom'", AutoRelativeLayout.class);
    target.ivArrowRightTo = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right_to, "field 'ivArrowRightTo'", ImageView.class);
    target.tvNameTo = Utils.findRequiredViewAsType(source, R.id.tv_name_to, "field 'tvNameTo'", TextView.class);
    // The view is found once, so the same instance is cast into arlTo and kept for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.arl_to, "field 'arlTo' and method 'onViewClicked'");
    target.arlTo = Utils.castView(view, R.id.arl_to, "field 'arlTo'", AutoRelativeLayout.class);
    view2131296409 = view;
    // All four listeners forward to the same onViewClicked, which receives the clicked view and
    // must tell the sources apart itself; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPhotoTo = Utils.findRequiredViewAsType(source, R.id.iv_photo_to, "field 'ivPhotoTo'", ImageView.class);
    target.tvDeptNameTo = Utils.findRequiredViewAsType(source, R.id.tv_dept_name_to, "field 'tvDeptNameTo'", TextView.class);
    target.tvDeptPositionTo = Utils.findRequiredViewAsType(source, R.id.tv_dept_position_to, "field 'tvDeptPositionTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arl_group, "field 'arlGroup' and method 'onViewClicked'");
    target.arlGroup = Utils.castView(view, R.id.arl_group, "field 'arlGroup'", AutoRelativeLayout.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBut = Utils.findRequiredViewAsType(source, R.id.tv_but, "field 'tvBut'", TextView.class);
    target.tvVipRelevant = Utils.findRequiredViewAsType(source, R.id.tv_vip_relevant, "field 'tvVipRelevant'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arl_from_group, "field 'arlFromGroup' and method 'onViewClicked'");
    target.arlFromGroup = Utils.castView(view, R.id.arl_from_group, "field 'arlFromGroup'", AutoRelativeLayout.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container has no activity field; only the click handler is bound, so its reference
    // lives solely here.
    view = Utils.findRequiredView(source, R.id.arl_add_member, "method 'onViewClicked'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferMemberActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references into the released hierarchy.
    target.titleView = null;
    target.tvFrom = null;
    target.ivArrowRight = null;
    target.tvNameFrom = null;
    target.ivPhoto = null;
    target.tvDeptName = null;
    target.tvDeptPosition = null;
    target.viewLine = null;
    target.arlFrom = null;
    target.ivArrowRightTo = null;
    target.tvNameTo = null;
    target.arlTo = null;
    target.ivPhotoTo = null;
    target.tvDeptNameTo = null;
    target.tvDeptPositionTo = null;
    target.arlGroup = null;
    target.tvBut = null;
    target.tvVipRelevant = null;
    target.arlFromGroup = null;

    // The listeners capture target, so detaching them stops the views from keeping the activity
    // reachable.
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}

/*
 * Fills ReferralListActivity's view fields from its layout and clears them again. The constructor
 * looks up eleven views by id and casts each to its field's type. unbind nulls the same eleven
 * fields and drops the activity, so the fields can only be used between binding and unbind.
 */
package com.ak.zanjiadoctor.view.user.doctorteam.referrallist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ak.commonlibrary.widget.ESRefreshLayout;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.widget.TitleView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Holds the activity until unbind. A field added to or removed from the activity needs its lookup
 * here and its null in unbind kept in step.
 */
public class ReferralListActivity_ViewBinding implements Unbinder {
  private ReferralListActivity target;

  @UiThread
  public ReferralListActivity_ViewBinding(ReferralListActivity target) {
    // Binds from the window's decor view, so the content view must already be set when this runs,
    // or the lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferralListActivity_ViewBinding(ReferralListActivity target, View source) {
    this.target = target;

    // Each lookup throws while binding if the id is missing from the layout or the view is not of
    // the field's type, so a layout change shows up at once rather than as a later null.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.easyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.easy_refresh_layout, "field 'easyRefreshLayout'", ESRefreshLayout.class);
    target.allSelect = Utils.findRequiredViewAsType(source, R.id.all_select, "field 'allSelect'", TextView.class);
    target.curjigouTv = Utils.findRequiredViewAsType(source, R.id.curjigou_tv, "field 'curjigouTv'", TextView.class);
    target.orgLy = Utils.findRequiredViewAsType(source, R.id.org_ly, "field 'orgLy'", AutoLinearLayout.class);
    target.recyclerOrg = Utils.findRequiredViewAsType(source, R.id.recycler_org, "field 'recyclerOrg'", RecyclerView.class);
    target.popwindow = Utils.findRequiredViewAsType(source, R.id.popwindow, "field 'popwindow'", AutoRelativeLayout.class);
    target.quanbuzhuanjie = Utils.findRequiredViewAsType(source, R.id.quanbuzhuanjie, "field 'quanbuzhuanjie'", TextView.class);
    target.zhuanjie = Utils.findRequiredViewAsType(source, R.id.zhuanjie, "field 'zhuanjie'", TextView.class);
    target.curnum = Utils.findRequiredViewAsType(source, R.id.curnum, "field 'curnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferralListActivity target = this.target;
    // A second unbind throws, because the first one has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released even if the activity object lives
    // on.
    target.titleView = null;
    target.recyclerView = null;
    target.easyRefreshLayout = null;
    target.allSelect = null;
    target.curjigouTv = null;
    target.orgLy = null;
    target.recyclerOrg = null;
    target.popwindow = null;
    target.quanbuzhuanjie = null;
    target.zhuanjie = null;
    target.curnum = null;
  }
}

/*
 * Connects the activity's refresh layout, list and title bar to its fields, and clears them again.
 * The one-argument constructor looks the views up in the window's decor view; unbind nulls the
 * fields and may run only once.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ak.commonlibrary.widget.ESRefreshLayout;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.widget.TitleView;

public class TwowayreferralActivity_ViewBinding implements Unbinder {
  private TwowayreferralActivity target;

  @UiThread
  public TwowayreferralActivity_ViewBinding(TwowayreferralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwowayreferralActivity_ViewBinding(TwowayreferralActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or its view is not of the named class, so a layout change fails
    // at bind time.
    target.easyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.easy_refresh_layout, "field 'easyRefreshLayout'", ESRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwowayreferralActivity target = this.target;
    // A second unbind throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRefreshLayout = null;
    target.recyclerView = null;
    target.titleView = null;
  }
}

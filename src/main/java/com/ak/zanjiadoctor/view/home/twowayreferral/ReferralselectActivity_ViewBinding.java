/*
 * Wires the views of ReferralselectActivity's layout into that activity's fields and clears them
 * again on unbind. Construction looks up each view by id and fails if any is missing or of the
 * wrong type. unbind nulls the same fields and may run only once per binding.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ak.commonlibrary.widget.ESRefreshLayout;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.widget.CommonSearchView;
import com.ak.zanjiahealth.widget.TitleView;
import com.zhy.autolayout.AutoRelativeLayout;

public class ReferralselectActivity_ViewBinding implements Unbinder {
  private ReferralselectActivity target;

  @UiThread
  public ReferralselectActivity_ViewBinding(ReferralselectActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferralselectActivity_ViewBinding(ReferralselectActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing or mistyped view reports which
    // binding failed.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", CommonSearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.easyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.easy_refresh_layout, "field 'easyRefreshLayout'", ESRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    target.shuaxintv = Utils.findRequiredViewAsType(source, R.id.shuaxintv, "field 'shuaxintv'", TextView.class);
    target.nodataLy = Utils.findRequiredViewAsType(source, R.id.nodata_ly, "field 'nodataLy'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferralselectActivity target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleView = null;
    target.searchView = null;
    target.recyclerView = null;
    target.easyRefreshLayout = null;
    target.nodata = null;
    target.shuaxintv = null;
    target.nodataLy = null;
  }
}

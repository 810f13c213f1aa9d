/*
 * Holds the view bindings for a GarridorMainFragment: the constructor finds five views in the
 * inflated layout by id and assigns them to the fragment's fields, and unbind sets those fields
 * back to null. The fragment creates it through ButterKnife.bind and releases it in onDestroyView.
 */
package com.garridor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ak.zanjiadoctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class GarridorMainFragment_ViewBinding implements Unbinder {
  private GarridorMainFragment target;

  @UiThread
  public GarridorMainFragment_ViewBinding(GarridorMainFragment target, View source) {
    this.target = target;

    // If an id is missing or the view has a different type, the lookup throws, and the message
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.contently = Utils.findRequiredViewAsType(source, R.id.contently, "field 'contently'", AutoRelativeLayout.class);
    target.toptitleZhanwei = Utils.findRequiredViewAsType(source, R.id.toptitle_zhanwei, "field 'toptitleZhanwei'", TextView.class);
    target.garridorTitleView = Utils.findRequiredViewAsType(source, R.id.garridor_TitleView, "field 'garridorTitleView'", GarridorTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarridorMainFragment target = this.target;
    // Calling unbind a second time throws, so each bind may be followed by only one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeated call fails the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.contently = null;
    target.toptitleZhanwei = null;
    target.garridorTitleView = null;
  }
}

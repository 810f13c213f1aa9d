/*
 * Binds the views of GarridorHuanzhe_ListFragment's layout to its fields and clears them again.
 * The constructor finds each id in the given root view and casts it to the field's type, throwing
 * if a view is missing or has another type. unbind nulls the same fields so the fragment keeps no
 * views after its view is gone. A binding can be unbound only once.
 */
package com.garridor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ak.zanjiadoctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GarridorHuanzhe_ListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which marks the binding as cleared.
   */
  private GarridorHuanzhe_ListFragment target;

  @UiThread
  public GarridorHuanzhe_ListFragment_ViewBinding(GarridorHuanzhe_ListFragment target, View source) {
    // source must be the root holding all eleven ids, or the first missing one throws.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nameOrMobileEditText = Utils.findRequiredViewAsType(source, R.id.nameOrMobile_EditText, "field 'nameOrMobileEditText'", EditText.class);
    target.fjhTiaomu = Utils.findRequiredViewAsType(source, R.id.fjh_tiaomu, "field 'fjhTiaomu'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.shaixuannum = Utils.findRequiredViewAsType(source, R.id.shaixuannum, "field 'shaixuannum'", TextView.class);
    target.shaixuanly = Utils.findRequiredViewAsType(source, R.id.shaixuanly, "field 'shaixuanly'", AutoLinearLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.flowLinearLayout = Utils.findRequiredViewAsType(source, R.id.flowLinearLayout, "field 'flowLinearLayout'", AutoLinearLayout.class);
    target.searchViewly = Utils.findRequiredViewAsType(source, R.id.search_viewly, "field 'searchViewly'", AutoLinearLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", AutoLinearLayout.class);
    target.contently = Utils.findRequiredViewAsType(source, R.id.contently, "field 'contently'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target and clearing it first makes a second unbind throw instead of silently nulling
    // the fields again.
    GarridorHuanzhe_ListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field bound there must also be cleared
    // here, or the fragment keeps a view alive.
    target.recyclerView = null;
    target.nameOrMobileEditText = null;
    target.fjhTiaomu = null;
    target.refreshLayout = null;
    target.shaixuannum = null;
    target.shaixuanly = null;
    target.flowLayout = null;
    target.flowLinearLayout = null;
    target.searchViewly = null;
    target.searchView = null;
    target.contently = null;
  }
}

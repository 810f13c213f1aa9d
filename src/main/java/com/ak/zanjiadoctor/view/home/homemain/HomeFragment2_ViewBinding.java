/*
 * Constructed with the fragment and its inflated root, this writes eight view references into the
 * fragment's fields. unbind nulls the same eight fields and drops the fragment, so the fragment no
 * longer holds the views. A second unbind throws.
 */
package com.ak.zanjiadoctor.view.home.homemain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ak.zanjiadoctor.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds the fragment's @BindView fields from the root of fragment_home (the header views are
 * looked up by the fragment itself). A missing id or a view of the wrong type throws while binding.
 */
public class HomeFragment2_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as cleared.
   */
  private HomeFragment2 target;

  @UiThread
  public HomeFragment2_ViewBinding(HomeFragment2 target, View source) {
    this.target = target;

    // Each lookup passes a field description, which goes into the message when the view is missing
    // or has another type.
    target.easyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.easy_refresh_layout, "field 'easyRefreshLayout'", EasyRefreshLayout.class);
    target.homeDoctorName = Utils.findRequiredViewAsType(source, R.id.home_doctor_name, "field 'homeDoctorName'", TextView.class);
    target.homeSaomiaoerweimaiv = Utils.findRequiredViewAsType(source, R.id.home_saomiaoerweimaiv, "field 'homeSaomiaoerweimaiv'", ImageView.class);
    target.homeErweimaiv = Utils.findRequiredViewAsType(source, R.id.home_erweimaiv, "field 'homeErweimaiv'", ImageView.class);
    // The field recyclerVideo binds the view with id recycler_view.
    target.recyclerVideo = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerVideo'", RecyclerView.class);
    target.homeToptitlely = Utils.findRequiredViewAsType(source, R.id.home_toptitlely, "field 'homeToptitlely'", AutoLinearLayout.class);
    target.toptitlely = Utils.findRequiredViewAsType(source, R.id.toptitlely, "field 'toptitlely'", AutoLinearLayout.class);
    target.toptitleZhanwei = Utils.findRequiredViewAsType(source, R.id.toptitle_zhanwei, "field 'toptitleZhanwei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment2 target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there must be added here
    // too.
    target.easyRefreshLayout = null;
    target.homeDoctorName = null;
    target.homeSaomiaoerweimaiv = null;
    target.homeErweimaiv = null;
    target.recyclerVideo = null;
    target.homeToptitlely = null;
    target.toptitlely = null;
    target.toptitleZhanwei = null;
  }
}

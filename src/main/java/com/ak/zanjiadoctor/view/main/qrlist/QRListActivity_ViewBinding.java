/*
 * Wires the QR list screen's two service icons to the activity's single onViewClicked handler,
 * which tells them apart by the clicked view's id. Butter Knife's DebouncingOnClickListener drops
 * repeat clicks fired in quick succession, and unbind detaches both listeners and drops every
 * reference.
 */
package com.ak.zanjiadoctor.view.main.qrlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ak.zanjiadoctor.R;

/**
 * Sends clicks on the two service icons to onViewClicked.
 */
public class QRListActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind then throws.
   */
  private QRListActivity target;

  private View ivZdkaidanView;

  private View ivCfhsqzView;

  @UiThread
  public QRListActivity_ViewBinding(QRListActivity target) {
    // Looks the icons up in the whole window's decor view, so both ids must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRListActivity_ViewBinding(final QRListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the method in its message.
    view = Utils.findRequiredView(source, R.id.iv_zdkaidan, "method 'onViewClicked'");
    ivZdkaidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cfhsqz, "method 'onViewClicked'");
    ivCfhsqzView = view;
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
    // Clearing target first makes a repeated unbind fail at once instead of touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivZdkaidanView.setOnClickListener(null);
    ivZdkaidanView = null;
    ivCfhsqzView.setOnClickListener(null);
    ivCfhsqzView = null;
  }
}

/*
 * Hooks the signature screen's two buttons to AutographActivity.onViewClicked through debouncing
 * listeners. It keeps both views so that unbind can detach them. It fills no fields on the
 * activity; only the click handler is bound.
 */
package com.ak.zanjiahealth.view.main.autograph;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ak.zanjiahealth.R;

/**
 * Routes the reset and save buttons to onViewClicked; unbind removes the listeners, and it may
 * run only once.
 */
public class AutographActivity_ViewBinding implements Unbinder {
  private AutographActivity target;

  private View resetSignatureView;
  private View saveSignatureView;

  @UiThread
  public AutographActivity_ViewBinding(AutographActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutographActivity_ViewBinding(final AutographActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_reset_signature, "method 'onViewClicked'");
    resetSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_signature, "method 'onViewClicked'");
    saveSignatureView = view;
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
    // A null target marks an unbind that already ran, so a second call throws instead of touching
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners ends the anonymous classes' hold on the activity.
    resetSignatureView.setOnClickListener(null);
    resetSignatureView = null;
    saveSignatureView.setOnClickListener(null);
    saveSignatureView = null;
  }
}

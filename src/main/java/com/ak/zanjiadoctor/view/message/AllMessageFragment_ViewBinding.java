/*
 * Fills the message centre fragment's refresh layout and list fields from its layout and nulls
 * them again on unbind, so the fragment must not touch them after unbinding.
 */
package com.ak.zanjiadoctor.view.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ak.zanjiadoctor.R;

public class AllMessageFragment_ViewBinding implements Unbinder {
  private AllMessageFragment target;

  @UiThread
  public AllMessageFragment_ViewBinding(AllMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.easyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.easy_refresh_layout, "field 'easyRefreshLayout'", EasyRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so its fields can still be cleared after this.target is nulled.
    AllMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRefreshLayout = null;
    target.rvContent = null;
  }
}

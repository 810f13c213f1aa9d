package com.ak.zanjiadoctor.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ak.commonlibrary.widget.ESRefreshLayout;
import com.ak.zanjiadoctor.R;

/**
 * Binds the fragment's @BindView fields from the root of activity_user_info (the header views are
 * looked up by the fragment itself). A missing id or a view of the wrong type throws while binding.
 */
public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mESRefreshLayout = Utils.findRequiredViewAsType(source, R.id.easy_refresh_layout, "field 'mESRefreshLayout'", ESRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mESRefreshLayout = null;
  }
}

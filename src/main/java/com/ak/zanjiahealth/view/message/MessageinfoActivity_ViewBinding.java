/*
 * Binds MessageinfoActivity's five view fields to views found by ID under a root view, and clears
 * those fields again in unbind. Each lookup requires the view to exist with the expected type, so
 * a layout that lacks one fails at bind time rather than later.
 */
package com.ak.zanjiahealth.view.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.widget.TitleView;

public class MessageinfoActivity_ViewBinding implements Unbinder {
  private MessageinfoActivity target;

  @UiThread
  public MessageinfoActivity_ViewBinding(MessageinfoActivity target) {
    // The root is the activity's window decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageinfoActivity_ViewBinding(MessageinfoActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.easyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.easy_refresh_layout, "field 'easyRefreshLayout'", EasyRefreshLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.hasmsg = Utils.findRequiredViewAsType(source, R.id.hasmsg, "field 'hasmsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageinfoActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once it is unbound.
    target.titleView = null;
    target.rvContent = null;
    target.easyRefreshLayout = null;
    target.iv = null;
    target.hasmsg = null;
  }
}

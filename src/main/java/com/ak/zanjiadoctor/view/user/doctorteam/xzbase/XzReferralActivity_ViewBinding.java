/*
 * Connects XzReferralActivity's four view fields to the views with matching ids in its layout, and
 * clears them again on unbind. Each lookup is required: a missing id, or a view of another class,
 * stops binding with an exception that names the field.
 */
package com.ak.zanjiadoctor.view.user.doctorteam.xzbase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ak.commonlibrary.widget.ESRefreshLayout;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.widget.TitleView;

public class XzReferralActivity_ViewBinding implements Unbinder {
  private XzReferralActivity target;

  @UiThread
  public XzReferralActivity_ViewBinding(XzReferralActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XzReferralActivity_ViewBinding(XzReferralActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.easyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.easy_refresh_layout, "field 'easyRefreshLayout'", ESRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XzReferralActivity target = this.target;
    // unbind works only once: the target is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.easyRefreshLayout = null;
    target.recyclerView = null;
    target.editText = null;
  }
}

/*
 * Connects a ReferralapplyActivity to its layout. The constructor looks up twelve views by id
 * under a root view and writes them into the activity's fields, and unbind writes null back into
 * the same twelve fields. Lookups use ButterKnife's required-view helpers, so the layout must
 * already be set on the activity before binding, and unbind may run only once per binding.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.widget.TitleView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReferralapplyActivity_ViewBinding implements Unbinder {
  private ReferralapplyActivity target;

  @UiThread
  public ReferralapplyActivity_ViewBinding(ReferralapplyActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferralapplyActivity_ViewBinding(ReferralapplyActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the given field text, if the id is absent
    // or the view has another type. Fields bound before the failing one stay assigned.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    // No type is passed here, so any view at this id is accepted.
    target.lan1 = Utils.findRequiredView(source, R.id.lan_1, "field 'lan1'");
    target.zhuanzhenleixingFlow = Utils.findRequiredViewAsType(source, R.id.zhuanzhenleixing_flow, "field 'zhuanzhenleixingFlow'", TagFlowLayout.class);
    target.huanzheValue = Utils.findRequiredViewAsType(source, R.id.huanzhe_value, "field 'huanzheValue'", TextView.class);
    target.jigouValue = Utils.findRequiredViewAsType(source, R.id.jigou_value, "field 'jigouValue'", TextView.class);
    target.huanzheValuely = Utils.findRequiredViewAsType(source, R.id.huanzhe_valuely, "field 'huanzheValuely'", AutoLinearLayout.class);
    target.jigouValuely = Utils.findRequiredViewAsType(source, R.id.jigou_valuely, "field 'jigouValuely'", AutoLinearLayout.class);
    target.flowly = Utils.findRequiredViewAsType(source, R.id.flowly, "field 'flowly'", AutoLinearLayout.class);
    target.xiayibu = Utils.findRequiredViewAsType(source, R.id.xiayibu, "field 'xiayibu'", TextView.class);
    target.lan2 = Utils.findRequiredView(source, R.id.lan_2, "field 'lan2'");
    target.zhuanzhenleixingFlow2 = Utils.findRequiredViewAsType(source, R.id.zhuanzhenleixing_flow2, "field 'zhuanzhenleixingFlow2'", TagFlowLayout.class);
    target.flowly2 = Utils.findRequiredViewAsType(source, R.id.flowly2, "field 'flowly2'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferralapplyActivity target = this.target;
    // Because this.target is cleared just below, a second unbind call fails on this check instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.lan1 = null;
    target.zhuanzhenleixingFlow = null;
    target.huanzheValue = null;
    target.jigouValue = null;
    target.huanzheValuely = null;
    target.jigouValuely = null;
    target.flowly = null;
    target.xiayibu = null;
    target.lan2 = null;
    target.zhuanzhenleixingFlow2 = null;
    target.flowly2 = null;
  }
}

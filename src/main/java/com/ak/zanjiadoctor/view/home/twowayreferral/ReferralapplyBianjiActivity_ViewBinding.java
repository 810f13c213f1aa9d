/*
 * Connects a ReferralapplyBianjiActivity to its layout by looking up twenty views by id under a
 * root view and storing them in the activity's fields. unbind sets the same twenty fields back to
 * null and drops its own reference to the activity. It binds the same ids as ReferralapplyActivity
 * except huanzhe_valuely and jigou_valuely, and adds four EditText inputs, two more TextView
 * values, two AutoLinearLayout views and two ImageView fields. Binding must follow inflation of
 * the layout, and unbind can succeed only once.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.widget.TitleView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReferralapplyBianjiActivity_ViewBinding implements Unbinder {
  private ReferralapplyBianjiActivity target;

  @UiThread
  public ReferralapplyBianjiActivity_ViewBinding(ReferralapplyBianjiActivity target) {
    // With the decor view as the root, views anywhere in the window's hierarchy can match, not
    // only those under the content area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferralapplyBianjiActivity_ViewBinding(ReferralapplyBianjiActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class ends binding with IllegalStateException, and the
    // quoted field text appears in that message to point at the failing field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.lan1 = Utils.findRequiredView(source, R.id.lan_1, "field 'lan1'");
    target.zhuanzhenleixingFlow = Utils.findRequiredViewAsType(source, R.id.zhuanzhenleixing_flow, "field 'zhuanzhenleixingFlow'", TagFlowLayout.class);
    target.huanzheValue = Utils.findRequiredViewAsType(source, R.id.huanzhe_value, "field 'huanzheValue'", TextView.class);
    target.jigouValue = Utils.findRequiredViewAsType(source, R.id.jigou_value, "field 'jigouValue'", TextView.class);
    target.flowly = Utils.findRequiredViewAsType(source, R.id.flowly, "field 'flowly'", AutoLinearLayout.class);
    target.xiayibu = Utils.findRequiredViewAsType(source, R.id.xiayibu, "field 'xiayibu'", TextView.class);
    target.lan2 = Utils.findRequiredView(source, R.id.lan_2, "field 'lan2'");
    target.zhuanzhenleixingFlow2 = Utils.findRequiredViewAsType(source, R.id.zhuanzhenleixing_flow2, "field 'zhuanzhenleixingFlow2'", TagFlowLayout.class);
    target.flowly2 = Utils.findRequiredViewAsType(source, R.id.flowly2, "field 'flowly2'", AutoLinearLayout.class);
    // These EditText lookups throw if the layout puts a plain TextView at these ids, because the
    // view must be an EditText or a subclass of it.
    target.xingmingValue = Utils.findRequiredViewAsType(source, R.id.xingming_value, "field 'xingmingValue'", EditText.class);
    target.shenfenzhengValue = Utils.findRequiredViewAsType(source, R.id.shenfenzheng_value, "field 'shenfenzhengValue'", EditText.class);
    // These two are bound as AutoLinearLayout, so changing the layout to another container class
    // at these ids makes binding throw.
    target.selNan = Utils.findRequiredViewAsType(source, R.id.sel_nan, "field 'selNan'", AutoLinearLayout.class);
    target.selNv = Utils.findRequiredViewAsType(source, R.id.sel_nv, "field 'selNv'", AutoLinearLayout.class);
    target.chushengriqiValue = Utils.findRequiredViewAsType(source, R.id.chushengriqi_value, "field 'chushengriqiValue'", TextView.class);
    target.shoujihaoValue = Utils.findRequiredViewAsType(source, R.id.shoujihao_value, "field 'shoujihaoValue'", EditText.class);
    target.juweihuiValue = Utils.findRequiredViewAsType(source, R.id.juweihui_value, "field 'juweihuiValue'", TextView.class);
    target.jiatindizhiValue = Utils.findRequiredViewAsType(source, R.id.jiatindizhi_value, "field 'jiatindizhiValue'", EditText.class);
    target.ivnan = Utils.findRequiredViewAsType(source, R.id.ivnan, "field 'ivnan'", ImageView.class);
    target.ivnv = Utils.findRequiredViewAsType(source, R.id.ivnv, "field 'ivnv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferralapplyBianjiActivity target = this.target;
    // A null target means unbind already ran, and this check throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer references the views, so this list
    // has to stay in step with the constructor.
    target.titleView = null;
    target.lan1 = null;
    target.zhuanzhenleixingFlow = null;
    target.huanzheValue = null;
    target.jigouValue = null;
    target.flowly = null;
    target.xiayibu = null;
    target.lan2 = null;
    target.zhuanzhenleixingFlow2 = null;
    target.flowly2 = null;
    target.xingmingValue = null;
    target.shenfenzhengValue = null;
    target.selNan = null;
    target.selNv = null;
    target.chushengriqiValue = null;
    target.shoujihaoValue = null;
    target.juweihuiValue = null;
    target.jiatindizhiValue = null;
    target.ivnan = null;
    target.ivnv = null;
  }
}

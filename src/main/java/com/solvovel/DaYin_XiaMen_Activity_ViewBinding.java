/*
 * Binds the seventeen text views of DaYin_XiaMen_Activity to that activity's fields by view ID,
 * and clears them again on unbind. The one-argument constructor looks the views up in the
 * activity's decor view; the two-argument one accepts any root view. Each lookup must find a
 * TextView, and unbind may be called only once.
 */
package com.solvovel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ak.zanjiadoctor.R;

public class DaYin_XiaMen_Activity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is how a second unbind is detected.
   */
  private DaYin_XiaMen_Activity target;

  @UiThread
  public DaYin_XiaMen_Activity_ViewBinding(DaYin_XiaMen_Activity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaYin_XiaMen_Activity_ViewBinding(DaYin_XiaMen_Activity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the ID is missing from source or is not a TextView, so a
    // layout change that drops one of these IDs fails here rather than later.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    target.tvxietonggonggongweisheng = Utils.findRequiredViewAsType(source, R.id.tvxietonggonggongweisheng, "field 'tvxietonggonggongweisheng'", TextView.class);
    target.tvxietonggonggongweishengorg = Utils.findRequiredViewAsType(source, R.id.tvxietonggonggongweishengorg, "field 'tvxietonggonggongweishengorg'", TextView.class);
    target.tvxietonghushi = Utils.findRequiredViewAsType(source, R.id.tvxietonghushi, "field 'tvxietonghushi'", TextView.class);
    target.tvxietonghushiorg = Utils.findRequiredViewAsType(source, R.id.tvxietonghushiorg, "field 'tvxietonghushiorg'", TextView.class);
    target.tvxietongly = Utils.findRequiredViewAsType(source, R.id.tvxietongly, "field 'tvxietongly'", TextView.class);
    target.tvxietongyisheng = Utils.findRequiredViewAsType(source, R.id.tvxietongyisheng, "field 'tvxietongyisheng'", TextView.class);
    target.tvxietongyishengorg = Utils.findRequiredViewAsType(source, R.id.tvxietongyishengorg, "field 'tvxietongyishengorg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaYin_XiaMen_Activity target = this.target;
    // Throws on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields removes the activity's references to the views.
    target.tv1 = null;
    target.tv11 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tvxietonggonggongweisheng = null;
    target.tvxietonggonggongweishengorg = null;
    target.tvxietonghushi = null;
    target.tvxietonghushiorg = null;
    target.tvxietongly = null;
    target.tvxietongyisheng = null;
    target.tvxietongyishengorg = null;
  }
}

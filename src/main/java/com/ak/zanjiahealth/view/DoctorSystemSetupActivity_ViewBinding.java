/*
 * Binds the widgets of a DoctorSystemSetupActivity layout to that activity's view fields and sends
 * clicks on four rows to its onViewClicked method. The constructor looks up each view by resource
 * id, casts it to the field's type and stores it on the activity. It keeps its own references to
 * the four clickable rows. unbind() later clears the activity's fields, detaches those four
 * listeners and drops the activity reference, so it can run once per binding.
 */
package com.ak.zanjiahealth.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.widget.TitleView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Implements ButterKnife's Unbinder, so the holder of this object releases every binding it made
 * through a single unbind() call.
 */
public class DoctorSystemSetupActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses its null value to reject a second
   * call.
   */
  private DoctorSystemSetupActivity target;

  /**
   * These four views are kept only so unbind() can remove the click listeners set on them, because
   * the activity's own fields are nulled before that step.
   */
  private View loginPasswordView;
  private View loginCallView;
  private View aboutOusView;
  private View loginOutView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found; this needs the activity's content view to be set already, or the lookups fail.
   */
  @UiThread
  public DoctorSystemSetupActivity_ViewBinding(DoctorSystemSetupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view can be given as the search root, but every required id must lie inside it; the first
   * one missing throws and leaves later fields unassigned.
   */
  @UiThread
  public DoctorSystemSetupActivity_ViewBinding(final DoctorSystemSetupActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's Utils throws when the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvLoginPasswordHint = Utils.findRequiredViewAsType(source, R.id.tv_login_password_hint, "field 'tvLoginPasswordHint'", TextView.class);
    target.rlAboutPhone = Utils.findRequiredViewAsType(source, R.id.rl_about_phone, "field 'rlAboutPhone'", AutoRelativeLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.tvRlXiugaidizhi = Utils.findRequiredViewAsType(source, R.id.tv_rl_xiugaidizhi, "field 'tvRlXiugaidizhi'", TextView.class);
    target.ivRlXiugaidizhi = Utils.findRequiredViewAsType(source, R.id.iv_rl_xiugaidizhi, "field 'ivRlXiugaidizhi'", ImageView.class);
    target.ivLoginPasswordNext = Utils.findRequiredViewAsType(source, R.id.iv_login_password_next, "field 'ivLoginPasswordNext'", ImageView.class);
    // Clickable rows are fetched as plain views first, so the same reference can be both cast into
    // the field and saved for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_login_password, "field 'rlLoginPassword' and method 'onViewClicked'");
    target.rlLoginPassword = Utils.castView(view, R.id.rl_login_password, "field 'rlLoginPassword'", AutoRelativeLayout.class);
    loginPasswordView = view;
    // The debouncing listener drops a click that comes in while an earlier click is still being
    // handled, so fast double taps don't open the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves all four rows and gets the clicked view, so it has to tell them
        // apart from that argument.
        target.onViewClicked(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvLoginCallHint = Utils.findRequiredViewAsType(source, R.id.tv_login_call_hint, "field 'tvLoginCallHint'", TextView.class);
    target.ivLoginCallNext = Utils.findRequiredViewAsType(source, R.id.iv_login_call_next, "field 'ivLoginCallNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_login_call, "field 'rlLoginCall' and method 'onViewClicked'");
    target.rlLoginCall = Utils.castView(view, R.id.rl_login_call, "field 'rlLoginCall'", AutoRelativeLayout.class);
    loginCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAboutPhone = Utils.findRequiredViewAsType(source, R.id.tv_about_phone, "field 'tvAboutPhone'", TextView.class);
    target.huancunsize = Utils.findRequiredViewAsType(source, R.id.huancunsize, "field 'huancunsize'", TextView.class);
    target.ivAboutPhone = Utils.findRequiredViewAsType(source, R.id.iv_about_phone, "field 'ivAboutPhone'", ImageView.class);
    target.tvAboutOusHelp = Utils.findRequiredViewAsType(source, R.id.tv_about_ous_help, "field 'tvAboutOusHelp'", TextView.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.ivAboutOusHelp = Utils.findRequiredViewAsType(source, R.id.iv_about_ous_help, "field 'ivAboutOusHelp'", ImageView.class);
    target.tvAboutOusHint = Utils.findRequiredViewAsType(source, R.id.tv_about_ous_hint, "field 'tvAboutOusHint'", TextView.class);
    target.ivAboutOusNext = Utils.findRequiredViewAsType(source, R.id.iv_about_ous_next, "field 'ivAboutOusNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_about_ous, "field 'rlAboutOus' and method 'onViewClicked'");
    target.rlAboutOus = Utils.castView(view, R.id.rl_about_ous, "field 'rlAboutOus'", AutoRelativeLayout.class);
    aboutOusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoginOutHint = Utils.findRequiredViewAsType(source, R.id.tv_login_out_hint, "field 'tvLoginOutHint'", TextView.class);
    target.tv_gongwei = Utils.findRequiredViewAsType(source, R.id.tv_gongwei, "field 'tv_gongwei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_login_out, "field 'rlLoginOut' and method 'onViewClicked'");
    target.rlLoginOut = Utils.castView(view, R.id.rl_login_out, "field 'rlLoginOut'", AutoRelativeLayout.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows from here down are only stored as fields; this class sets no click listener on
    // them.
    target.rl_xiugaidizhi = Utils.findRequiredViewAsType(source, R.id.rl_xiugaidizhi, "field 'rl_xiugaidizhi'", AutoRelativeLayout.class);
    target.rlAboutHelp = Utils.findRequiredViewAsType(source, R.id.rl_about_help, "field 'rlAboutHelp'", AutoRelativeLayout.class);
    target.rl_state = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rl_state'", AutoRelativeLayout.class);
    target.rl_zhanghao_info = Utils.findRequiredViewAsType(source, R.id.rl_zhanghao_info, "field 'rl_zhanghao_info'", AutoRelativeLayout.class);
    target.rl_gongwei_renzheng = Utils.findRequiredViewAsType(source, R.id.rl_gongwei_renzheng, "field 'rl_gongwei_renzheng'", AutoRelativeLayout.class);
    target.rl_yonghuxieyi = Utils.findRequiredViewAsType(source, R.id.rl_yonghuxieyi, "field 'rl_yonghuxieyi'", AutoRelativeLayout.class);
    target.rl_yinsizhengce = Utils.findRequiredViewAsType(source, R.id.rl_yinsizhengce, "field 'rl_yinsizhengce'", AutoRelativeLayout.class);
    target.rl_tongzhi_state = Utils.findRequiredViewAsType(source, R.id.rl_tongzhi_state, "field 'rl_tongzhi_state'", AutoRelativeLayout.class);
    target.iv_state_tongzhi = Utils.findRequiredViewAsType(source, R.id.iv_state_tongzhi, "field 'iv_state_tongzhi'", ImageView.class);
    target.rlBdyl = Utils.findRequiredViewAsType(source, R.id.rl_bdyl, "field 'rlBdyl'", AutoRelativeLayout.class);
    target.tvbdyl = Utils.findRequiredViewAsType(source, R.id.tv_bdyl, "field 'tvbdyl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorSystemSetupActivity target = this.target;
    // A second call fails fast here rather than calling setOnClickListener on views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so even if a later step throws, unbind() can't be called
    // again on this instance.
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer holds views of its
    // layout after unbinding.
    target.tvVersion = null;
    target.tvLoginPasswordHint = null;
    target.rlAboutPhone = null;
    target.ivState = null;
    target.titleView = null;
    target.tvRlXiugaidizhi = null;
    target.ivRlXiugaidizhi = null;
    target.ivLoginPasswordNext = null;
    target.rlLoginPassword = null;
    target.tvState = null;
    target.tvLoginCallHint = null;
    target.ivLoginCallNext = null;
    target.rlLoginCall = null;
    target.tvAboutPhone = null;
    target.huancunsize = null;
    target.ivAboutPhone = null;
    target.tvAboutOusHelp = null;
    target.tvHelp = null;
    target.ivAboutOusHelp = null;
    target.tvAboutOusHint = null;
    target.ivAboutOusNext = null;
    target.rlAboutOus = null;
    target.tvLoginOutHint = null;
    target.tv_gongwei = null;
    target.rlLoginOut = null;
    target.rl_xiugaidizhi = null;
    target.rlAboutHelp = null;
    target.rl_state = null;
    target.rl_zhanghao_info = null;
    target.rl_gongwei_renzheng = null;
    target.rl_yonghuxieyi = null;
    target.rl_yinsizhengce = null;
    target.rl_tongzhi_state = null;
    target.iv_state_tongzhi = null;
    target.rlBdyl = null;
    target.tvbdyl = null;

    // Each listener holds the activity through the captured target, so removing it keeps a
    // still-living view from retaining the activity after unbind.
    loginPasswordView.setOnClickListener(null);
    loginPasswordView = null;
    loginCallView.setOnClickListener(null);
    loginCallView = null;
    aboutOusView.setOnClickListener(null);
    aboutOusView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}

/*
 * Connects PwdRecoveryActivity's layout to its fields and to its click handler. The constructor
 * looks up each required view and stores it on the target. It wires tv_verification and rl_cancel
 * to the target's onViewClicked. It keeps those two views so that unbind can detach their
 * listeners before it drops every reference.
 */
package com.ak.zanjiahealth.view.login.recoverypwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.widget.TitleView;

/**
 * Binds the screen's fields and routes the confirm row and the code button to onViewClicked;
 * unbind undoes both, and it may run only once.
 */
public class PwdRecoveryActivity_ViewBinding implements Unbinder {
  private PwdRecoveryActivity target;

  private View rlCancelView;
  private View tvVerificationView;

  @UiThread
  public PwdRecoveryActivity_ViewBinding(PwdRecoveryActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdRecoveryActivity_ViewBinding(final PwdRecoveryActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etValidateCode = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'etValidateCode'", EditText.class);
    target.etNewpass = Utils.findRequiredViewAsType(source, R.id.et_newpass, "field 'etNewpass'", EditText.class);
    target.etConfirmNewpass = Utils.findRequiredViewAsType(source, R.id.et_confirm_newpass, "field 'etConfirmNewpass'", EditText.class);
    // tv_verification both fills a field and gets a listener, so it is found untyped first and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'tvVerification' and method 'onViewClicked'");
    target.tvVerification = Utils.castView(view, R.id.tv_verification, "field 'tvVerification'", TextView.class);
    tvVerificationView = view;
    // The debouncing listener lets only one of several rapid taps reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel, "method 'onViewClicked'");
    rlCancelView = view;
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
    // Copies target into a local before clearing the field, so the activity's views can still be
    // nulled after this binding stops holding it.
    PwdRecoveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.etPhone = null;
    target.etValidateCode = null;
    target.etNewpass = null;
    target.etConfirmNewpass = null;
    target.tvVerification = null;

    // Removing the listeners drops the anonymous classes' hold on the activity before the view
    // references are released.
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    tvVerificationView.setOnClickListener(null);
    tvVerificationView = null;
  }
}

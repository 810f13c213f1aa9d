/*
 * Connects AuthenticationInformationActivity's annotated fields to views found under a source
 * view, and routes seven clickable views to onViewClicked. The constructor looks up each view by
 * id and casts it to the field's type. For every clickable view it also keeps a private reference
 * and attaches a debouncing click listener. unbind reverses this: it nulls the activity's fields,
 * detaches the listeners and drops its own references, and a second call fails.
 */
package com.ak.zanjiadoctor.view.user.authenticationinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ak.zanjiadoctor.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class AuthenticationInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings have already been
   * cleared.
   */
  private AuthenticationInformationActivity target;

  /**
   * These seven fields keep the clickable views themselves, so unbind can still detach their
   * listeners after the activity's fields are nulled.
   */
  private View rlCertificateTypeView;
  private View rlPracticeNumberView;
  private View ivPracticeCertificatePhotoView;
  private View ivPracticeCertificateInformationView;
  private View rlPositionalNumberView;
  private View ivPositionalCertificatePhotoView;
  private View ivPositionalCertificateInformationView;

  @UiThread
  public AuthenticationInformationActivity_ViewBinding(
      AuthenticationInformationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; the activity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationInformationActivity_ViewBinding(
      final AuthenticationInformationActivity target, View source) {
    this.target = target;

    View view;
    // Text views are only looked up and cast, and get no listener. The quoted description names
    // the field in the error raised when the id is missing or has the wrong type.
    target.tvIdcardnumber = Utils.findRequiredViewAsType(source, R.id.tv_idcardnumber, "field 'tvIdcardnumber'", TextView.class);
    target.tvCertificateType = Utils.findRequiredViewAsType(source, R.id.tv_certificate_type, "field 'tvCertificateType'", TextView.class);
    // Clickable views are found once, then cast into the activity field, kept here for unbind, and
    // given a listener. The description names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_certificate_type, "field 'rlCertificateType' and method 'onViewClicked'");
    target.rlCertificateType = Utils.castView(view, R.id.rl_certificate_type, "field 'rlCertificateType'", AutoRelativeLayout.class);
    rlCertificateTypeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view to
    // onViewClicked, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPracticeNumber = Utils.findRequiredViewAsType(source, R.id.tv_practice_number, "field 'tvPracticeNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_practice_number, "field 'rlPracticeNumber' and method 'onViewClicked'");
    target.rlPracticeNumber = Utils.castView(view, R.id.rl_practice_number, "field 'rlPracticeNumber'", AutoRelativeLayout.class);
    rlPracticeNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_practice_certificate_photo, "field 'ivPracticeCertificatePhoto' and method 'onViewClicked'");
    target.ivPracticeCertificatePhoto = Utils.castView(view, R.id.iv_practice_certificate_photo, "field 'ivPracticeCertificatePhoto'", ImageView.class);
    ivPracticeCertificatePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_practice_certificate_information, "field 'ivPracticeCertificateInformation' and method 'onViewClicked'");
    target.ivPracticeCertificateInformation = Utils.castView(view, R.id.iv_practice_certificate_information, "field 'ivPracticeCertificateInformation'", ImageView.class);
    ivPracticeCertificateInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlPracticeCertificate is bound without a listener because onViewClicked does not list its
    // id.
    target.rlPracticeCertificate = Utils.findRequiredViewAsType(source, R.id.rl_practice_certificate, "field 'rlPracticeCertificate'", AutoRelativeLayout.class);
    target.tvPositionalNumber = Utils.findRequiredViewAsType(source, R.id.tv_positional_number, "field 'tvPositionalNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_positional_number, "field 'rlPositionalNumber' and method 'onViewClicked'");
    target.rlPositionalNumber = Utils.castView(view, R.id.rl_positional_number, "field 'rlPositionalNumber'", AutoRelativeLayout.class);
    rlPositionalNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_positional_certificate_photo, "field 'ivPositionalCertificatePhoto' and method 'onViewClicked'");
    target.ivPositionalCertificatePhoto = Utils.castView(view, R.id.iv_positional_certificate_photo, "field 'ivPositionalCertificatePhoto'", ImageView.class);
    ivPositionalCertificatePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_positional_certificate_information, "field 'ivPositionalCertificateInformation' and method 'onViewClicked'");
    target.ivPositionalCertificateInformation = Utils.castView(view, R.id.iv_positional_certificate_information, "field 'ivPositionalCertificateInformation'", ImageView.class);
    ivPositionalCertificateInformationView = view;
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
    AuthenticationInformationActivity target = this.target;
    // A second unbind, or one made after clearing, fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the guard above still works if a later step throws.
    this.target = null;

    // Nulling the activity's view fields stops it from holding on to the view tree after
    // unbinding.
    target.tvIdcardnumber = null;
    target.tvCertificateType = null;
    target.rlCertificateType = null;
    target.tvPracticeNumber = null;
    target.rlPracticeNumber = null;
    target.ivPracticeCertificatePhoto = null;
    target.ivPracticeCertificateInformation = null;
    target.rlPracticeCertificate = null;
    target.tvPositionalNumber = null;
    target.rlPositionalNumber = null;
    target.ivPositionalCertificatePhoto = null;
    target.ivPositionalCertificateInformation = null;

    // Each listener is detached before its reference is dropped, so the views no longer call back
    // into the activity through this binding.
    rlCertificateTypeView.setOnClickListener(null);
    rlCertificateTypeView = null;
    rlPracticeNumberView.setOnClickListener(null);
    rlPracticeNumberView = null;
    ivPracticeCertificatePhotoView.setOnClickListener(null);
    ivPracticeCertificatePhotoView = null;
    ivPracticeCertificateInformationView.setOnClickListener(null);
    ivPracticeCertificateInformationView = null;
    rlPositionalNumberView.setOnClickListener(null);
    rlPositionalNumberView = null;
    ivPositionalCertificatePhotoView.setOnClickListener(null);
    ivPositionalCertificatePhotoView = null;
    ivPositionalCertificateInformationView.setOnClickListener(null);
    ivPositionalCertificateInformationView = null;
  }
}

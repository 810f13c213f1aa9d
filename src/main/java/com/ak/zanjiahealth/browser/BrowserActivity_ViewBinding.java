/*
 * Connects BrowserActivity's view fields to the widgets in its layout and routes clicks on five of
 * them to the activity's onViewClicked. The constructor looks up each view by id in a source view,
 * checks its type, assigns it to the matching target field and, for clickable ones, keeps the view
 * so its listener can be removed later. unbind reverses this by nulling the fields and detaching
 * the listeners. It must be called at most once after construction, on the UI thread.
 */
package com.ak.zanjiahealth.browser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.widget.TitleView;
import com.zhy.autolayout.AutoRelativeLayout;

public class BrowserActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null state marks the binding as cleared.
   */
  private BrowserActivity target;

  /**
   * The clickable views are kept separately from the target's fields so unbind can detach their
   * listeners even after those fields are nulled.
   */
  private View viewTvApplicationRecord;

  private View viewTvRecordAcceptance;

  private View viewRlLeft;

  private View viewTvShare;

  private View viewTvCollection;

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserActivity_ViewBinding(final BrowserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from the layout or the view has a different class.
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvQianyuejilu = Utils.findRequiredViewAsType(source, R.id.tv_qianyuejilu, "field 'tvQianyuejilu'", TextView.class);
    target.tvTopPlus = Utils.findRequiredViewAsType(source, R.id.tv_top_plus, "field 'tvTopPlus'", ImageView.class);
    // The view is looked up untyped first so the same instance can be cast for the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_application_record, "field 'tvApplicationRecord' and method 'onViewClicked'");
    target.tvApplicationRecord = Utils.castView(view, R.id.tv_application_record, "field 'tvApplicationRecord'", TextView.class);
    viewTvApplicationRecord = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record_acceptance, "field 'tvRecordAcceptance' and method 'onViewClicked'");
    target.tvRecordAcceptance = Utils.castView(view, R.id.tv_record_acceptance, "field 'tvRecordAcceptance'", TextView.class);
    viewTvRecordAcceptance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.regReqCodeGifView = Utils.findRequiredViewAsType(source, R.id.reg_req_code_gif_view, "field 'regReqCodeGifView'", ProgressBar.class);
    target.tvLeftHint = Utils.findRequiredViewAsType(source, R.id.tv_left_hint, "field 'tvLeftHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", AutoRelativeLayout.class);
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    target.errorPage = Utils.findRequiredViewAsType(source, R.id.errorPage, "field 'errorPage'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    viewTvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup, so every required view has been checked before the constructor
    // returns.
    target.tv_tjjl = Utils.findRequiredViewAsType(source, R.id.tv_tjjl, "field 'tv_tjjl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // keeps the activity reachable.
    this.target = null;

    target.tvScan = null;
    target.tvRecord = null;
    target.tvRightBtn = null;
    target.tvQianyuejilu = null;
    target.tvTopPlus = null;
    target.tvApplicationRecord = null;
    target.tvRecordAcceptance = null;
    target.regReqCodeGifView = null;
    target.tvLeftHint = null;
    target.rlLeft = null;
    target.titleView = null;
    target.tvFinish = null;
    target.backButton = null;
    target.errorPage = null;
    target.tvShare = null;
    target.tvCollection = null;
    target.tv_tjjl = null;

    // The listeners are removed because each anonymous listener holds the target activity, which
    // would otherwise stay reachable through the views.
    viewTvApplicationRecord.setOnClickListener(null);
    viewTvApplicationRecord = null;
    viewTvRecordAcceptance.setOnClickListener(null);
    viewTvRecordAcceptance = null;
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvCollection.setOnClickListener(null);
    viewTvCollection = null;
  }
}

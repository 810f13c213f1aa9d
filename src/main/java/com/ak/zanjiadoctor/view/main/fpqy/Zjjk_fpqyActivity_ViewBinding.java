/*
 * Connects the activity's layout to its fields. The constructor looks up each view by id under the
 * source view, stores it in the matching activity field, and gives both text views a debounced
 * click listener that forwards to onViewClicked. It keeps those two views so unbind can remove
 * their listeners. unbind clears every field and listener and can run only once.
 */
package com.ak.zanjiadoctor.view.main.fpqy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.widget.TitleView;

public class Zjjk_fpqyActivity_ViewBinding implements Unbinder {
  private Zjjk_fpqyActivity target;

  private View fpqyTv1View;

  private View fpqyTv2View;

  @UiThread
  public Zjjk_fpqyActivity_ViewBinding(Zjjk_fpqyActivity target) {
    // With no source given, the lookup root is the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Zjjk_fpqyActivity_ViewBinding(final Zjjk_fpqyActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.fpqyImageView = Utils.findRequiredViewAsType(source, R.id.fpqy_ImageView, "field 'fpqyImageView'", ImageView.class);
    // A required lookup fails with an exception naming the field and method when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.fpqy_tv_1, "field 'fpqyTv1' and method 'onViewClicked'");
    target.fpqyTv1 = Utils.castView(view, R.id.fpqy_tv_1, "field 'fpqyTv1'", TextView.class);
    fpqyTv1View = view;
    // The debounced listener collapses rapid repeated taps, so one burst of taps does not start
    // several requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fpqy_tv_2, "field 'fpqyTv2' and method 'onViewClicked'");
    target.fpqyTv2 = Utils.castView(view, R.id.fpqy_tv_2, "field 'fpqyTv2'", TextView.class);
    fpqyTv2View = view;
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
    Zjjk_fpqyActivity target = this.target;
    // Nulling target on the first call makes a second unbind throw instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.fpqyImageView = null;
    target.fpqyTv1 = null;
    target.fpqyTv2 = null;

    // The stored views are needed here because the activity fields were already cleared above.
    fpqyTv1View.setOnClickListener(null);
    fpqyTv1View = null;
    fpqyTv2View.setOnClickListener(null);
    fpqyTv2View = null;
  }
}

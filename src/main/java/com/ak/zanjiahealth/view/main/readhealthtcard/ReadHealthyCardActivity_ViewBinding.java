/*
 * Connects a ReadHealthyCardActivity to its layout by looking up each view by id under a root view
 * and storing it in the activity's fields. It also gives three rows one shared debounced click
 * listener that forwards to the activity's onViewClicked. The activity's content must already be
 * inflated when the constructor runs, because any missing or mistyped view makes the lookup throw.
 * unbind reverses the work once: it nulls the activity fields and detaches the listeners, and a
 * second call throws.
 */
package com.ak.zanjiahealth.view.main.readhealthtcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.widget.CommonSearchView;
import com.ak.zanjiahealth.widget.TitleView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ReadHealthyCardActivity_ViewBinding implements Unbinder {
  private ReadHealthyCardActivity target;

  /**
   * These rows are kept only so unbind can remove their listeners; the activity has no fields for
   * them.
   */
  private View arlNoView;
  private View arlYesView;
  private View arlOrgView;

  @UiThread
  public ReadHealthyCardActivity_ViewBinding(ReadHealthyCardActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadHealthyCardActivity_ViewBinding(final ReadHealthyCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name is used in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", CommonSearchView.class);
    target.idAutoLinearLayout = Utils.findRequiredViewAsType(source, R.id.id_auto_linear_layout, "field 'idAutoLinearLayout'", AutoLinearLayout.class);
    target.idHorizontal = Utils.findRequiredViewAsType(source, R.id.id_horizontal, "field 'idHorizontal'", HorizontalScrollView.class);
    target.idPatientSize = Utils.findRequiredViewAsType(source, R.id.id_patient_size, "field 'idPatientSize'", TextView.class);
    target.allLine = Utils.findRequiredViewAsType(source, R.id.all_line, "field 'allLine'", AutoRelativeLayout.class);
    // Fields bound with findRequiredView are typed only as View, so no class check is done.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    target.viewNo = Utils.findRequiredView(source, R.id.view_no, "field 'viewNo'");
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.viewYes = Utils.findRequiredView(source, R.id.view_yes, "field 'viewYes'");
    target.allTab = Utils.findRequiredViewAsType(source, R.id.all_tab, "field 'allTab'", AutoLinearLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.rvContentNo = Utils.findRequiredViewAsType(source, R.id.rv_content_no, "field 'rvContentNo'", RecyclerView.class);
    target.easyRefreshLayoutNo = Utils.findRequiredViewAsType(source, R.id.easy_refresh_layout_no, "field 'easyRefreshLayoutNo'", EasyRefreshLayout.class);
    target.rvContentYes = Utils.findRequiredViewAsType(source, R.id.rv_content_yes, "field 'rvContentYes'", RecyclerView.class);
    target.easyRefreshLayoutYes = Utils.findRequiredViewAsType(source, R.id.easy_refresh_layout_yes, "field 'easyRefreshLayoutYes'", EasyRefreshLayout.class);
    target.grayLayout = Utils.findRequiredView(source, R.id.gray_layout, "field 'grayLayout'");
    // A single local is reused for the three click rows; each value is also copied into its own
    // field before the next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.arl_no, "method 'onViewClicked'");
    arlNoView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the pending one has
    // been handled, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows share this handler, so onViewClicked must tell them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arl_yes, "method 'onViewClicked'");
    arlYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arl_org, "method 'onViewClicked'");
    arlOrgView = view;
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
    ReadHealthyCardActivity target = this.target;
    // target is cleared right after this check, so it also marks that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.searchView = null;
    target.idAutoLinearLayout = null;
    target.idHorizontal = null;
    target.idPatientSize = null;
    target.allLine = null;
    target.view = null;
    target.tvNo = null;
    target.tvOrg = null;
    target.viewNo = null;
    target.tvYes = null;
    target.viewYes = null;
    target.allTab = null;
    target.view1 = null;
    target.rvContentNo = null;
    target.easyRefreshLayoutNo = null;
    target.rvContentYes = null;
    target.easyRefreshLayoutYes = null;
    target.grayLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity after unbind.
    arlNoView.setOnClickListener(null);
    arlNoView = null;
    arlYesView.setOnClickListener(null);
    arlYesView = null;
    arlOrgView.setOnClickListener(null);
    arlOrgView = null;
  }
}

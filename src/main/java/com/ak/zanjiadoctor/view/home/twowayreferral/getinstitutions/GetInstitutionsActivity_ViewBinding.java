/*
 * Fills the activity's title, search and list fields from its layout and later clears them. The
 * lookups run against the decor view unless another root view is passed in. unbind clears the
 * fields and may be called only once.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral.getinstitutions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.widget.CommonSearchView;
import com.ak.zanjiahealth.widget.TitleView;

public class GetInstitutionsActivity_ViewBinding implements Unbinder {
  private GetInstitutionsActivity target;

  @UiThread
  public GetInstitutionsActivity_ViewBinding(GetInstitutionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetInstitutionsActivity_ViewBinding(GetInstitutionsActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another class, and the message
    // names the field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", CommonSearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetInstitutionsActivity target = this.target;
    // target is nulled before the fields, so calling unbind twice throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.searchView = null;
    target.recyclerView = null;
  }
}

/*
 * Binds ChatActivity's layout views to its fields, routes clicks on ten of them to
 * target.onViewClicked, and undoes both in unbind. The constructor looks up each id under the
 * source view and casts it to the field's type. The description string passed with each lookup
 * names the field and method for the error raised when a view is missing or of the wrong type. The
 * ten clickable views are also kept in this object's own fields, so unbind can remove their
 * listeners after the activity's fields are nulled. unbind works once: it clears target first, and
 * a second call throws IllegalStateException.
 */
package com.ak.zanjiahealth.view.main.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ChatActivity target;
  /**
   * This field and the nine below hold the clickable views apart from the activity's fields, so
   * unbind can still reach them to clear listeners once those fields are null.
   */
  private View etInputView;
  private View ivFunctionView;
  private View ivVoiceView;
  private View llCooperationView;
  private View llDiagnosisView;
  private View llFollowupView;
  private View llServiceView;
  private View llTwowayreferralView;
  private View llInformationView;
  private View llPhoneView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step and is used for fields with no click
    // handler; it fails at bind time rather than leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.esRefreshLayout = Utils.findRequiredViewAsType(source, R.id.easy_refresh_layout, "field 'esRefreshLayout'", SmartRefreshLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    View view;
    // A view with both a field and a click handler is found once as a plain View, then cast for
    // the field and stored here so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onViewClicked'");
    target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
    etInputView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Each of the ten listeners forwards the clicked view itself, so the single activity
        // method can tell them apart by id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_function, "field 'ivFunction' and method 'onViewClicked'");
    target.ivFunction = Utils.castView(view, R.id.iv_function, "field 'ivFunction'", ImageView.class);
    ivFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This line and the two below bind fields only and attach no listener, so they need no entry
    // in unbind's listener cleanup.
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", AutoRelativeLayout.class);
    target.layoutFunction = Utils.findRequiredViewAsType(source, R.id.layout_function, "field 'layoutFunction'", AutoRelativeLayout.class);
    target.rl_input_content = Utils.findRequiredViewAsType(source, R.id.rl_input_content, "field 'rl_input_content'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cooperation, "field 'llCooperation' and method 'onViewClicked'");
    target.llCooperation = Utils.castView(view, R.id.ll_cooperation, "field 'llCooperation'", AutoLinearLayout.class);
    llCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diagnosis, "field 'llDiagnosis' and method 'onViewClicked'");
    target.llDiagnosis = Utils.castView(view, R.id.ll_diagnosis, "field 'llDiagnosis'", AutoLinearLayout.class);
    llDiagnosisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_followup, "field 'llFollowup' and method 'onViewClicked'");
    target.llFollowup = Utils.castView(view, R.id.ll_followup, "field 'llFollowup'", AutoLinearLayout.class);
    llFollowupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Field-only binding under the id gojiezhenly, placed between the clickable views in layout
    // lookup order.
    target.llgojiezhenly = Utils.findRequiredViewAsType(source, R.id.gojiezhenly, "field 'llgojiezhenly'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", AutoLinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivVoices = Utils.findRequiredViewAsType(source, R.id.iv_voices, "field 'ivVoices'", ImageView.class);
    target.buVoice = Utils.findRequiredViewAsType(source, R.id.bu_voice, "field 'buVoice'", Button.class);
    // Bound with findRequiredView and no cast because the field is a plain View.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.ll_twowayreferral, "field 'llTwowayreferral' and method 'onViewClicked'");
    target.llTwowayreferral = Utils.castView(view, R.id.ll_twowayreferral, "field 'llTwowayreferral'", AutoLinearLayout.class);
    llTwowayreferralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bunengliaotianly = Utils.findRequiredViewAsType(source, R.id.bunengliaotianly, "field 'bunengliaotianly'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_information, "field 'llInformation' and method 'onViewClicked'");
    target.llInformation = Utils.castView(view, R.id.ll_information, "field 'llInformation'", AutoLinearLayout.class);
    llInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", AutoLinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This and the remaining lookups bind fields only; none of them gets a click listener.
    target.fugaineirong = Utils.findRequiredViewAsType(source, R.id.fugaineirong, "field 'fugaineirong'", TextView.class);
    target.llJiankangdangan3 = Utils.findRequiredViewAsType(source, R.id.ll_jiankangdangan3, "field 'llJiankangdangan3'", AutoLinearLayout.class);
    target.jiankangdangan4 = Utils.findRequiredViewAsType(source, R.id.jiankangdangan4, "field 'jiankangdangan4'", AutoLinearLayout.class);
    target.rvItemMenu = Utils.findRequiredViewAsType(source, R.id.rv_item_menu, "field 'rvItemMenu'", RecyclerView.class);
    target.gojiezhenlytwo = Utils.findRequiredViewAsType(source, R.id.gojiezhenlytwo, "field 'gojiezhenlytwo'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already cleared
    // listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a failure later in this method still marks the binding as
    // released.
    this.target = null;

    // Nulling every bound field drops the activity's references to the views; the list matches the
    // constructor's bindings one for one.
    target.recyclerView = null;
    target.esRefreshLayout = null;
    target.titleView = null;
    target.etInput = null;
    target.ivFunction = null;
    target.rlInput = null;
    target.layoutFunction = null;
    target.rl_input_content = null;
    target.ivVoice = null;
    target.llCooperation = null;
    target.llDiagnosis = null;
    target.llFollowup = null;
    target.llgojiezhenly = null;
    target.llService = null;
    target.ivVoices = null;
    target.buVoice = null;
    target.view2 = null;
    target.llTwowayreferral = null;
    target.bunengliaotianly = null;
    target.llInformation = null;
    target.llPhone = null;
    target.fugaineirong = null;
    target.llJiankangdangan3 = null;
    target.jiankangdangan4 = null;
    target.rvItemMenu = null;
    target.gojiezhenlytwo = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, then the stored view reference is dropped too.
    etInputView.setOnClickListener(null);
    etInputView = null;
    ivFunctionView.setOnClickListener(null);
    ivFunctionView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    llCooperationView.setOnClickListener(null);
    llCooperationView = null;
    llDiagnosisView.setOnClickListener(null);
    llDiagnosisView = null;
    llFollowupView.setOnClickListener(null);
    llFollowupView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llTwowayreferralView.setOnClickListener(null);
    llTwowayreferralView = null;
    llInformationView.setOnClickListener(null);
    llInformationView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}

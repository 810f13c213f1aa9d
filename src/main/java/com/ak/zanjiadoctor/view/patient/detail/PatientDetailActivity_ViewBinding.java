/*
 * Binds the patient detail screen's views into the fields of PatientDetailActivity and releases
 * them again. The constructor looks up every view by its layout id under a root view, casts it to
 * the field's type and assigns it to the activity. unbind() later sets each of those fields back
 * to null and detaches the binding from the activity. The two steps must run in that order, and
 * unbind() may run only once for each binding.
 */
package com.ak.zanjiadoctor.view.patient.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Keeps the activity between binding and unbinding; a null here means unbind() has already run.
 */
public class PatientDetailActivity_ViewBinding implements Unbinder {
  private PatientDetailActivity target;

  /**
   * Binds against the window's decor view, so the lookups search the whole activity layout. Call
   * it only after the activity's content view is set; otherwise the required views are missing and
   * the first lookup fails.
   */
  @UiThread
  public PatientDetailActivity_ViewBinding(PatientDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller choose the root view that the lookups search under. Every view is required: a
   * missing id, or a view whose class does not match the field, makes the ButterKnife lookup throw
   * IllegalStateException, and the quoted field name in the third argument goes into that error
   * message. Fields assigned before the failure stay set on the activity.
   */
  @UiThread
  public PatientDetailActivity_ViewBinding(PatientDetailActivity target, View source) {
    // Stored first, so that unbind() can reach the activity later.
    this.target = target;

    // Each line reads the id from R and casts the view to the field's declared type; changing a
    // view's class in the layout without changing the field makes this cast fail at runtime.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.patientInfoToply = Utils.findRequiredViewAsType(source, R.id.patient_info_toply, "field 'patientInfoToply'", AutoRelativeLayout.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.patientInfoRvly = Utils.findRequiredViewAsType(source, R.id.patient_info_rvly, "field 'patientInfoRvly'", AutoRelativeLayout.class);
    // A plain View lookup with no type argument, so no cast is done and any view class under this
    // id is accepted.
    target.vLine5 = Utils.findRequiredView(source, R.id.v_line_5, "field 'vLine5'");
    target.fuwubaoTitle = Utils.findRequiredViewAsType(source, R.id.fuwubao_title, "field 'fuwubaoTitle'", TextView.class);
    target.rv_menu_fuwubao = Utils.findRequiredViewAsType(source, R.id.rv_menu_fuwubao, "field 'rv_menu_fuwubao'", RecyclerView.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", AutoRelativeLayout.class);
    target.jichuzidianly = Utils.findRequiredViewAsType(source, R.id.jichuzidianly, "field 'jichuzidianly'", AutoLinearLayout.class);
    target.callPatient = Utils.findRequiredViewAsType(source, R.id.call_patient, "field 'callPatient'", ImageView.class);
    target.changePatient = Utils.findRequiredViewAsType(source, R.id.change_patient, "field 'changePatient'", TextView.class);
    target.change_patientinfo = Utils.findRequiredViewAsType(source, R.id.change_patientinfo, "field 'change_patientinfo'", TextView.class);
    target.fuwubaoAdd = Utils.findRequiredViewAsType(source, R.id.fuwubao_add, "field 'fuwubaoAdd'", TextView.class);
    target.fuwubaoTitlely = Utils.findRequiredViewAsType(source, R.id.fuwubao_titlely, "field 'fuwubaoTitlely'", AutoLinearLayout.class);
    target.sendmsgly = Utils.findRequiredViewAsType(source, R.id.sendmsgly, "field 'sendmsgly'", AutoLinearLayout.class);
    target.qlyly = Utils.findRequiredViewAsType(source, R.id.qlyly, "field 'qlyly'", AutoRelativeLayout.class);
    target.renliancaijizhuangtaitv = Utils.findRequiredViewAsType(source, R.id.renliancaijizhuangtaitv, "field 'renliancaijizhuangtaitv'", TextView.class);
    target.renlianluruly = Utils.findRequiredViewAsType(source, R.id.renlianluruly, "field 'renlianluruly'", AutoLinearLayout.class);
    target.siwangxinxily = Utils.findRequiredViewAsType(source, R.id.siwangxinxily, "field 'siwangxinxily'", AutoLinearLayout.class);
    target.patient_info_fuwubaorvly = Utils.findRequiredViewAsType(source, R.id.patient_info_fuwubaorvly, "field 'patient_info_fuwubaorvly'", AutoRelativeLayout.class);
    target.patient_info_otherly = Utils.findRequiredViewAsType(source, R.id.patient_info_otherly, "field 'patient_info_otherly'", AutoLinearLayout.class);
    target.patient_bottom_ly = Utils.findRequiredViewAsType(source, R.id.patient_bottom_ly, "field 'patient_bottom_ly'", AutoLinearLayout.class);
    // The refresh container and the two tag flow layouts are third-party widgets, so the layout
    // must declare exactly these classes or a subclass of them for the cast to succeed.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagflowlayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mTagFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.tagflowlayout2, "field 'mTagFlowLayout2'", TagFlowLayout.class);
    target.qianyuexinxiTitle = Utils.findRequiredViewAsType(source, R.id.qianyuexinxi_title, "field 'qianyuexinxiTitle'", TextView.class);
    target.qianyuexinxiState = Utils.findRequiredViewAsType(source, R.id.qianyuexinxi_state, "field 'qianyuexinxiState'", TextView.class);
    target.qianyuexinxiTitlely = Utils.findRequiredViewAsType(source, R.id.qianyuexinxi_titlely, "field 'qianyuexinxiTitlely'", AutoLinearLayout.class);
    target.qianyuexinxiTuanduiName = Utils.findRequiredViewAsType(source, R.id.qianyuexinxi_tuandui_name, "field 'qianyuexinxiTuanduiName'", TextView.class);
    target.qianyuexinxiYishengName = Utils.findRequiredViewAsType(source, R.id.qianyuexinxi_yisheng_name, "field 'qianyuexinxiYishengName'", TextView.class);
    target.qianyuexinxiQixianName = Utils.findRequiredViewAsType(source, R.id.qianyuexinxi_qixian_name, "field 'qianyuexinxiQixianName'", TextView.class);
    target.qianyuexinxily = Utils.findRequiredViewAsType(source, R.id.qianyuexinxily, "field 'qianyuexinxily'", AutoRelativeLayout.class);
    target.qianyuexinxiYishengName_tv = Utils.findRequiredViewAsType(source, R.id.qianyuexinxi_yisheng_name_tv, "field 'qianyuexinxiYishengName_tv'", TextView.class);
    target.qianyuexinxiQixianName_tv = Utils.findRequiredViewAsType(source, R.id.qianyuexinxi_qixian_name_tv, "field 'qianyuexinxiQixianName_tv'", TextView.class);
    target.qianyuexinxiTuanduiName_tv = Utils.findRequiredViewAsType(source, R.id.qianyuexinxi_tuandui_name_tv, "field 'qianyuexinxiTuanduiName_tv'", TextView.class);
    target.rllr = Utils.findRequiredViewAsType(source, R.id.rllr, "field 'rllr'", TextView.class);
    target.yinaoleix = Utils.findRequiredViewAsType(source, R.id.yinaoleix, "field 'yinaoleix'", TextView.class);
    target.swjl = Utils.findRequiredViewAsType(source, R.id.swjl, "field 'swjl'", TextView.class);
    target.fxx = Utils.findRequiredViewAsType(source, R.id.fxx, "field 'fxx'", TextView.class);
    target.qly = Utils.findRequiredViewAsType(source, R.id.qly, "field 'qly'", TextView.class);
    target.renbiangenTv = Utils.findRequiredViewAsType(source, R.id.renbiangen_tv, "field 'renbiangenTv'", TextView.class);
    target.renbiangen = Utils.findRequiredViewAsType(source, R.id.renbiangen, "field 'renbiangen'", AutoLinearLayout.class);
    target.yibaoka_tv = Utils.findRequiredViewAsType(source, R.id.yibaoka_tv, "field 'yibaoka_tv'", TextView.class);
    target.yibaoka = Utils.findRequiredViewAsType(source, R.id.yibaoka, "field 'yibaoka'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the reference into a local before clearing the field, so the nulling below still
    // reaches the activity.
    PatientDetailActivity target = this.target;
    // A second call finds target already null and throws, rather than doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the activity even if a later step
    // were to fail.
    this.target = null;

    // Nulls every field that the constructor set, in the same order, so the activity drops its
    // references to the view tree; touching these fields after unbind() gives null.
    target.titleView = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvIdcard = null;
    target.tvAddress = null;
    target.patientInfoToply = null;
    target.rvMenu = null;
    target.patientInfoRvly = null;
    target.vLine5 = null;
    target.fuwubaoTitle = null;
    target.rv_menu_fuwubao = null;
    target.rlSign = null;
    target.jichuzidianly = null;
    target.callPatient = null;
    target.changePatient = null;
    target.change_patientinfo = null;
    target.fuwubaoAdd = null;
    target.fuwubaoTitlely = null;
    target.sendmsgly = null;
    target.qlyly = null;
    target.renliancaijizhuangtaitv = null;
    target.renlianluruly = null;
    target.siwangxinxily = null;
    target.patient_info_fuwubaorvly = null;
    target.patient_info_otherly = null;
    target.patient_bottom_ly = null;
    target.mSmartRefreshLayout = null;
    target.mTagFlowLayout = null;
    target.mTagFlowLayout2 = null;
    target.qianyuexinxiTitle = null;
    target.qianyuexinxiState = null;
    target.qianyuexinxiTitlely = null;
    target.qianyuexinxiTuanduiName = null;
    target.qianyuexinxiYishengName = null;
    target.qianyuexinxiQixianName = null;
    target.qianyuexinxily = null;
    target.qianyuexinxiYishengName_tv = null;
    target.qianyuexinxiQixianName_tv = null;
    target.qianyuexinxiTuanduiName_tv = null;
    target.rllr = null;
    target.yinaoleix = null;
    target.swjl = null;
    target.fxx = null;
    target.qly = null;
    target.renbiangenTv = null;
    target.renbiangen = null;
    target.yibaoka_tv = null;
    target.yibaoka = null;
  }
}

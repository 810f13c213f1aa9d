/*
 * Confirm-appointment screen: it reads the booking details from the launching Intent, shows the
 * patient card, time slot and price, and fetches the doctor and department to display through
 * ConsultCtrl. Tapping confirm submits the booking with confirmForConv; depending on the response
 * code and the parent org code, it opens AppointSuccessActivity or a payment QR dialog. The fields
 * filled in init() are read later by initData and onClick, and payQrCodeDialog is shared by
 * showQrCode, onDestroy and the EventBus handlers. onCreate needs its order: extras first, then
 * views, then data, then listeners, and EventBus registration last so sticky events reach built
 * views.
 */
package com.telvetro.sdklibrary.view.appointment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telvetro.sdklibrary.IntentUtil;
import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.Singleton;
import com.telvetro.sdklibrary.base.BaseAppCompatActivity;
import com.telvetro.sdklibrary.common.BaseApiCallback;
import com.telvetro.sdklibrary.common.ConsultCtrl;
import com.telvetro.sdklibrary.common.config.GlideCircleTransform;
import com.telvetro.sdklibrary.constant.SConstant;
import com.telvetro.sdklibrary.constant.SType;
import com.telvetro.sdklibrary.event.PayResultEvent;
import com.telvetro.sdklibrary.event.RefreshAppointPayResultEvent;
import com.telvetro.sdklibrary.model.StaffModel;
import com.telvetro.sdklibrary.model.appointment.AppointWaitPayModel;
import com.telvetro.sdklibrary.model.appointment.DoctorDetailInnerModel;
import com.telvetro.sdklibrary.model.appointment.DoctorDetailOutModel;
import com.telvetro.sdklibrary.model.healthcard.VisitCardModel;
import com.telvetro.sdklibrary.utils.DateUtils;
import com.telvetro.sdklibrary.utils.FastJsonUtil;
import com.telvetro.sdklibrary.utils.LogUtil;
import com.telvetro.sdklibrary.utils.NetUtils;
import com.telvetro.sdklibrary.utils.StringUtils;
import com.telvetro.sdklibrary.utils.ToastUtil;
import com.telvetro.sdklibrary.widget.PayQrCodeDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 确认挂号页面
 */
public class SureAppointActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Bound in initView; initData and initListener dereference them, so initView must run first.
     */
    private TextView tv_phone, tv_money, tv_name, tv_cardType, tv_idCard, tv_title, tv_doctorName,
            tv_deptName, tv_time, tv_surePay;
    private ImageView iv_photo;
    private LinearLayout lly_phone, lly_add;
    private RelativeLayout rel_selectCard;
    /**
     * Parsed from the JSON extra in initData; when it is null, the confirm button only shows an
     * error toast and submits nothing.
     */
    private VisitCardModel.CardListBean cardListBean;
    /**
     * Raw Intent extras; getStringExtra returns null for any key the caller did not supply, so
     * each may be null.
     */
    private String startTime, entTime, workId, sourceId, workType;
    /**
     * The empty-string defaults do not survive, because init() overwrites both with
     * getStringExtra, which may return null.
     */
    private String workPrice = "", staffId = "";

    private View mCommonBack;//返回键
    private String deptId;
    private String sourceType;
    /**
     * Created only in showQrCode; dismissed by onDestroy, the dialog's close button and the
     * payment-result event.
     */
    private PayQrCodeDialog payQrCodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_appoint);
        init();
        initView();
        initData();
        initListener();
        // EventBus throws if the same subscriber is registered twice, hence the check; sticky
        // events already posted are delivered right after registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void init() {
        // These key strings must match exactly what the launching screen puts into the Intent.
        startTime = getIntent().getStringExtra("startTime");
        entTime = getIntent().getStringExtra("entTime");
        workPrice = getIntent().getStringExtra("workPrice");
        staffId = getIntent().getStringExtra("mStaffId");

        sourceId = getIntent().getStringExtra("sourceId");
        workId = getIntent().getStringExtra("workId");
        workType = getIntent().getStringExtra("workType_key");
        deptId = getIntent().getStringExtra("deptId_key");
        sourceType = getIntent().getStringExtra("SourceType_key");
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destruction keeps a showing dialog from outliving its window.
        if (payQrCodeDialog != null) payQrCodeDialog.dismiss();
        super.onDestroy();
        // Unregistering stops the bus from holding and calling a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initView() {
        setImmerseLayout();
        setBottomBar();
        lly_phone = (LinearLayout) findViewById(R.id.lly_phone);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_cardType = (TextView) findViewById(R.id.tv_cardType);
        tv_idCard = (TextView) findViewById(R.id.tv_idCard);
        mCommonBack = findViewById(R.id.common_back);
        TextView mTitle = (TextView) findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("确认预约");
        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        tv_doctorName = (TextView) findViewById(R.id.tv_doctorName);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_deptName = (TextView) findViewById(R.id.tv_deptName);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_surePay = (TextView) findViewById(R.id.tv_surePay);

        lly_add = (LinearLayout) findViewById(R.id.lly_add);
        rel_selectCard = (RelativeLayout) findViewById(R.id.rel_selectCard);

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // The patient card arrives as a JSON string, not a Parcelable.
        String patientCardInfo = getIntent().getStringExtra("patientCardInfo_key");
        cardListBean = FastJsonUtil.getObject(patientCardInfo, VisitCardModel.CardListBean.class);
        if (cardListBean != null) {
            tv_name.setText(StringUtils.processNullStr(cardListBean.getPatientName()));
            tv_idCard.setText(StringUtils.processNullStr(cardListBean.getIdCard()));
            // The card-type label is hidden rather than left blank when the helper reports the
            // name as empty.
            if (StringUtils.isEmptyWithNullStr(cardListBean.getIcCardTypeName())) {
                tv_cardType.setVisibility(View.GONE);
            } else {
                tv_cardType.setText(StringUtils.processNullStr(cardListBean.getIcCardTypeName()));
            }
        }

        // A non-empty workId selects the lookup by work id; otherwise the doctor is looked up by
        // deptId and staffId. Both callbacks handle the result the same way.
        if (!StringUtils.isEmptyWithNullStr(workId)) {
            ConsultCtrl.getIntro(workId, new BaseApiCallback() {
                @Override
                protected void onAPISuccess(String data, String msg, String code) {
                    DoctorDetailOutModel doctorDetailOutModel = FastJsonUtil.getObject(data, DoctorDetailOutModel.class);
                    // An unparsable response is ignored, leaving the doctor fields at their layout
                    // defaults.
                    if (doctorDetailOutModel != null) setDataToView(doctorDetailOutModel);
                }

                @Override
                protected void onAPIFailure(String data, String msg, String code) {
                    // On failure only a toast appears; the doctor, title and department views are
                    // not filled.
                    ToastUtil.showMessage(msg);
                }
            });
        } else {
            ConsultCtrl.getIntroForZhiNengDaoZhen(deptId, staffId, new BaseApiCallback() {
                @Override
                protected void onAPISuccess(String data, String msg, String code) {
                    DoctorDetailOutModel doctorDetailOutModel = FastJsonUtil.getObject(data, DoctorDetailOutModel.class);
                    if (doctorDetailOutModel != null) setDataToView(doctorDetailOutModel);
                }

                @Override
                protected void onAPIFailure(String data, String msg, String code) {
                    ToastUtil.showMessage(msg);
                }
            });
        }
        // The price is shown as given plus the yuan suffix, so a missing price shows whatever
        // processNullStr returns for null.
        tv_money.setText(StringUtils.processNullStr(workPrice) + "元");
        // If either time is missing, tv_time keeps its layout text. For example, a start time
        // "yyyy-MM-dd 08:30:00" with workType "1" and an end time "yyyy-MM-dd 09:00:00" gives
        // "yyyy-MM-dd  上午  08:30 - 09:00".
        if (!StringUtils.isEmptyWithNullStr(startTime) && !StringUtils.isEmptyWithNullStr(entTime)) {
            if (startTime.length() > 10) {
                tv_time.setText(startTime.substring(0, 10) + ("1".equals(workType) ? "  上午  " : "  下午  "));
                // A start time of exactly 16 characters, such as "yyyy-MM-dd HH:mm", has no
                // seconds, so the just-written date is cleared again.
                if (startTime.length() > 16) {
                    String source = startTime.substring(11, 16);
                    String endSource = "";
                    // A short end time leaves endSource empty, producing text such as "…08:30 - ".
                    if (entTime.length() > 16) {
                        endSource = entTime.substring(11, 16);
                    }
                    tv_time.setText(tv_time.getText().toString() + source + " - " + endSource);
                } else {
                    tv_time.setText("");
                }
            } else {
                tv_time.setText("");
            }
        }
    }

    /**
     * Fills the doctor card from the lookup response; the staff block and the department list are
     * handled independently, so either may be absent.
     */
    private void setDataToView(DoctorDetailOutModel doctorDetailOutModel) {
        StaffModel staffModel = doctorDetailOutModel.getStaff();
        if (staffModel != null) {
            tv_doctorName.setText(StringUtils.processNullStr(staffModel.getStaffName()));
            tv_title.setText(StringUtils.isEmptyWithNullStr(staffModel.getTitleName()) ? "" : staffModel.getTitleName());
            tv_title.setVisibility(View.VISIBLE);
            // The photo is cropped to a circle, uses the default doctor image on error, and is
            // cached on disk in all forms.
            RequestOptions options = new RequestOptions().centerCrop().error(R.drawable.defaultdoctor)
                    .skipMemoryCache(false).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideCircleTransform(this));
            // The photo path goes through NetUtils.Judgeurl with the configured host before Glide
            // loads it.
            Glide.with(this).load(NetUtils.Judgeurl(staffModel.getPhoto(), SConstant.Internet_HOST)).apply(options).into(iv_photo);
        }
        // The department list is a JSON value parsed here; only the first entry is used.
        List<DoctorDetailInnerModel> deptServeList = FastJsonUtil.getListObjects(doctorDetailOutModel.getDeptList(), DoctorDetailInnerModel.class);
        if (deptServeList != null && deptServeList.size() > 0) {
            tv_deptName.setText(StringUtils.processNullStr(deptServeList.get(0).getDeptName()));
            // Only when the parent org code equals orgCodeByHDFS does sourceType override the
            // staff data: values "14", "15" and "13" set a fixed title, "20" hides the title, and
            // each puts the department name in the doctor-name view. Any other value leaves the
            // staff values.
            if (SConstant.orgCodeByHDFS.equals(SConstant.parentOrgCode)) {
                DoctorDetailInnerModel deptServeModel = deptServeList.get(0);
                if (deptServeModel != null && !StringUtils.isEmptyWithNullStr(sourceType)) {
                    tv_title.setVisibility(View.VISIBLE);
                    if ("14".equals(sourceType)) {
                        tv_title.setText(" 全科门诊");
                        tv_doctorName.setText(deptServeModel.getDeptName());
                    } else if ("15".equals(sourceType)) {
                        tv_title.setText(" 假日门诊");
                        tv_doctorName.setText(deptServeModel.getDeptName());
                    } else if ("13".equals(sourceType)) {
                        tv_title.setText(" 普通号");
                        tv_doctorName.setText(deptServeModel.getDeptName());
                    } else if ("20".equals(sourceType)) {
                        tv_title.setVisibility(View.GONE);
                        tv_doctorName.setText(deptServeModel.getDeptName());
                    }
                }
            }
        }
    }

    @Override
    protected void initListener() {
        // All four targets share this activity's onClick, which dispatches on view id.
        mCommonBack.setOnClickListener(this);
        tv_surePay.setOnClickListener(this);
        rel_selectCard.setOnClickListener(this);
        lly_add.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_back) {
            onBackPressed();
        } else if (id == R.id.tv_surePay) {
            // For the SZY org a zero price blocks booking, but only in the exact forms "0", "0.0"
            // and "0.00"; any other spelling proceeds.
            if (SConstant.orgCodeBySZY.equals(SConstant.parentOrgCode) && ("0.00".equals(workPrice) || "0".equals(workPrice) || "0.0".equals(workPrice))) {
                ToastUtil.showMessage("不能预约该号源");
            } else {
                if (cardListBean != null) {
                    showProgressDialog();
                    // The patient id falls back to the card's own id when patientId is empty. The
                    // id card and name are read back from the TextViews, so they carry
                    // processNullStr output.
                    ConsultCtrl.confirmForConv(workId, sourceId, cardListBean.getCardId(),
                            StringUtils.isEmptyWithNullStr(cardListBean.getPatientId()) ? cardListBean.getId() : cardListBean.getPatientId(),
                            cardListBean.getPhone(), tv_idCard.getText().toString(), tv_name.getText().toString(), new BaseApiCallback() {
                                @Override
                                protected void onAPISuccess(String data, String msg, String code) {
                                        // On success only the HDFS org navigates; for other orgs
                                        // the screen stays and only the progress dialog closes.
                                        dismissProgressDialog();
                                        LogUtil.e("confirmForConv成功");
                                        if (SConstant.orgCodeByHDFS.equals(SConstant.parentOrgCode)) {
                                            startActivity(new Intent(SureAppointActivity.this, AppointSuccessActivity.class));
                                        }
                                }

                                @Override
                                protected void onAPIFailure(String data, String msg, String code) {
                                    LogUtil.e("预约失败code：" + code + "---" + data);
                                    // Code "1150" goes to the success screen for HDFS. Otherwise
                                    // the data is parsed as a waiting-payment order and its id and
                                    // creation time drive the QR dialog.
                                    if ("1150".equals(code)) {
                                        if (SConstant.orgCodeByHDFS.equals(SConstant.parentOrgCode)) {
                                            startActivity(new Intent(SureAppointActivity.this, AppointSuccessActivity.class));
                                        } else {
                                            //生成待支付订单
                                            AppointWaitPayModel appointWaitPayModel=FastJsonUtil.getObject(data,AppointWaitPayModel.class);
                                            if(appointWaitPayModel!=null){
                                                showQrCode(appointWaitPayModel.getReservationId(),appointWaitPayModel.getCreateTime());
                                            }
                                        }
                                    } else if ("1160".equals(code)) {
                                        ToastUtil.showMessage("您已经预约过了");
                                    } else {
                                        ToastUtil.showMessage(msg);
                                    }
                                    // Runs after every failure branch, including the one that
                                    // starts another activity.
                                    dismissProgressDialog();
                                }
                            });
                } else {
                    ToastUtil.showMessage("操作失败：参数错误");
                }
            }
        }
    }


    /*挂号（预约）生成二维码*/
    private void showQrCode(String reservationId, String createTime) {
        // Without a creation time no dialog is shown at all.
        if (!StringUtils.isEmptyWithNullStr(createTime)) {
            // Remaining payment window: five minutes minus the time elapsed since creation. If
            // created 90 s ago, 300000 − 90000 = 210000 ms. It is passed unchanged even when more
            // than five minutes have elapsed.
            long time = (5 * 60 * 1000) - DateUtils.getDiffMillSeconds(createTime, DateUtils.DEFAULT_DATE_FORMAT);
            payQrCodeDialog = new PayQrCodeDialog(SureAppointActivity.this, "", reservationId, time, 0);
            payQrCodeDialog.show();
            // Back can close the dialog, but a touch outside it cannot.
            payQrCodeDialog.setCancelable(true);
            payQrCodeDialog.setCanceledOnTouchOutside(false);
            payQrCodeDialog.setClicklistener(new PayQrCodeDialog.ClickListenerInterface() {
                @Override
                public void doClose() {
                    // Closing only hides the dialog; the reservation stays unpaid.
                    payQrCodeDialog.dismiss();
                }

                @Override
                public void doReplacePay() {
                    // Opens the web payment page for this reservation; the QR dialog stays open
                    // underneath.
                    String url = IntentUtil.web_pay(SType.RESERVATION_PAYMENT_ORDER, reservationId);
                    IntentUtil.WebActivity(SureAppointActivity.this, url, true);


                }
            });
        }
    }

    //支付结果
    @Subscribe(sticky = true)
    public void onEventMainThread(RefreshAppointPayResultEvent event) {
        // The toast runs before the null check. Because the event is sticky it is removed after
        // handling, so a later registration does not receive it again.
        LogUtil.e("---- RefreshAppointPayResultEvent--支付结果");
        ToastUtil.showMessage("支付成功");
        if (event != null) {
            if (payQrCodeDialog != null) payQrCodeDialog.dismiss();
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(PayResultEvent event) {
        //EventBus后的处理逻辑
        if (event != null) {
            // Only reservation payments are acted on. Success finishes the two earlier booking
            // screens held by Singleton and then this one; failure shows the message. The sticky
            // event is removed whatever its source.
            if (SType.RESERVATION_PAYMENT_ORDER.equals(event.paySource)) {
                if (event.payResult) {
                    Singleton.getInstance().finishActivity(WorkdayDoctorListActivity.class);
                    Singleton.getInstance().finishActivity(DoctorDetailAppointmentActivity.class);
                    this.finish();
                } else {
                    ToastUtil.showMessage("支付失败："+event.msg);
                }
            }
            EventBus.getDefault().removeStickyEvent(event);
        }
    }
}

/*
 * Lets a doctor fill in authentication details: it shows the stored ID-card number, a certificate
 * type, two certificate numbers and four certificate images. Tapping a number row opens
 * InputActivity with the row's current text, and the edited text comes back as an event-bus
 * InputEvent tagged with that row's id. Tapping an image asks for the camera permission and opens
 * a single-image picker under request code 1 to 4. onActivityResult uses that code to choose which
 * ImageView to fill, and it hands the chosen file to the presenter's upload. init must run before
 * events arrive, because it registers the event bus and attaches the presenter.
 */
package com.ak.zanjiadoctor.view.user.authenticationinformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.widget.multiImageselector.ImageResultAdapter;
import com.ak.commonlibrary.widget.multiImageselector.MultiImageSelector;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.utils.StrUtil;
import com.ak.zanjiahealth.view.user.input.InputActivity;
import com.bumptech.glide.Glide;
import com.github.lazylibrary.util.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class AuthenticationInformationActivity extends BaseAppCompatActivity implements AuthenticationInformationContract.View {
    @BindView(R.id.tv_idcardnumber)
    TextView tvIdcardnumber;

    /**
     * Shown from the certificate-type row click, which only needs showPopupWindow.
     */
    @Inject
    AuthenticationPop pop;
    /**
     * Attached to this view in init, and given each picked image file through upload.
     */
    @Inject
    AuthenticationInformationPresenter presenter;
    @BindView(R.id.tv_certificate_type)
    TextView tvCertificateType;
    @BindView(R.id.rl_certificate_type)
    AutoRelativeLayout rlCertificateType;
    @BindView(R.id.tv_practice_number)
    TextView tvPracticeNumber;
    @BindView(R.id.rl_practice_number)
    AutoRelativeLayout rlPracticeNumber;
    @BindView(R.id.iv_practice_certificate_photo)
    ImageView ivPracticeCertificatePhoto;
    @BindView(R.id.iv_practice_certificate_information)
    ImageView ivPracticeCertificateInformation;
    @BindView(R.id.rl_practice_certificate)
    AutoRelativeLayout rlPracticeCertificate;
    @BindView(R.id.tv_positional_number)
    TextView tvPositionalNumber;
    @BindView(R.id.rl_positional_number)
    AutoRelativeLayout rlPositionalNumber;
    @BindView(R.id.iv_positional_certificate_photo)
    ImageView ivPositionalCertificatePhoto;
    @BindView(R.id.iv_positional_certificate_information)
    ImageView ivPositionalCertificateInformation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_information);
        // Binding has to follow setContentView, because the lookups search the window's content;
        // it also has to come before initCreate, since initView reads tvIdcardnumber.
        ButterKnife.bind(this);
        initCreate();
    }

    @Override
    protected void init() {
        // Registers this activity so that changeInfo and Selected receive InputEvent and Selected
        // events on the main thread.
        eventBusRegister();
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        // The ID-card number comes from the stored doctor profile and is read once; no handler
        // here changes it.
        tvIdcardnumber.setText(UserDoctorBean.getUserDoctorBean(this).getIdCardNo());

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Starts the screen with no extras, so all of its state comes from the stored profile and
     * later events.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, AuthenticationInformationActivity.class);
        context.startActivity(intent);
    }

    /**
     * Receives the number entered in InputActivity and shows it in the matching row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeInfo(@NonNull Event.InputEvent<Object> object) {
        Map<String, Object> map = new HashMap<>();
        // The event type is the row id that onViewClicked gave to InputActivity, so the returned
        // text reaches the matching TextView; any other id is ignored.
        switch (object.getEventType()) {
            case R.id.rl_positional_number:
                // The text is applied only when StrUtil.isFastClick() returns true, the same check
                // that guards the row clicks.
                if (StrUtil.isFastClick()) {
                    map.put("introduce", object.getMsg());
                    Toast.makeText(this, "更改编号", Toast.LENGTH_SHORT).show();
                    tvPositionalNumber.setText(object.getMsg());
                }
                break;
            case R.id.rl_practice_number:
                if (StrUtil.isFastClick()) {
                    map.put("introduce", object.getMsg());
                    Toast.makeText(this, "更改编号", Toast.LENGTH_SHORT).show();
                    tvPracticeNumber.setText(object.getMsg());
                }
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Selected(@NonNull Event.Selected mes) {
        // Replaces the certificate type shown with the message of any Selected event.
        tvCertificateType.setText(mes.getMsg());
    }

    @OnClick({R.id.iv_positional_certificate_information, R.id.iv_positional_certificate_photo,
            R.id.iv_practice_certificate_information, R.id.iv_practice_certificate_photo,
            R.id.rl_certificate_type, R.id.rl_positional_number, R.id.rl_practice_number})
    public void onViewClicked(View view) {
        // The request codes are 1 for the practice photo, 2 for the practice information image, 3
        // for the title photo and 4 for the title information image; onActivityResult relies on
        // exactly these numbers.
        switch (view.getId()) {
            case R.id.iv_positional_certificate_information:
                changePhoto(R.id.iv_positional_certificate_information, 4);

                break;
            case R.id.iv_positional_certificate_photo:
                changePhoto(R.id.iv_positional_certificate_photo, 3);

                break;
            case R.id.iv_practice_certificate_information:
                changePhoto(R.id.iv_practice_certificate_information, 2);

                break;
            case R.id.iv_practice_certificate_photo:
                changePhoto(R.id.iv_practice_certificate_photo, 1);
                break;
            case R.id.rl_certificate_type:
                if (StrUtil.isFastClick()) {
                    // Uses the same StrUtil.isFastClick() check as the number rows before opening
                    // the type popup.
                    pop.showPopupWindow();
                }
                break;
            case R.id.rl_positional_number:
                if (StrUtil.isFastClick()) {

                    // Passes the row's current text as the starting value and the row id as the
                    // event type, so changeInfo can route the reply back to tvPositionalNumber.
                    InputActivity.toActivity(this, "职称证书编号", tvPositionalNumber.getText().toString(), R.id.rl_positional_number);
                }
                break;
            case R.id.rl_practice_number:
                if (StrUtil.isFastClick()) {
                    // Same round trip as the title row; the reply lands in tvPracticeNumber.
                    InputActivity.toActivity(this, "执业证编号", tvPracticeNumber.getText().toString(), R.id.rl_practice_number);
                }
                break;
        }
    }


    /**
     * Subscribes to clicks on viewID with a 500 ms throttleFirst, starting with the tap that called
     * it. Each click asks for the camera permission, and only once it is granted opens a
     * single-image picker with the camera and no crop. The result returns under requestCode.
     */
    public void changePhoto(int viewID, int requestCode) {
        RxView.clicks(findViewById(viewID)).startWith((Void) null).throttleFirst(500,
                TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                RxPermissionsUtil.requestCamera(AuthenticationInformationActivity.this, new RxPermissionsUtil.CameraObserver(AuthenticationInformationActivity.this) {
                    @Override
                    public void granted() {
                        MultiImageSelector.create()
                                .showCamera(true)
                                .single()
                                .crop(false)
                                .start(AuthenticationInformationActivity.this, requestCode);

                    }
                });
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code picks the target ImageView. For example, code 3 with RESULT_CODE
        // uploads the file and shows it in ivPositionalCertificatePhoto. A result with any other
        // resultCode, such as a cancel, changes nothing.
        if (requestCode == 1 && resultCode == MultiImageSelector.RESULT_CODE) {
            // Converts the result intent to a list of paths; the picker was opened with single(),
            // so only the first entry is read.
            ArrayList<String> mSelectPath = ImageResultAdapter.map(data, resultCode);
            File file = new File(mSelectPath.get(0));
            // An empty first path skips both the upload and the preview.
            if (!StringUtils.isEmpty(mSelectPath.get(0))) {
                presenter.upload(file);
                // The preview loads from the local file right away and does not wait for the
                // upload started on the line before.
                Glide.with(this).load(file).into(ivPracticeCertificatePhoto);
            }
        }
        if (requestCode == 2 && resultCode == MultiImageSelector.RESULT_CODE) {
            ArrayList<String> mSelectPath = ImageResultAdapter.map(data, resultCode);
            File file = new File(mSelectPath.get(0));
            if (!StringUtils.isEmpty(mSelectPath.get(0))) {
                presenter.upload(file);
                Glide.with(this).load(file).into(ivPracticeCertificateInformation);

            }
        }
        if (requestCode == 3 && resultCode == MultiImageSelector.RESULT_CODE) {
            ArrayList<String> mSelectPath = ImageResultAdapter.map(data, resultCode);
            File file = new File(mSelectPath.get(0));
            if (!StringUtils.isEmpty(mSelectPath.get(0))) {
                presenter.upload(file);
                Glide.with(this).load(file).into(ivPositionalCertificatePhoto);
            }
        }
        if (requestCode == 4 && resultCode == MultiImageSelector.RESULT_CODE) {
            ArrayList<String> mSelectPath = ImageResultAdapter.map(data, resultCode);
            File file = new File(mSelectPath.get(0));
            if (!StringUtils.isEmpty(mSelectPath.get(0))) {
                presenter.upload(file);
                Glide.with(this).load(file).into(ivPositionalCertificateInformation);

            }
        }
    }
}

/*
 * Screen that captures a hand-drawn signature, saves it to a file and uploads it, then posts the
 * uploaded URL on the EventBus and closes. On start it requests storage read and write permission.
 * The signature view is looked up only after a granted result, so viewSignature stays null when
 * permission is refused. The save button writes the drawing to the file from FileUtil.getSaveFile
 * and shows a progress dialog while a COS upload task sends that file. On success it posts
 * Event.ImUrl with the access URL and finishes. The reset button clears the drawing.
 */
package com.ak.zanjiahealth.view.main.autograph;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.thirdparty.cos.QServiceCfg;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.utils.FileUtil;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 类描述: 签名
 *
 */
public class AutographActivity extends CommonAppCompatActivity{
    //签名的核心类
    GestureSignatureView viewSignature=null;
    /**
     * Holds the latest permission result and stays false until the request emits; it gates both
     * the view lookup in onCompleted and the save button.
     */
    boolean hasquanxian=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autograph);
        ButterKnife.bind(this);
        initCreate();

    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        // Both permissions go in one request, so onNext receives a single Boolean for the pair
        // rather than one per permission.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                //申请完成之后再加载视图
                if(hasquanxian){
                    // Runs only when the permissions were granted; otherwise viewSignature stays
                    // null and both buttons return early.
                    viewSignature = (GestureSignatureView) findViewById(R.id.view_signature);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Stored before onCompleted runs, which is why onCompleted can read it to decide
                // whether to bind the view.
                hasquanxian=aBoolean;
                if(!aBoolean){
                    ToastCenterUtils.toastCentershow(AutographActivity.this,"获取权限失败，签名功能受限");
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btn_reset_signature, R.id.btn_save_signature})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset_signature:
                // Null when permission was refused or not yet answered, so there is nothing to
                // clear.
                if(viewSignature==null){
                    return;
                }
                viewSignature.clear();
                break;
            case R.id.btn_save_signature:
                // The permission check comes first so a refused permission gets a toast, while a
                // missing view alone returns silently.
                if(!hasquanxian){
                    Toast.makeText(this,"获取存储权限失败，签名功能不可用",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(viewSignature==null){
                    return;
                }
                // getTouched false means nothing was drawn, which falls through to the "no
                // signature" toast instead of saving an empty image.
                if(viewSignature.getTouched()){
                    try {
                        if(viewSignature!=null){
                            // An IOException from saving is caught below, where the progress
                            // dialog is dismissed and a retry toast is shown.
                            viewSignature.save(FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                            // The upload reads back the same FileUtil location the drawing was
                            // just written to.
                            String filePath=FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                            showProgressDialog();
                            File file=new File(filePath);
                            COSXMLUploadTask cosxmlUploadTask=QServiceCfg.instance(AutographActivity.this).sendfilenew(file, 4,"1");
                            // The dialog stays visible until one of these callbacks dismisses it.
                            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                                @Override
                                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                                    dismissProgressDialog();
                                    String accessUrl = result.accessUrl;
                                    // The URL reaches whichever screen listens for Event.ImUrl,
                                    // and then this screen finishes.
                                    EventBus.getDefault().post(new Event.ImUrl(accessUrl));
                                    finish();


                                }

                                @Override
                                public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                                    dismissProgressDialog();
                                    // The toast goes through runOnUiThread so it is shown on the
                                    // main thread whatever thread delivers onFail.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastCenterUtils.toastCentershow(AutographActivity.this,"图片上传失败，请检查网络环境!");

                                        }
                                    });
                                }
                            });
                        }
                    } catch (IOException e) {
                        dismissProgressDialog();
                        e.printStackTrace();
                        Toast.makeText(this,"签名保存失败，请重试",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(this,"您没有签名~",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the screen without extras; the result returns only through the EventBus post, not an
     * activity result.
     */
    public static void toActivity(Activity activity){
        Intent intent = new Intent(activity, AutographActivity.class);
        activity.startActivity(intent);
    }
}

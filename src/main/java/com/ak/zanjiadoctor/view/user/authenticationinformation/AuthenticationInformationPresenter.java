/*
 * upload sends one file with the logged-in user's token and uid as headers and registers the
 * request's subscription with the presenter. The outcome is reported only as a centred toast.
 * Nothing is passed to the view, and the returned uri is not kept, so the activity gets no result
 * back from this presenter.
 */
package com.ak.zanjiadoctor.view.user.authenticationinformation;

import android.content.Context;

import com.ak.commonlibrary.view.base.CommonPresenter;
import com.ak.zanjiahealth.di.ActivityScoped;
import com.ak.zanjiahealth.http.HttpUploadFile;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * Uploads the certificate pictures picked on AuthenticationInformationActivity to the file
 * service and tells the doctor how it went.
 */
@ActivityScoped
public class AuthenticationInformationPresenter extends CommonPresenter<AuthenticationInformationContract.View>
        implements AuthenticationInformationContract.Presenter {

    @Inject
    public AuthenticationInformationPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void upload(File file) {
        Map<String, String> headmap = new HashMap<>();
        // Token and uid are read from the saved login at each upload, so each file goes out under
        // the current login.
        headmap.put("token", UserLoginBean.getUserLoginBean(mContext).getToken());
        headmap.put("uid", UserLoginBean.getUserLoginBean(mContext).getUid());
        addSubscription(HttpUploadFile.getInstance().uploadFile(new Subscriber<JsonObject>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Any request error gives this one toast, whatever its cause.
                ToastCenterUtils.toastCentershow(mContext, "图片上传失败(请求错误)");
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                // Success means the response is present and has a "uri" key; a response without
                // that key counts as a failed upload even though the request itself succeeded.
                if (jsonObject != null && jsonObject.has("uri")) {
                    ToastCenterUtils.toastCentershow(mContext, "上传成功");
                } else {
                    ToastCenterUtils.toastCentershow(mContext, "图片上传失败");
                }
            }
        }, file, headmap));
    }
}

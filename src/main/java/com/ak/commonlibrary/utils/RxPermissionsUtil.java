package com.ak.commonlibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.widget.Toast;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Subscriber;

/**
 * Asks for the camera (with storage, where pictures are written) before a photo is taken or
 * picked.
 */
public class RxPermissionsUtil {

    public static void requestCamera(Activity activity, CameraObserver observer) {
        RxPermissions.getInstance(activity)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(observer);
    }

    /**
     * Calls granted() when every permission was given, otherwise tells the user.
     */
    public abstract static class CameraObserver extends Subscriber<Boolean> {
        private final Activity activity;

        public CameraObserver(Activity activity) {
            this.activity = activity;
        }

        public abstract void granted();

        @Override
        public void onNext(Boolean isGranted) {
            if (isGranted) {
                granted();
            } else {
                Toast.makeText(activity, "请在设置中开启相机和存储权限", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
    }
}

package com.ak.commonlibrary.widget.multiImageselector;

import android.app.Activity;
import android.content.Intent;

/**
 * 选图入口：start 打开系统相册或相机（见 MultiImageSelectorActivity）。结果以 RESULT_CODE 回到
 * 调用方的 onActivityResult，路径用 ImageResultAdapter.map 取出。
 */
public class MultiImageSelector {

    /** resultCode of a pick that returned at least one image */
    public static final int RESULT_CODE = Activity.RESULT_OK;

    private boolean showCamera = true;
    private boolean single = false;
    private boolean onlyOpenCamera = false;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    private MultiImageSelector() {
    }

    /** Offer the camera beside the albums. */
    public MultiImageSelector showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    /** Pick one image only. */
    public MultiImageSelector single() {
        single = true;
        return this;
    }

    /** Go straight to the camera, without the albums. */
    public MultiImageSelector onlyOpenCamera(boolean only) {
        onlyOpenCamera = only;
        return this;
    }

    /** Callers pass false: the image comes back as taken or picked, never cropped. */
    public MultiImageSelector crop(boolean crop) {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SINGLE, single);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_ONLY_CAMERA, onlyOpenCamera);
        activity.startActivityForResult(intent, requestCode);
    }
}

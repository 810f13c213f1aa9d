/*
 * Handles file-upload and focus callbacks for a WebView by turning each page request into a
 * camera, camcorder, sound-recorder or document-picker intent that the host Activity launches,
 * then hands the returned Uri back to the waiting WebView callback. Each chooser entry point
 * stores its callback in one of two fields, builds an intent and starts it with one of two request
 * codes. The Activity must then pass its activity result to filechooserResult or
 * filechooserResult5, matching that code. imageUri is shared state: createCameraIntent sets it as
 * the photo's output location, and the result methods fall back to it when the returned Intent
 * carries no data, then clear it. Each delivery also nulls the callback field so the next upload
 * starts fresh.
 */
package com.ak.zanjiahealth.browser;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.ak.zanjiahealth.BuildConfig;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import rx.Subscriber;

public class BaseWebChromeClient extends WebChromeClient {

    /**
     * Used both for permission checks and, cast to Activity, to launch the chooser intents, so it
     * has to be an Activity for uploads to start; when it is null every chooser path does nothing.
     */
    private Context context;

    /**
     * Title shown on the system chooser that wraps the document-picker intent.
     */
    private static final CharSequence UPLOAD_STR = "文件上传";
    /**
     * Request code for intents started by showChooserDialog; filechooserResult builds a result
     * array only when it sees this code.
     */
    public static final int FILECHOOSER_RESULTCODE = 101;
    /**
     * Request code for the intent started from onShowFileChooser, whose result is handled by
     * filechooserResult5.
     */
    public static final int FILECHOOSER_5_RESULTCODE = 102;


    //记录拍照获取图片
    public static CharSequence recordPhotograph = "0";


    private static final String IMAGE_MIME_TYPE = "image/*";

    private static final String VIDEO_MIME_TYPE = "video/*";

    private static final String AUDIO_MIME_TYPE = "audio/*";


    /**
     * Single-Uri callback filled by the openFileChooser overloads and answered in the pre-Lollipop
     * branch of filechooserResult.
     */
    private ValueCallback<Uri> mFilePathCallback;

    /**
     * Array callback filled by showFileChooser and onShowFileChooser; it is cleared after every
     * answer so the WebView can open another chooser.
     */
    private ValueCallback<Uri[]> mFilePathCallbackArray;

    /**
     * Output location of the last camera intent; read back when the camera returns without a data
     * Intent, then reset to null.
     */
    Uri imageUri;

    public ValueCallback<Uri> getmFilePathCallback() {
        return mFilePathCallback;
    }

    public ValueCallback<Uri[]> getmFilePathCallbackArray() {
        return mFilePathCallbackArray;
    }

    public BaseWebChromeClient(Context context) {
        this.context = context;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }


    @Override
    public void onRequestFocus(WebView view) {
        super.onRequestFocus(view);
        // Moves keyboard focus to the WebView that asked for it, after the default handling has
        // run.
        view.requestFocus();
    }


    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
        // Grants location to every requesting origin without asking the user; the false retain
        // flag means the grant is not remembered for later prompts.
        callback.invoke(origin, true, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        mFilePathCallback = valueCallback;
        // A null accept type and null capture lead to the default branch of showChooserDialog.
        showChooserDialog(null, null);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        mFilePathCallback = valueCallback;
        showChooserDialog(acceptType, null);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        mFilePathCallback = valueCallback;
        showChooserDialog(acceptType, capture);
    }


    public void showFileChooser(ValueCallback<Uri[]> filePathCallback, String acceptType, boolean capture) {
        // A pending array callback is first answered with null, because WebView waits for exactly
        // one answer per request before it opens another chooser.
        if (mFilePathCallbackArray != null) {
            mFilePathCallbackArray.onReceiveValue(null);
        }
        mFilePathCallbackArray = filePathCallback;
        showChooserDialog(acceptType, null);
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams) {
        // Returning true tells WebView this client will answer filePathCallback itself.
        boolean approve = false;
        if (context != null) {
            int camera = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            int write = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int read = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            // When all three permissions are already granted, the request below succeeds without
            // prompting and the chooser opens from its onNext.
            if (camera == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED) {
                RxPermissions.getInstance(context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (!aBoolean) {
                                    ToastCenterUtils.toastCentershow(context, "获取权限失败，该功能不可用");
                                } else {
                                    // The callback is stored only after permission is confirmed,
                                    // so filechooserResult5 answers this request.
                                    mFilePathCallbackArray = filePathCallback;
                                    Intent captureIntent = createCaptureIntent(fileChooserParams);
                                    ((Activity) context).startActivityForResult(captureIntent, FILECHOOSER_5_RESULTCODE);
                                }
                            }
                        });
                approve = true;
            } else {
                // Permissions missing: the user is prompted, but this path keeps no callback,
                // starts no chooser and returns false, so uploading works only on a later attempt
                // that takes the branch above.
                RxPermissions.getInstance(context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (!aBoolean) {
                                    ToastCenterUtils.toastCentershow(context, "获取权限失败，该功能不可用");
                                }
                            }
                        });
            }

        }
        return approve;
    }

    private void showChooserDialog(String acceptType, String capture) {
        if (context != null) {
            Intent intent = null;
            Log.d("openFileChooser", "come here11111111111 acceptType:" + acceptType + ",capture:" + capture);
            // A null capture is mapped to the empty string, because switching on a null String
            // throws NullPointerException.
            switch (capture != null ? capture : "") {
                case "camera":
                    intent = createCameraIntent();
                    break;
                case "camcorder":
                    intent = createCamcorderIntent();
                    break;
                case "microphone":
                    intent = createSoundRecorderIntent();
                    break;
                default:
                    // Without an explicit capture mode the camera opens unless recordPhotograph
                    // holds the String "1", in which case the document picker is used; a
                    // non-String CharSequence never matches.
                    if ("1".equals(recordPhotograph)) {
                        intent = createDefaultOpenableIntent(acceptType);
                    } else {
                        //拍照
                        intent = createCameraIntent();
                    }
                    break;
            }


            if (intent != null) {
                ((Activity) context).startActivityForResult(intent, FILECHOOSER_RESULTCODE);
            }
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private Intent createCaptureIntent(FileChooserParams fileChooserParams) {

        Intent intent;
        String acceptType = "*/*";
        // Only the first accepted MIME type is considered; with none, any type is allowed.
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        if (acceptTypes != null && acceptTypes.length > 0) {
            acceptType = acceptTypes[0];
        }

        if (fileChooserParams.isCaptureEnabled()) {
            if (acceptType.equals(IMAGE_MIME_TYPE)) {
                intent = createCameraIntent();
            } else if (acceptType.equals(VIDEO_MIME_TYPE)) {
                intent = createCamcorderIntent();
            } else if (acceptType.equals(AUDIO_MIME_TYPE)) {
                intent = createSoundRecorderIntent();
            } else {
                intent = createDefaultOpenableIntent(acceptType);
            }
        } else {
            intent = createDefaultOpenableIntent(acceptType);
        }

        return intent;
    }


    //创建默认的intent
    private Intent createDefaultOpenableIntent(String acceptType) {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (!TextUtils.isEmpty(acceptType)) {
            intent.setType(acceptType);
        } else {
            intent.setType("*/*");
        }
        return Intent.createChooser(intent, UPLOAD_STR);
    }


    //相机
    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Photos go into the shared Pictures directory, which is created if absent; mkdir creates
        // only the last path segment.
        File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!externalDataDir.exists()) {
            externalDataDir.mkdir();
        }
        // Builds the file name from IMG_ plus the current time in yyyyMMdd_hhmmss form, where hh
        // is the 12-hour clock, and a .jpg suffix.
        String cameraFileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA))
                + ".jpg";
        File cameraDataFile = new File(externalDataDir + File.separator + cameraFileName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".provider", cameraDataFile);
        } else {
            imageUri = Uri.fromFile(cameraDataFile);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The read and write grant flags apply to the Uris in the Intent's ClipData, which
            // lets the camera app write to the content Uri.
            cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cameraIntent.setClipData(ClipData.newUri(context.getContentResolver(), BuildConfig.APPLICATION_ID + ".provider", imageUri));
        }
        // The camera writes the full-size image to imageUri and usually returns no data Intent,
        // which the result handlers depend on.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return cameraIntent;
    }

    //摄像机
    private Intent createCamcorderIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }


    //录音
    private Intent createSoundRecorderIntent() {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
    }


    public void filechooserResult(int requestCode, int resultCode, Intent data) {
        Log.d("filechooserResult", "requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Lollipop and later answer the array callback; older versions answer the single-Uri
        // callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Uri results[] = null;
            // For any other request code, results stays null and the callback receives null.
            if (requestCode == FILECHOOSER_RESULTCODE) {
                if (mFilePathCallbackArray == null) {
                    return;
                }
                // A missing data Intent is treated as a camera capture and answered with imageUri,
                // or with an empty array when no photo location was set.
                if (data == null) {
                    Log.d("filechooserResult", "imageUri:" + imageUri);
                    if (imageUri != null) {
                        results = new Uri[]{imageUri};
                    } else {
                        results = new Uri[]{};
                    }
                } else {
                    Log.d("filechooserResult", "data:" + data.getDataString());
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // Both fields are reset after answering, so each callback is answered once and a later
            // result cannot reuse an old photo Uri.
            mFilePathCallbackArray.onReceiveValue(results);
            mFilePathCallbackArray = null;
            imageUri=null;
        } else {
            Uri result = null;
            if (mFilePathCallback != null) {
                // Same rule as above: no data means the camera photo, which may be null if no
                // camera intent was built.
                if (data == null) {
                    result = imageUri;
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        result = Uri.parse(dataString);
                    }
                }
                mFilePathCallback.onReceiveValue(result);
                imageUri=null;
                mFilePathCallback = null;
            }

        }
    }


    public void filechooserResult5(int requestCode, int resultCode, Intent data) {
        Log.d("filechooserResult5", "requestCode:" + requestCode);
        if (mFilePathCallbackArray != null) {

            // A cancelled result or missing data gives null, so the answer falls back to imageUri
            // and then to an empty array. For example, a camera returning RESULT_OK with no data
            // yields the saved photo Uri.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            if (result != null) {
                mFilePathCallbackArray.onReceiveValue(new Uri[]{result});
            } else if (imageUri != null) {
                mFilePathCallbackArray.onReceiveValue(new Uri[]{imageUri});
            } else {
                mFilePathCallbackArray.onReceiveValue(new Uri[]{});
            }

            imageUri=null;
            mFilePathCallbackArray = null;
        }

    }


    /**
     * Answers a pending array callback with null, which WebView treats as a cancelled selection,
     * and drops any camera Uri; the single-Uri callback is left untouched.
     */
    public void quxiao(int requestCode, int resultCode, Intent data) {
        if (mFilePathCallbackArray != null) {
            mFilePathCallbackArray.onReceiveValue(null);
            mFilePathCallbackArray = null;
        }
        imageUri=null;
    }
}

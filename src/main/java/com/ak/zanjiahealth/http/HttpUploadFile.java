/*
 * Uploads local files as multipart form posts through a Retrofit service and exposes each call as
 * an RxJava Observable. A shared instance targets the configured file host, and getInstance2
 * builds a fresh instance for a second fixed base URL. The Subscriber overload runs the request on
 * an IO thread and delivers results on the Android main thread.
 */
package com.ak.zanjiahealth.http;

import com.ak.commonlibrary.rxandroid.HttpResult;
import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.ak.zanjiahealth.config.AppConfig;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @ClassName: HttpUploadFile
 */

public class HttpUploadFile<T> {

    // 后台数据媒体类型
    public static final String MEDIA_TYPE_PARSE = "image/png";
    /**
     * Form-data field name for the file part, used by both uploadFile and getFilePart.
     */
    public static final String KEY_NAME = "zjhealth.uploadimage";
    /**
     * Built when the class initialises, so the file-host service exists before the first
     * getInstance call.
     */
    private static HttpUploadFile ourInstance = new HttpUploadFile<>();
    private FileUploadService fileUploadService;
    public static final String POST_CONTENT_TYPE = "Content-Type: application/json";

    public static HttpUploadFile getInstance() {
        return ourInstance;
    }

    private HttpUploadFile() {
        fileUploadService = RetrofitUtils.getInstance().getRetrofit(AppConfig.SERVICE_HOST_FILE).create(FileUploadService.class);
    }

    public static HttpUploadFile getInstance2(String type){
        // Each call builds a new instance and a new Retrofit service.
        return new HttpUploadFile<>(type);
    }

    // The type argument only selects this constructor; the base URL is fixed.
    private HttpUploadFile(String type) {
        fileUploadService = RetrofitUtils.getInstance().getRetrofit("https://storage.example/image/portrait/dev/").create(FileUploadService.class);
    }

    interface FileUploadService {
        @Multipart
        @POST("/commons/ctrl-http/upload")
        Observable<HttpResult<JsonObject>> upload(@HeaderMap Map<String, String> headerMap,@Part MultipartBody.Part file);
    }


    public Observable<HttpResult<JsonObject>> uploadFile(Map<String,String> map,File file) {
        // 创建 RequestBody，用于封装 构建RequestBody
        RequestBody requestFile =
                RequestBody.create(MediaType.parse(MEDIA_TYPE_PARSE), file);
        // MultipartBody.Part 和后端约定好Key
        MultipartBody.Part body =
                MultipartBody.Part.createFormData(KEY_NAME, file.getName(), requestFile);
        // Returns a cold Observable, so nothing is sent until something subscribes.
        return fileUploadService.upload(map,body);
    }

    public Subscription uploadFile(Subscriber<JsonObject> subscriber, File file,Map<String,String> map) {
        // The arguments come in a different order from the two-argument overload. The returned
        // Subscription lets the caller cancel, and unsubscribeOn runs that teardown on an IO
        // thread.
        return uploadFile(map,file)
                .map(new HttpResultFunc<JsonObject>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static MultipartBody.Part getFilePart(File file) {
        // A null file gives a null part rather than throwing.
        if (file == null) {
            return null;
        }
        // 创建 RequestBody，用于封装 构建RequestBody
        RequestBody requestFile =
                RequestBody.create(MediaType.parse(MEDIA_TYPE_PARSE), file);
        // MultipartBody.Part 和后端约定好Key
        return MultipartBody.Part.createFormData(KEY_NAME, file.getName(), requestFile);
    }

}

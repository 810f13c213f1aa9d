package com.example.mylibrary.http;

import com.ak.commonlibrary.rxandroid.HttpResult;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.AuthorizeBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.AuthorizeBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The collaboration platform's API as AuthorizeSingleBean calls it.
 */
public interface ApiServer {

    /** Authorizes the doctor on the platform; data carries the platform token. */
    @POST("/user/auth/authorize")
    @Headers("Content-Type: application/json")
    Call<HttpResult<AuthorizeBean>> authorize(@HeaderMap Map<String, Object> headers, @Body AuthorizeBody authorizeBody);
}

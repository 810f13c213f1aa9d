package com.example.myim.http;

import com.ak.commonlibrary.rxandroid.HttpResult;
import com.example.myim.bean.DialogueListBean;
import com.example.myim.bean.MessageListBean;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The IM service calls that IServiceAPI does not declare, or declares with a result bean that drops
 * what the local store keeps (the record list answers NewChatbean, without dialogue and offset).
 */
public interface ImApi {
    /** The IM client token at the path the app passes to ImSingleBean.init. */
    @Headers("Content-Type: application/json")
    @POST
    Observable<HttpResult<JsonElement>> clientToken(@Url String path, @HeaderMap Map<String, Object> headers, @Body Map<String, Object> body);

    /** {appCode, prodCode, userId, name, icon}: the user's IM profile. */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/userInfo-ms/im/saveUser")
    Observable<HttpResult<JsonElement>> saveUser(@HeaderMap Map<String, Object> headers, @Body Map<String, Object> body);

    /** {appCode, prodCode, userId, name, icon}: the user's IM device (GetDeviceBean). */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/userInfo-ms/im/getDevice")
    Observable<HttpResult<JsonElement>> getDevice(@HeaderMap Map<String, Object> headers, @Body Map<String, Object> body);

    /** {userId, dialogueId (optional)}: the user's dialogues with the user's unread counts. */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/userInfo-ms/im/getDialogueList")
    Observable<HttpResult<List<DialogueListBean>>> getDialogueList(@HeaderMap Map<String, Object> headers, @Body Map<String, Object> body);

    /**
     * The path of IServiceAPI.getListBydialogule, answered as MessageListBean: {userId, dialogueId
     * (blank: all the user's dialogues), timestamp (an offset), grtFlag (true: after it, false:
     * before it), row}.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/userInfo-ms/im/getRecordList")
    Observable<HttpResult<List<MessageListBean>>> getRecordList(@HeaderMap Map<String, Object> headers, @Body Map<String, Object> body);

    /** SaveBody: one crash or network-error record. */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/other-ms/appCrashRec/save")
    Observable<HttpResult<JsonElement>> appCrashRec(@HeaderMap Map<String, Object> headers, @Body Object body);
}

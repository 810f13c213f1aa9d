/*
 * Wraps a partner platform's login and H5 pages in one process-wide singleton. init stores the
 * doctor and environment, picks the API and H5 base addresses from the build type, and sends an
 * asynchronous authorize call. Its result sets the token, orgCode and authorizeState, and is
 * reported to the LoginInterface listener. Each request of that call passes through
 * UrlInterceptor_SDK, which calls addParam to add timestamp, nonce, key and signature headers and
 * to replace the body with encrypted JSON text; JieMiInterceptor then decrypts the response body
 * with keys read from the response headers. The cooperate, goDetail and goScheduling methods only
 * pick an H5 path and a parameter map and hand them to UrlH5Config.toBrowser.
 */
package com.example.mylibrary;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.example.mylibrary.browser.UrlH5Config;
import com.example.mylibrary.http.ApiServer;
import com.ak.commonlibrary.rxandroid.HttpResult;
import com.ak.zanjiahealth.http.HMACSHA256;
import com.ak.zanjiahealth.http.MD5Utils;
import com.ak.zanjiahealth.http.QBCAesUtils;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.AuthorizeBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.AuthorizeBody;
import com.example.mylibrary.http.InterceptorUtil;
import com.example.mylibrary.http.mBeanDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.cos.xml.utils.StringUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Eagerly built singleton. The private constructor leaves getInstance as the only way to reach it,
 * so every caller and the network callbacks read and write the same fields.
 */
public class AuthorizeSingleBean {
    /**
     * Static so the static addParam can read it for the Origin header. init overwrites it for
     * build types 1 to 3, and setJavaurl also writes this shared value.
     */
    private static String javaurl = "http://dev-api.partner.example";//接口地址，init中按buildType切换
    private static final AuthorizeSingleBean single = new AuthorizeSingleBean();
    /**
     * One shared generator for createRandom, which draws every nonce character from it.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Empty until a successful authorize reply stores the returned token; setToken can also write
     * it directly.
     */
    private String token="";
    private long expired;

    public int height=120;

    public String doctorId="";

    public String doctorName="";

    /**
     * Holds a color resource id, not a color value. It starts at the library's primary color.
     */
    public int bgcolor=R.color.colorPrimary;

    /**
     * Static so addParam and appBean can read it. It is the fallback input for the X-ZJ-CK key
     * when a request has no commons-session header, and it is added as appCode to any signed JSON
     * that lacks one.
     */
    private static String appCode = "YOUR_APP_CODE";
    /**
     * Rebuilt by each init or init2 call from the login arguments. The authorize callback reads
     * its orgCode back after a successful reply.
     */
    public AuthorizeBody mAuthorizeBody;

    /**
     * Set to 1 only by a successful authorize reply. Any error code, exception, network failure or
     * closeAuthorize puts it back to 0.
     */
    public int authorizeState = 0;//授权状态，1代表正常，0代表异常

    /**
     * Filled from the orgCode sent in the authorize body, and only once the reply succeeds.
     */
    private String orgCode;

    private AuthorizeSingleBean() {
    }

    public int getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(int bgcolor) {
        this.bgcolor = bgcolor;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public long getExpired() {
        return expired;
    }

    public void setExpired(long expired) {
        this.expired = expired;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static AuthorizeSingleBean getInstance() {
        return single;
    }


    /**
     * The video and close listeners are kept in public fields for other code to read; they stay
     * null until a caller sets them.
     */
    public  static interface VideoInterface {
        void VideoInterface(String message);
    }

    public VideoInterface curVideoInterface=null;
    public void setVideoInterface(VideoInterface mVideoInterface) {
        curVideoInterface =mVideoInterface;
    }

    public  static interface CloseInterface {
        void CloseInterface(String message);
    }

    public CloseInterface mCloseInterface =null;
    public void setCloseInterface(CloseInterface curCloseInterface) {
        mCloseInterface =curCloseInterface;
    }


    public  static interface LoginInterface {
        void LoginInterface(String state,String message);
    }

    /**
     * Called from the authorize callback with state "1" and a success text, or with "0" and an
     * error text. Set it before init so that the asynchronous reply finds it.
     */
    public LoginInterface mLoginInterface =null;
    public void setLoginInterface(LoginInterface curLoginInterface) {
        mLoginInterface =curLoginInterface;
    }
    /**
     * Chooses the base addresses in init and init2. Values other than 1, 2 or 3 leave the current
     * javaurl and h5url as they were.
     */
    private int buildType=1;//1是正式，2是预生产，3是测试
    public int getBuildType() {
        return buildType;
    }

    public void setBuildType(int buildType) {
        this.buildType = buildType;
    }
    public String getH5url() {
        return h5url;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public String getJavaurl() {
        return javaurl;
    }

    /**
     * An instance setter that writes the static address, so it changes the Origin header of every
     * later request in the process.
     */
    public void setJavaurl(String javaurl) {
        AuthorizeSingleBean.javaurl = javaurl;
    }

    /**
     * For build types 2 and 3, init replaces this with the caller's url; type 1 uses a fixed
     * address.
     */
    private String h5url="http://192.168.1.211:10891/#";//h5地址，init中按buildType切换
    // 关闭授权

    public void closeAuthorize(){
        // Only clears the state flag; the token, orgCode and listeners are kept.
        authorizeState=0;
    }

    /**
     * 创建指定数量的随机字符串
     *
     * @param numberFlag 是否是数字
     * @param length
     * @return
     */
    public static String createRandom(boolean numberFlag, int length) {
        String retStr = "";
        String strTable = numberFlag ? "1234567890" : "1234567890abcdefghijkmnpqrstuvwxyz";
        int len = strTable.length();
        // The whole string is rebuilt until it holds at least two digits. With numberFlag true
        // every character is a digit, so a length of 2 or more passes on the first try, as in
        // addParam's call with length 10.
        boolean needRetry = true;
        do {
            retStr = "";
            int count = 0;
            for (int i = 0; i < length; i++) {
                int intR = RANDOM.nextInt(len);
                char c = strTable.charAt(intR);
                if (('0' <= c) && (c <= '9')) {
                    count++;
                }
                retStr += strTable.charAt(intR);
            }
            if (count >= 2) {
                needRetry = false;
            }
        } while (needRetry);

        return retStr;
    }

    /**
     * 对数据签名
     *
     * @param oldjsonObject
     * @param sjc           当前时间戳
     * @return
     */
    private static String setSign(String ter, JSONObject oldjsonObject, String curUrl, String sjc) {
        // Returns the text QBCAesUtils.encrypt makes from the key ter, the JSON text and the
        // timestamp sjc. If the helper throws, the empty string is returned and becomes the
        // request body.
        String jiamistr = "";
        String s = oldjsonObject.toString();
        QBCAesUtils jiami = null;
        try {
            jiami = new QBCAesUtils();
            jiamistr = jiami.encrypt(ter, s, sjc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jiamistr;
    }

    /**
     * Runs once per request inside UrlInterceptor_SDK and returns a copy with extra headers and an
     * encrypted body. It does not throw: every step after the first two headers is caught, and the
     * copy is built with whatever changes were already made.
     */
    private static okhttp3.Request addParam(final okhttp3.Request originRequest) {
        String curUrl = originRequest.url().toString();
        okhttp3.Request.Builder newRequest = originRequest.newBuilder();
        long currentTimeInLong = System.currentTimeMillis();
        String origin = "";
        // The Origin header is javaurl with one trailing slash removed, so a base ending in
        // "example/" is sent ending in "example". An empty javaurl gives an empty header.
        if (!StringUtils.isEmpty(javaurl)) {
            origin = javaurl;
            if (origin.endsWith("/")) {
                origin = origin.substring(0, origin.length() - 1);
            }
        }
        newRequest.header("Origin", origin);
        // The same millisecond timestamp string is reused below as the HMAC key and as the
        // encryption timestamp, so the header, signature and cipher all agree.
        newRequest.header("X-ZJ-TIMESTAMP", currentTimeInLong + "");


        RequestBody body = originRequest.body();
        String requestParams = "", ter = "";
        Buffer buffer = new Buffer();
        try {
            //得到原始post的string内容------------------------------------
            if (originRequest.method().toUpperCase().equals("GET")) {
                // For GET, the query parameters become a flat JSON object of string values so they
                // can be signed like a body. A repeated key keeps only the first value that
                // queryParameter returns.
                Set<String> paramKeys = originRequest.url().queryParameterNames();
                com.alibaba.fastjson.JSONObject JSONObject_get = new com.alibaba.fastjson.JSONObject();
                for (String key : paramKeys) {
                    String value = originRequest.url().queryParameter(key);
                    JSONObject_get.put(key, value);
                }
                requestParams = JSONObject_get.toJSONString();
            } else {
                // Other methods read the whole body into a buffer, decoding with the content
                // type's charset, or UTF-8 when none is given.
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = body.contentType();
                body.writeTo(buffer);
                if (contentType != null) {
                    charset = contentType.charset(Util.UTF_8);
                }
                requestParams = buffer.readString(charset);
            }
            try {
                // The key source is the first commons-session header value, or appCode when that
                // header is missing. Its MD5Utils.encodeByMD5 result is both sent as X-ZJ-CK and
                // used as the encryption key.
                List<String> cookies = originRequest.headers("commons-session");
                ter = appCode;
                if (cookies != null && cookies.size() > 0) {
                    ter = cookies.get(0);
                }
                ter = MD5Utils.encodeByMD5(ter);
                newRequest.header("X-ZJ-CK",ter);
                //---------------------------------------------------------------------
                JSONObject jsonObject;
                // An empty body or query becomes an empty JSON object. Text that is not a JSON
                // object makes the JSONObject constructor throw, and the request then goes on with
                // only the Origin, timestamp and X-ZJ-CK headers.
                if(StringUtils.isEmpty(requestParams)) {
                    jsonObject = new JSONObject();
                }else {
                    jsonObject = new JSONObject(requestParams);
                }
                // appCode is added only when the caller did not send one, so the caller's own
                // value wins. The signature and the cipher both cover this added field.
                if (!jsonObject.has("appCode")) {
                    try {
                        jsonObject.put("appCode", appCode);
                    } catch (Exception e) {
                    }
                }
                String params = jsonObject.toString();
                // A ten-digit nonce is sent as X-ZJ-NONCESTR and appended to the JSON text before
                // signing. For example, JSON {"a":1} with nonce 0123456789 signs
                // {"a":1}0123456789, keyed by the timestamp string.
                String random = createRandom(true, 10);
                newRequest.header("X-ZJ-NONCESTR", random + "");
                String params256 = params + random;
                String sha256_hmac = HMACSHA256.sha256_HMAC(params256, currentTimeInLong + "");
                newRequest.header("X-ZJ-SIGN", sha256_hmac);
                // The body is replaced by the encrypted JSON text under the original content type,
                // and the method is set to POST.
                RequestBody newBody = RequestBody.create(body.contentType(), setSign(ter, jsonObject, curUrl, currentTimeInLong + ""));
                newRequest.post(newBody);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return newRequest.build();
    }

    /**
    * @param mContext
    * @param curbuildType           1是正式，2是预生产，3是测试
    * @param url           h5地址（buildType为2、3时使用）
    * @param token         第三方平台返回的token
    * @param clientId      在该第三方平台注册的唯一id，标识身份
    * @param clientSecret        秘钥，注册第三方平台时生成
    * @param loginName         医生账号
    * @param doctorName   医生姓名
    * @param orgCode          组织code
    * @param deptCode         科室code
    * @param doctorId      医生编号
    */
    public void init(final Context mContext, int curbuildType, String url,
                     String token, String clientId, String clientSecret,
                     String loginName, String doctorName, String orgCode,
                     String deptCode,String doctorId) {
        // Environment and doctor fields are written synchronously before the network call, so
        // getH5url and getJavaurl reflect the new build type at once.
        buildType=curbuildType;
        this.doctorName=doctorName;
        this.doctorId=doctorId;
        if(buildType==1){//1是正式
            javaurl="https://api.partner.example";
            h5url="https://mobile.partner.example/#";
        }else if(buildType==2){//2是预生产
            javaurl="https://demo-api.partner.example";
            h5url=url;
        }else if(buildType==3){//3是测试
            javaurl="http://dev-api.partner.example";
            h5url=url;
        }

        // mBeanDeserializer handles AuthorizeBean replies, and the client gets 20-second connect,
        // read and write timeouts.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(AuthorizeBean.class, new mBeanDeserializer())
                .create();
        // Interceptors run in the order they are added. UrlInterceptor_SDK signs and encrypts
        // before JieMiInterceptor sends the request, and the body JieMiInterceptor decrypts is
        // what earlier interceptors and Gson receive.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(InterceptorUtil.LogInterceptor())
                .addInterceptor(new UrlInterceptor_SDK())
                .addInterceptor(new JieMiInterceptor())
                .build();

        // The base address is read now, so a later setJavaurl leaves this Retrofit instance alone
        // and changes only the Origin header.
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(
                GsonConverterFactory.create(gson))
                .baseUrl(javaurl)
                .client(client)
                .build();

        // An empty header map is passed to the authorize call.
        Map<String, Object> headmap = new HashMap<>();
        mAuthorizeBody = new AuthorizeBody();
        mAuthorizeBody.token = token;
        mAuthorizeBody.clientId = clientId;
        mAuthorizeBody.clientSecret = clientSecret;
        mAuthorizeBody.loginName = loginName;
        mAuthorizeBody.doctorName = doctorName;
        mAuthorizeBody.orgCode = orgCode;
        mAuthorizeBody.deptCode = deptCode;

        ApiServer apiServer = retrofit.create(ApiServer.class);
        Call<HttpResult<AuthorizeBean>> repos = apiServer.authorize(headmap, mAuthorizeBody);
        // Retrofit on Android runs these callbacks on the main thread, which the Toast below
        // needs.
        repos.enqueue(new Callback<HttpResult<AuthorizeBean>>() {//异步请求网络数据
            @Override
            public void onResponse(Call<HttpResult<AuthorizeBean>> call, Response<HttpResult<AuthorizeBean>> response) {
                try {
                    // A code of "0" means success. A null body or null code throws here and is
                    // handled by the catch below as a failure.
                    if (response.body().getCode().equals("0")) {
                        AuthorizeSingleBean.getInstance().setToken(response.body().getData().getToken());
                        // orgCode comes from the body that was sent; the reply is read only for
                        // its token.
                        AuthorizeSingleBean.getInstance().setOrgCode(mAuthorizeBody.orgCode);
                        authorizeState=1;
                        if (AuthorizeSingleBean.getInstance().mLoginInterface != null) {
                            AuthorizeSingleBean.getInstance().mLoginInterface.LoginInterface("1","登录成功");
                        }
                    } else {
                        // Other codes clear the state, report "0" with the server message and also
                        // show that message as a toast.
                        authorizeState=0;
                        if (AuthorizeSingleBean.getInstance().mLoginInterface != null) {
                            AuthorizeSingleBean.getInstance().mLoginInterface.LoginInterface("0","错误："+response.body().getMessage());
                        }
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception in the branches above, such as a null body or null data, is
                    // reported as state "0". The message falls back to the exception text only
                    // when there is no body.
                    authorizeState=0;
                    if (AuthorizeSingleBean.getInstance().mLoginInterface != null) {
                        String message = response.body() != null ? response.body().getMessage() : e.getMessage();
                        AuthorizeSingleBean.getInstance().mLoginInterface.LoginInterface("0","错误："+ message);
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<HttpResult<AuthorizeBean>> call, Throwable t) {
                // Network and conversion failures end here and report the throwable's message.
                authorizeState=0;
                if (AuthorizeSingleBean.getInstance().mLoginInterface != null) {
                    AuthorizeSingleBean.getInstance().mLoginInterface.LoginInterface("0","错误："+ t.getMessage());
                }
            }
        });
    }

    /**
     * Changes only the doctor id, without a new authorize call.
     */
    public void initdoctorid(String doctorId) {
        this.doctorId=doctorId;
    }

    /**
     * Applies the same environment, doctor fields and authorize body as init. Token and
     * authorizeState are left as they are.
     */
    public void init2(final Context mContext, int curbuildType, String url,
                     String token, String clientId, String clientSecret,
                     String loginName, String doctorName, String orgCode,
                     String deptCode,String doctorId) {
        buildType=curbuildType;

        this.doctorName=doctorName;
        this.doctorId=doctorId;
        if(buildType==1){//1是正式
            javaurl="https://api.partner.example";
            h5url="https://mobile.partner.example/#";
        }else if(buildType==2){//2是预生产
            javaurl="https://demo-api.partner.example";
            h5url=url;
        }else if(buildType==3){//3是测试
            javaurl="http://dev-api.partner.example";
            h5url=url;
        }

        Gson gson = new GsonBuilder()
                .registerTypeAdapter(AuthorizeBean.class, new mBeanDeserializer())
                .create();
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(InterceptorUtil.LogInterceptor())
                .addInterceptor(new UrlInterceptor_SDK())
                .addInterceptor(new JieMiInterceptor())
                .build();

        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(
                GsonConverterFactory.create(gson))
                .baseUrl(javaurl)
                .client(client)
                .build();


        Map<String, Object> headmap = new HashMap<>();
        mAuthorizeBody = new AuthorizeBody();
        mAuthorizeBody.token = token;
        mAuthorizeBody.clientId = clientId;
        mAuthorizeBody.clientSecret = clientSecret;
        mAuthorizeBody.loginName = loginName;
        mAuthorizeBody.doctorName = doctorName;
        mAuthorizeBody.orgCode = orgCode;
        mAuthorizeBody.deptCode = deptCode;

    }

    /**
     * @param type 0：门诊上转申请 1：门诊下转申请 2：住院上转申请 3：住院下转申请  4：申请远程协作 5：申请检验协作 6：申请检查协作 7：申请心电协作
     * @param patientName       病人姓名
     * @param patientGender     病人性别
     * @param patientAge        病人年龄
     * @param patientMobile     病人手机号
     * @param patientIdCardNo   病人身份证号
     * @param orgCode           机构编码
     * @param orgName           机构名称
     */
    public void cooperateApply(final Context mContext, int type,String patientName, String patientGender, String patientAge, String patientMobile, String patientIdCardNo,
                                          String orgCode, String orgName){
        // Maps type 0 to 7 onto an H5 path. Any other value leaves the path empty, and the browser
        // is still opened with it.
        String cururl="";
        if(type==0) {
            cururl = "/referral/out-patient-up-referral";
        }else if(type==1) {
            cururl = "/referral/out-patient-down-referral";
        } else if(type==2) {
            cururl = "/referral/hospitalization-up-referral";
        } else if(type==3) {
            cururl = "/referral/hospitalization-down-referral";
        }else if(type==4) {
            cururl="/remote-collaboration/apply-collaboration";
        } else if(type==5) {
            cururl = "/coordination/apply-examine";
        } else if(type==6) {
            cururl = "/coordination/apply-inspection";
        } else if(type==7) {
            cururl = "/coordination/apply-ecg";
        }
        // Patient and organization fields are put into the page parameters as given, null values
        // included.
        Map<String, Object> map = new HashMap<>();
        map.put("patientName",patientName);//病人姓名
        map.put("patientGender",patientGender);//病人性别
        map.put("patientAge",patientAge);//病人年龄
        map.put("patientMobile",patientMobile);//病人手机号
        map.put("patientIdCardNo",patientIdCardNo);//病人身份证号
        map.put("orgCode",orgCode);//机构编码
        map.put("orgName",orgName);//机构名称

         // The Context must be an Activity, or the cast throws ClassCastException.
         UrlH5Config.toBrowser((Activity)mContext, cururl,map);
    }

    /**
     * @param type 0：门诊上转申请 1：门诊下转申请 2：住院上转申请 3：住院下转申请
     * @param id                 关联id
     * @param detailType         关联类型（ 1：转出单 2：接收单 3：回转单 4：抄送单）
     */
    public void cooperate_refer_Detail(final Context mContext, int type,
                                       String id, String detailType){
        // Only the four referral types 0 to 3 are mapped here; other values open the browser with
        // an empty path.
        String cururl="";
        if(type==0) {
            cururl = "/referral/out-patient-up-referral";
        }else if(type==1) {
            cururl = "/referral/out-patient-down-referral";
        } else if(type==2) {
            cururl = "/referral/hospitalization-up-referral";
        } else if(type==3) {
            cururl = "/referral/hospitalization-down-referral";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id",  id);        //关联id
        map.put("type",  detailType);   //关联类型（ 1：转出单 2：接收单 3：回转单 4：抄送单）

        UrlH5Config.toBrowser((Activity)mContext, cururl,map);
    }

    /**
     * @param id         关联id
     * @param detailType         关联类型（ 1：申请方 2：受理方）
     * @param applyStatus  状态-0常规，1逾期的，2为完成的,9外部接诊，
     */
    public void cooperate_cooperate_Detail(final Context mContext,
                                           String id, String detailType,int applyStatus){
        // Statuses 0 and 1 open the same pages with the same parameters: the applicant side "1"
        // gets type 1 and the acceptor side "2" gets type 3. A status outside 0, 1, 2 and 9 opens
        // nothing.
        String cururl="";
        // detailType must not be null for statuses 0, 1 and 9, because equals is called on it.
        // Other detailType values open nothing.
        if(applyStatus==0) {
            if (detailType.equals("1")) {//1申请方
                cururl = "/remote-collaboration/apply-work-station";
                Map<String, Object> map = new HashMap<>();
                map.put("applyId", id);   //关联id
                map.put("type", "1");   //地址传type=1

                UrlH5Config.toBrowser((Activity) mContext, cururl, map);
            } else if (detailType.equals("2")) {//2受理方
                cururl = "/remote-collaboration/accept-work-station";
                Map<String, Object> map = new HashMap<>();
                map.put("applyId", id);   //关联id
                map.put("type", "3");   //地址传type=3
                UrlH5Config.toBrowser((Activity) mContext, cururl, map);
            }

        } else if(applyStatus==1) {
            if (detailType.equals("1")) {//1申请方
                cururl = "/remote-collaboration/apply-work-station";
                Map<String, Object> map = new HashMap<>();
                map.put("applyId", id);   //关联id
                map.put("type", "1");   //地址传type=1
                UrlH5Config.toBrowser((Activity) mContext, cururl, map);
            } else if (detailType.equals("2")) {//2受理方
                cururl = "/remote-collaboration/accept-work-station";
                Map<String, Object> map = new HashMap<>();
                map.put("applyId", id);   //关联id
                map.put("type", "3");   //地址传type=3
                UrlH5Config.toBrowser((Activity) mContext, cururl, map);
            }

        } else if(applyStatus==2) {
            // Completed items ignore detailType and go to the history page with only applyId.
            cururl = "/remote-collaboration/accept-history";
            Map<String, Object> map = new HashMap<>();
            map.put("applyId", id);   //关联id
            UrlH5Config.toBrowser((Activity) mContext, cururl, map);
        }else if(applyStatus==9) {
            // External statuses reuse the work-station pages but send no type parameter.
            if (detailType.equals("1")) {//1申请方
                cururl = "/remote-collaboration/apply-work-station";
                Map<String, Object> map = new HashMap<>();
                map.put("applyId", id);   //关联id
                UrlH5Config.toBrowser((Activity) mContext, cururl, map);
            } else if (detailType.equals("2")) {//2受理方
                cururl = "/remote-collaboration/accept-work-station";
                Map<String, Object> map = new HashMap<>();
                map.put("applyId", id);   //关联id
                UrlH5Config.toBrowser((Activity) mContext, cururl, map);
            }

        }
    }



    /**
     * @param curtype 0：转诊、1远程协作、2访视协作
     * @param id   关联id（转诊传关联id，协作传applyId）
     */
    public void goDetail(final Context mContext, int curtype,
                                       String id){
        // Starts as "referral", so any curtype other than 1 or 2 is treated as a referral.
        String type="referral";
        if(curtype==0) {
            type = "referral";
        }else if(curtype==1) {
            type = "remote";
        } else if(curtype==2) {
            type = "coordination";
        }
        // All three kinds open one jump page and differ only in the type parameter.
        String cururl="/jump-page";
        Map<String, Object> map = new HashMap<>();
        map.put("id",  id);        //关联id
        map.put("type",  type);   //referral：转诊、remote：远程协作、coordination：访视协作

        UrlH5Config.toBrowser((Activity)mContext, cururl,map);
    }

    /**
     * 跳转月排班首页
     */
    public void goScheduling(final Context mContext){
        String cururl="/scheduling/last-scheduling";
        // No parameters are sent, so toBrowser gets null instead of a map.
        UrlH5Config.toBrowser((Activity)mContext, cururl,null);

    }
    /**
     * 重新封装一下
     */
    public static class appBean {
        /**
         * Copies the static appCode when each instance is created.
         */
        String appCode = AuthorizeSingleBean.appCode;
    }

    /**
     * 这个是解密的拦截器
     */
    public static class JieMiInterceptor implements okhttp3.Interceptor {
        /**
         * Decrypts the response body text with the X-ZJ-CK and X-ZJ-TIMESTAMP headers of the
         * response and logs the request. It is synchronized, so one instance handles one response
         * at a time.
         */
        @Override
        public synchronized okhttp3.Response intercept(Chain chain) throws IOException {
            final okhttp3.Request originRequest = chain.request();
            // The request seen here has already passed through UrlInterceptor_SDK, so the logged
            // body is the encrypted one that was sent.
            okhttp3.Response response = chain.proceed(chain.request());
            MediaType mediaType = response.body().contentType();
            // string() consumes the body, which is why a new body is built from content at the
            // end. The text is trimmed before decryption.
            String content = response.body().string().trim();
            okhttp3.Headers headers = response.headers();
            try {
                // If either header is missing or decryption throws, content stays the trimmed raw
                // text and is passed on unchanged.
                content = new QBCAesUtils().decrypt(headers.get("X-ZJ-CK"), content, headers.get("X-ZJ-TIMESTAMP").trim());
                String requestParams = "";
                if (originRequest.method().toUpperCase().equals("GET")) {
                    Set<String> paramKeys = originRequest.url().queryParameterNames();
                    com.alibaba.fastjson.JSONObject JSONObject_get = new com.alibaba.fastjson.JSONObject();
                    for (String key : paramKeys) {
                        String value = originRequest.url().queryParameter(key);
                        JSONObject_get.put(key, value);
                    }
                    requestParams = JSONObject_get.toJSONString();
                } else {
                    RequestBody body = originRequest.body();
                    Buffer buffer = new Buffer();
                    Charset charset = Charset.forName("UTF-8");
                    MediaType contentType = body.contentType();
                    body.writeTo(buffer);
                    if (contentType != null) {
                        charset = contentType.charset(Util.UTF_8);
                    }
                    requestParams = buffer.readString(charset);
                }
                Log.e("log_http:请求url", originRequest.url() + "\n请求体:\n" + requestParams);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The original content type is kept on the rebuilt body.
            return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
        }
    }


    /**
     * 设置公共请求头并加密请求体
     */
    public static class UrlInterceptor_SDK implements Interceptor {
        /**
         * Signs and encrypts each request through addParam, then sends it on with a URL rebuilt
         * from itself, which leaves the address unchanged.
         */
        @Override
        public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            request = addParam(request);
            HttpUrl oldHttpUrl = request.url();
            Request.Builder builder = request.newBuilder();
            HttpUrl newFullUrl = oldHttpUrl
                    .newBuilder()
                    .build();
            return chain.proceed(builder.url(newFullUrl).build());
        }
    }
}

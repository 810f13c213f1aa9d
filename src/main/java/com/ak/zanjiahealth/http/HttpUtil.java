/*
 * Builds shared request parameter maps and sets up the app-wide OkHttp client whose interceptors
 * reroute, sign, encrypt and decrypt traffic. initHttps must run before requests go through
 * OkHttpUtils. It registers a client whose application interceptors run in the order added. The
 * logging interceptor runs first. UrlInterceptor then swaps the host named by a Host-Type header.
 * Next, UrlInterceptor_SDK calls addParam to add timestamp, nonce and signature headers and
 * replace a POST body with an encrypted one. Last, JieMiInterceptor decrypts the response body.
 * jiami decides per URL whether both the signing and the decrypting happen, so the two always
 * agree on which requests are processed.
 */
package com.ak.zanjiahealth.http;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.ak.commonlibrary.utils.LogUtil;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.zanjiahealth.config.ApiUrls;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.module.bean.BasicParameters;
import com.ak.zanjiahealth.utils.DataUtils;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.https.HttpsUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.tls.OkHostnameVerifier;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求的 公共 参数
 */

public class HttpUtil {
    /**
     * Keys of the outer map returned by getParameterJsonMap: the JSON-encoded payload goes under
     * "parameter" and paging values sit beside it.
     */
    public static final String REQUEST_PARAMS="parameter";
    public static final String REQUEST_TOKEN="token";
    public static final String REQUEST_APP_CODE="appCode";
    public static final String REQUEST_PAGE_INDEX="pageIndex";
    public static final String REQUEST_PAGE_SIZE="pageSize";
    /**
     * Keys used by getNewParamMap.
     */
    public static final String PHARMACY_TOKEN="Commons-session";
    public static final String PHARMACY_APP_CODE="app-code";
    private static com.ak.zanjiahealth.config.ApiUrls apiUrls;

    public static Map<String, Object> getNewParamMap() {
        return getNewParamMap(null);
    }

    /**
     * The app code is always present. The Commons-session entry is added only for a non-null,
     * non-empty token, so getNewParamMap() yields a one-entry map.
     */
    public static Map<String, Object> getNewParamMap(String token) {
        Map<String, Object> map = new HashMap<>();
        map.put(PHARMACY_APP_CODE, "ZJ-PUB-D-AN");
        if (!StringUtils.isEmpty(token)) {
            map.put(PHARMACY_TOKEN, token);
        }
        return map;
    }

    /**
     * Each value is put only when non-empty, so absent fields are left out of the map rather than
     * sent as blanks.
     */
    public static Map<String, Object> getLogMap(Context context, String token) {
        Map<String, Object> map = new HashMap<>();
        BasicParameters basicParameters = BasicParameters.getBasicParameters(context);

        if (!TextUtils.isEmpty(basicParameters.getUid())) {
            map.put("uid", basicParameters.getUid());
        }
        if (!TextUtils.isEmpty(basicParameters.getUser())) {
            map.put("user", basicParameters.getUser());
        }
        if (!TextUtils.isEmpty(basicParameters.getName())) {
            map.put("name", basicParameters.getName());
        }
        if (!TextUtils.isEmpty(basicParameters.getArea())) {
            map.put("area", basicParameters.getArea());
        }

        if (!TextUtils.isEmpty(basicParameters.getaTp())) {
            map.put("atp", basicParameters.getaTp());
        }
        if (!TextUtils.isEmpty(basicParameters.getPv())) {
            map.put("pv", basicParameters.getPv());
        }
        if (!TextUtils.isEmpty(DataUtils.getNowDate())) {
            map.put("ts", DataUtils.getNowDate());
        }

        // The stored value is turned into a string by concatenation, which never yields an empty
        // string. As a result, "ls" is always present, as "0" when nothing was saved.
        if (!TextUtils.isEmpty(SPUtils.get(context, "LogLs", "LogLsInt", 0) + "")) {
            map.put("ls", SPUtils.get(context, "LogLs", "LogLsInt", 0) + "");
        }
        return map;
    }

    /**
     * 添加请求参数参数
     */
    public static Map<String, Object> getParameterJsonMap(@NonNull Map<String, Object> map) {
        // Passing -1 for both leaves the paging keys out of the result.
        return getParameterJsonMap(map, -1, -1);
    }

    /**
     * @param pageIndex 添加的是 pageIndex
     * @param pageSize  添加的是 pageSize
     */
    public static Map<String, Object> getParameterJsonMap(@NonNull Map<String, Object> map, int pageIndex, int pageSize) {

        // Writes appCode into the caller's own map, so the caller sees this change after the call.
        map.put(REQUEST_APP_CODE, "SD_HB_ADR");
        Map<String, Object> parameter;
        parameter = new HashMap<>();

        // The whole payload travels as one JSON string. For example, map {a=1} with pageIndex 0
        // and pageSize 10 gives parameter = a JSON text holding a and appCode, plus pageIndex=0
        // and pageSize=10.
        parameter.put(REQUEST_PARAMS, jsonString(map));
        // Any value of 0 or more is sent. Only negatives, such as the -1 default, are omitted.
        if (-1 < pageIndex) {
            parameter.put(REQUEST_PAGE_INDEX, pageIndex);
        }

        if (-1 < pageSize) {
            parameter.put(REQUEST_PAGE_SIZE, pageSize);
        }
        return parameter;
    }

    /**
     * Any exception from Gson is swallowed and gives "". A null argument gives Gson's text "null".
     */
    public static String jsonString(Object json) {
        String jsonString = "";
        try {
            Gson gson = new Gson();
            jsonString = gson.toJson(json);
        } catch (Exception e) {
        }
        return jsonString;
    }


    /**
     * Gson-serialisable holder for the same app code that getNewParamMap puts under app-code.
     */
    public static class appBean {
        String appCode = "ZJ-PUB-D-AN";
    }


    /**
     * Any NoSuchAlgorithmException or KeyManagementException is only printed. In that case
     * OkHttpUtils is never given this client.
     */
    public static void initHttps(Context context) {


        SSLContext sc = null;
        try {
            sc = SSLContext.getInstance("TLS");
            InputStream[] certificates = new InputStream[1];
            // 证书放在 asset 文件夹内
            try {
                // The certificate stream is handed to HttpsUtils, which builds the trust manager
                // used both for the SSLContext and for OkHttp's sslSocketFactory.
                InputStream assetFile = context.getAssets().open("hbzjjk.cer");
                certificates[0] = assetFile;
            } catch (IOException e) {
                e.printStackTrace();
            }
            HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(certificates, null, null);
            sc.init(null, new TrustManager[]{sslParams.trustManager}, new SecureRandom());

            String s = (String) SPUtils.get(context, "config", "SERVICE_TYPE", "");
            // The interceptor order matters. UrlInterceptor must fix the host before
            // UrlInterceptor_SDK signs. JieMiInterceptor, added last, receives the already-signed
            // request, so it can decrypt the request body for logging.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(com.ak.commonlibrary.rxandroid.RetrofitUtils.getOkHttpLogInterceptor())
                    .addInterceptor(new UrlInterceptor())
                    .addInterceptor(new UrlInterceptor_SDK())
                    .addInterceptor(new JieMiInterceptor())
                    .sslSocketFactory(sc.getSocketFactory(), sslParams.trustManager)
                    .hostnameVerifier(new MyHostnameVerifier())
                    .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                    .readTimeout(20000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(20000L, TimeUnit.MILLISECONDS)
                    .build();

            // Installs this client as OkHttpUtils' shared client, so later OkHttpUtils calls use
            // these interceptors and 20-second timeouts.
            OkHttpUtils.initClient(okHttpClient);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }


    }

    /**
     * Delegates every check to OkHttp's own hostname verifier with no extra rules.
     */
    private static class MyHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return OkHostnameVerifier.INSTANCE.verify(s, sslSession);//验证域名
        }
    }

    /**
     * 替换url
     */
    private static class UrlInterceptor implements Interceptor {
        public UrlInterceptor() {

        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            //取出UR
            HttpUrl oldHttpUrl = request.url();
            Request.Builder builder = request.newBuilder();
            //获取头信息的 HttpUrl
            List<String> headerValues = request.headers("Host-Type");
            Response originalResponse;
            // Requests without a Host-Type header pass through untouched.
            if (headerValues != null && headerValues.size() > 0) {

                // The marker header is removed so it is not sent to the server. Only the first
                // value is read if several are present.
                builder.removeHeader("Host-Type");
                String headerValue = headerValues.get(0);

                String baseUrl;
                if ("login".equals(headerValue)) {
                    baseUrl = AppConfig.apiUrls.loginUrl();
                } else if ("business".equals(headerValue)) {
                    baseUrl = AppConfig.apiUrls.businessUrl();
                } else if ("cloudhis".equals(headerValue)) {
                    baseUrl = AppConfig.apiUrls.cloudhisUrl();
                } else if ("familysign".equals(headerValue)) {
                    baseUrl = AppConfig.apiUrls.familysignUrl();
                } else if ("pay".equals(headerValue)) {
                    baseUrl = AppConfig.apiUrls.payUrl();
                } else if ("h5".equals(headerValue)) {
                    baseUrl = AppConfig.apiUrls.h5Url();
                } else if ("qr".equals(headerValue)) {
                    baseUrl = AppConfig.apiUrls.qrUrl();
                } else if ("resource".equals(headerValue)) {
                    baseUrl = AppConfig.apiUrls.resourceUrl();
                } else if ("log".equals(headerValue)) {
                    baseUrl = AppConfig.apiUrls.logUrl();
                } else if ("signing".equals(headerValue)) {
                    baseUrl = AppConfig.apiUrls.signingUrl();
                } else if ("microservices".equals(headerValue)) {
                    baseUrl = AppConfig.apiUrls.microservicesUrl();
                } else if ("Heart".equals(headerValue)) {
                    baseUrl = AppConfig.apiUrls.HeartCode();
                } else if ("Coop".equals(headerValue)) {
                    baseUrl = AppConfig.apiUrls.xiezuopingtaiUrl();
                } else if ("health_admin".equals(headerValue)) {
                    baseUrl = AppConfig.apiUrls.health_adminUrl();
                } else {
                    // An unrecognised Host-Type value proceeds with the original request, which
                    // still carries the Host-Type header, because the builder is discarded here.
                    return chain.proceed(request);
                }

                // Only the scheme, host and port come from the configured base URL. The old path
                // and query are kept, and any path inside the base URL is ignored. With no port in
                // the base URL, HttpUrl supplies the scheme default, 80 or 443.
                HttpUrl newBaseUrl = HttpUrl.parse(baseUrl);
                //重建新的HttpUrl，修改需要修改的url部分
                HttpUrl newFullUrl = oldHttpUrl
                        .newBuilder()
                        .scheme(newBaseUrl.scheme())
                        .host(newBaseUrl.host())
                        .port(newBaseUrl.port())
                        .build();
                LogUtil.d("oldUrl:" + oldHttpUrl.toString() + ",newFullUrl: " + newFullUrl.toString());
                originalResponse = chain.proceed(builder.url(newFullUrl).build());
            } else {
                originalResponse = chain.proceed(request);
            }
            return originalResponse;
        }
    }

    /**
     * Draws each character uniformly from the table and redraws the whole string until it holds at
     * least two digits. With numberFlag true, every character is a digit, so a length of 2 or more
     * finishes in one pass. The loop can only end when length is at least 2.
     */
    public static String createRandom(boolean numberFlag, int length) {
        String retStr = "";
        String strTable = numberFlag ? "1234567890" : "1234567890abcdefghijkmnpqrstuvwxyz";
        int len = strTable.length();
        boolean needRetry = true;
        // 重复生成，直到结果中至少包含两个数字
        do {
            retStr = "";
            int count = 0;
            for (int i = 0; i < length; i++) {
                double dblR = Math.random() * len;
                int intR = (int) Math.floor(dblR);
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
     * Only URLs for which jiami is true are changed. These get Origin and X-ZJ-TIMESTAMP headers
     * whatever the method. Only POST requests additionally get X-ZJ-CK, X-ZJ-NONCESTR, X-ZJ-SIGN
     * and an encrypted body.
     */
    private static Request addParam(Request originRequest) {
        String curUrl = originRequest.url().toString();
        if (jiami(curUrl)) {

            Request.Builder newRequest = originRequest.newBuilder();
            // The one timestamp value feeds the header, the HMAC key and the body encryption, so
            // all three stay consistent.
            long currentTimeInLong = System.currentTimeMillis();

            String origin = "";
            if (!StringUtils.isBlank(AppConfig.apiUrls.microservicesUrl())) {
                origin = AppConfig.apiUrls.microservicesUrl();

                // A trailing slash is stripped, so a microservices URL ending in "/" is sent as
                // the same text without it.
                if (origin.endsWith("/")) {
                    origin = origin.substring(0, origin.length() - 1);
                }
            }

            newRequest.header("Origin", origin);
            newRequest.header("X-ZJ-TIMESTAMP", currentTimeInLong + "");

            RequestBody body = originRequest.body();
            Buffer buffer = new Buffer();
            try {

                if (originRequest.method().toUpperCase().equals("POST")) {

                    Charset charset = Charset.forName("UTF-8");
                    MediaType contentType = body.contentType();
                    body.writeTo(buffer);
                    if (contentType != null) {
                        charset = contentType.charset(Util.UTF_8);
                    }
                    String requestParams = buffer.readString(charset);
                    try {

                        String ter = "ZJ-PUB-D-AN";

                        // Uses the first session header if present, otherwise the default app
                        // code. Header names match regardless of case in OkHttp, so a header set
                        // as Commons-session is found here.
                        List<String> headerValues = originRequest.headers("commons-session");
                        if (headerValues != null && headerValues.size() > 0) {
                            ter = headerValues.get(0);
                        }
                        // The X-ZJ-CK header carries this encoded value, and the same value is
                        // passed to setSign to encrypt the body.
                        ter = MD5Utils.encodeByMD5(ter);

                        newRequest.header("X-ZJ-CK", ter);

                        JSONObject jsonObject;
                        // A blank body becomes an empty JSON object, so even an empty POST is
                        // signed and gets an appCode.
                        if (StringUtils.isBlank(requestParams)) {
                            jsonObject = new JSONObject();
                        } else {
                            jsonObject = new JSONObject(requestParams);
                        }
                        if (!jsonObject.has("appCode")) {
                            try {
                                jsonObject.put("appCode", "ZJ-PUB-D-AN");

                            } catch (Exception e) {

                            }
                        }

                        String params = jsonObject.toString();

                        String random = createRandom(true, 10);

                        newRequest.header("X-ZJ-NONCESTR", random + "");


                        // The signed text is the JSON body followed by the 10-digit nonce. The
                        // millisecond timestamp string is used as the HMAC key.
                        String params256 = params + random;

                        String sha256_hmac = HMACSHA256.sha256_HMAC(params256, currentTimeInLong + "");

                        newRequest.header("X-ZJ-SIGN", sha256_hmac);

                        // Keeps the original content type while replacing the body with the
                        // encrypted JSON text.
                        RequestBody newBody = RequestBody.create(body.contentType(), setSign(ter, jsonObject, curUrl, currentTimeInLong + ""));
                        newRequest.post(newBody);

                    } catch (JSONException e) {
                        // If the body is not JSON, the body is sent unchanged. Origin, timestamp
                        // and X-ZJ-CK headers have still been added by this point.
                        e.printStackTrace();// 表单体不是JSON,照原样发送
                    } catch (Exception e) {
                        // Other failures are wrapped in IllegalStateException. UrlInterceptor_SDK
                        // converts it to IOException so the call fails through OkHttp's normal
                        // error path.
                        throw new IllegalStateException(e);
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }

            originRequest = newRequest.build();
        }


        return originRequest;
    }

    /**
     * Encrypts the JSON text with QBCAesUtils using ter and the timestamp string sjc. Any failure
     * becomes an IllegalStateException.
     */
    private static String setSign(String ter, JSONObject oldjsonObject, String curUrl, String sjc) {
        String jiamistr = "";
        String s = oldjsonObject.toString();

        QBCAesUtils qBCAesUtils = new QBCAesUtils();
        try {

            jiamistr = qBCAesUtils.encrypt(ter, s, sjc);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }


        return jiamistr;

    }

    /**
     * Returns true for every URL except those containing either of two fixed prefixes. Both
     * addParam and JieMiInterceptor rely on it.
     */
    public static boolean jiami(String url) {
        boolean b = true;
        if (url.contains("https://service-exempt.example") || url.contains("http://192.168.1.216:11502")) {
            b = false;
        }
        return b;
    }


    public static class JieMiInterceptor implements Interceptor {

        @Override
        public synchronized Response intercept(Chain chain) throws IOException {
            Request originRequest = chain.request();
            Response response = chain.proceed(chain.request());
            MediaType mediaType = response.body().contentType();//获取contentType
            // Reading the body consumes it, which is why a new body is built from content at the
            // end. The text is trimmed before decryption.
            String content = response.body().string().trim();
            Headers headers = response.headers();

            String curUrl = originRequest.url().toString();
            if (jiami(curUrl)) {
                try {
                    // The key material comes from the response's X-ZJ-CK and X-ZJ-TIMESTAMP
                    // headers. If decryption throws, content keeps the raw trimmed text and the
                    // outer catch prints the error.
                    content = new QBCAesUtils().decrypt(headers.get("X-ZJ-CK"), content, headers.get("X-ZJ-TIMESTAMP").trim());
                    String requestParams;
                    if (originRequest.method().toUpperCase().equals("POST")) {
                        // Here the request is the one already rewritten by UrlInterceptor_SDK, so
                        // a POST body is the encrypted text.
                        RequestBody body = originRequest.body();
                        Buffer buffer = new Buffer();
                        Charset charset = Charset.forName("UTF-8");
                        MediaType contentType = body.contentType();
                        body.writeTo(buffer);
                        if (contentType != null) {
                            charset = contentType.charset(Util.UTF_8);

                        }

                        requestParams = buffer.readString(charset);
                    } else {
                        // For non-POST requests, the query parameters are collected into a
                        // fastjson object only to produce a loggable string.
                        Set<String> paramKeys = originRequest.url().queryParameterNames();
                        com.alibaba.fastjson.JSONObject JSONObject_get = new  com.alibaba.fastjson.JSONObject();
                        for (String key : paramKeys) {
                            String value = originRequest.url().queryParameter(key);
                            JSONObject_get.put(key, value);
                        }
                        requestParams = JSONObject_get.toJSONString();
                    }

                    String qingqiucontent = "";
                    try {
                        // Failure here is caught separately, so a request body that cannot be
                        // decrypted still lets the decrypted response be returned.
                        qingqiucontent = new QBCAesUtils().decrypt(originRequest.headers().get("X-ZJ-CK"), requestParams, originRequest.headers().get("X-ZJ-TIMESTAMP").trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Logging happens only when the "log_http" tag is enabled at DEBUG level.
                    if (Log.isLoggable("log_http", Log.DEBUG)) {
                        Log.e("log_http:请求url", originRequest.url() + "\n" + "请求体:\n" + requestParams + "\n" + "请求体解密:\n" + qingqiucontent + "\n" + "响应体解密:\n" + content + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Always returns a fresh body with the original media type. It holds decrypted text
            // when that succeeded, otherwise the trimmed raw text.
            return response.newBuilder().body(
                    ResponseBody.create(mediaType, content)).build();
        }
    }

    public static class UrlInterceptor_SDK implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            try {
                // addParam signals failures with IllegalStateException. Turning that into
                // IOException lets OkHttp report it as a failed call.
                request = addParam(request);
            } catch (IllegalStateException e) {
                throw new IOException(e);
            }

            //取出UR
            HttpUrl oldHttpUrl = request.url();
            Request.Builder builder = request.newBuilder();
            // Rebuilding from the same HttpUrl leaves the URL unchanged, so only addParam's
            // changes take effect.
            HttpUrl newFullUrl = oldHttpUrl
                    .newBuilder()
                    .build();
            return chain.proceed(builder.url(newFullUrl).build());
        }
    }
}

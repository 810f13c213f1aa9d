// Stand-in for the app's backend (the REST API in IServiceAPI), which can't be had: no server or
// registry serves it. Part of the local stand-in server in this package.
package com.ak.standin;

import com.ak.zanjiahealth.http.HMACSHA256;
import com.ak.zanjiahealth.http.MD5Utils;
import com.ak.zanjiahealth.http.QBCAesUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The one place that knows the wire protocol, both ways.
 * <p>
 * Requests: HttpUtil's signing interceptor sends a POST body as the AES cipher text of the JSON
 * (QBCAesUtils, key X-ZJ-CK = md5 of the Commons-session token or of the app code, X-ZJ-TIMESTAMP),
 * signed in X-ZJ-SIGN = HMAC-SHA256(json + X-ZJ-NONCESTR, timestamp). A body that comes plain (JSON or
 * form fields) is read as it is. Query parameters are merged in.
 * <p>
 * Answers: the envelope {code, message (and msg), data} that HttpResult / HttpResultFunc read, code "0" meaning
 * success. When the request came through the app's interceptor (it carries X-ZJ-TIMESTAMP), the
 * answer is encrypted the way JieMiInterceptor decrypts it: with the key and timestamp the answer's
 * own X-ZJ-CK / X-ZJ-TIMESTAMP headers name. The cipher itself is the app's (QBCAesUtils,
 * HMACSHA256, MD5Utils), called here, not written again.
 */
final class Codec {
    static final String CODE = "code";
    static final String MESSAGE = "message";
    static final String DATA = "data";
    static final String SUCCESS = "0";
    static final String APP_CODE = "ZJ-PUB-D-AN";

    private Codec() {
    }

    /** An answer ready to send: its body and the headers it needs. */
    static final class Encoded {
        final String body;
        final Map<String, String> headers = new HashMap<>();

        Encoded(String body) {
            this.body = body;
        }
    }

    /** The envelope of an answer. */
    static JsonObject envelope(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty(CODE, code);
        o.addProperty(MESSAGE, message);
        o.addProperty("msg", message); // the telemedicine SDK's ApiRequest reads msg
        o.add(DATA, data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /**
     * The request's parameters: its body (decrypted and checked when it was encrypted; JSON or form
     * fields) merged with its query string. headers: names in lower case.
     */
    static JsonObject decode(String rawQuery, String body, Map<String, String> headers) throws ApiError {
        JsonObject params = new JsonObject();
        String text = body == null ? "" : body.trim();
        if (!text.isEmpty() && isEncrypted(text, headers)) {
            String contentType = headers.get("content-type");
            boolean form = contentType != null && contentType.contains("form");
            // A form body passes the interceptor unencrypted (it is no JSON), though it gets the key.
            String plain = decrypt(text, headers, !form);
            if (plain != null) {
                text = plain;
            }
        }
        if (!text.isEmpty()) {
            if (text.startsWith("{")) {
                JsonElement e;
                try {
                    e = JsonParser.parseString(text);
                } catch (RuntimeException ex) {
                    throw new ApiError("请求体不是有效的JSON");
                }
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    params.add(f.getKey(), f.getValue());
                }
            } else if (!text.startsWith("[")) {
                addForm(params, text);
            }
        }
        if (rawQuery != null && !rawQuery.isEmpty()) {
            JsonObject q = new JsonObject();
            addForm(q, rawQuery);
            for (Map.Entry<String, JsonElement> f : q.entrySet()) {
                if (!params.has(f.getKey())) {
                    params.add(f.getKey(), f.getValue());
                }
            }
        }
        return params;
    }

    /** Encodes the envelope for the request whose headers are given (lower-case names). */
    static Encoded encode(JsonObject envelope, Map<String, String> requestHeaders) {
        String json = envelope.toString();
        if (!requestHeaders.containsKey("x-zj-timestamp")) {
            return new Encoded(json);
        }
        String ck = requestHeaders.get("x-zj-ck");
        String ts = String.valueOf(System.currentTimeMillis());
        String cipher;
        try {
            if (ck == null || ck.isEmpty()) {
                String session = requestHeaders.get("commons-session");
                ck = MD5Utils.encodeByMD5(session == null || session.isEmpty() ? APP_CODE : session);
            }
            cipher = new QBCAesUtils().encrypt(ck, json, ts);
        } catch (Exception e) {
            // Without a working cipher the answer goes plain; JieMiInterceptor then keeps it as is.
            return new Encoded(json);
        }
        Encoded out = new Encoded(cipher);
        out.headers.put("X-ZJ-CK", ck);
        out.headers.put("X-ZJ-TIMESTAMP", ts);
        return out;
    }

    private static boolean isEncrypted(String body, Map<String, String> headers) {
        return headers.containsKey("x-zj-ck") && headers.containsKey("x-zj-timestamp")
                && !body.startsWith("{") && !body.startsWith("[");
    }

    /**
     * The plain JSON of an encrypted body, its signature checked. When it does not decrypt to JSON:
     * an error if required, else null (the body is then read as it came).
     */
    private static String decrypt(String cipher, Map<String, String> headers, boolean required) throws ApiError {
        String ts = headers.get("x-zj-timestamp").trim();
        String plain;
        try {
            plain = new QBCAesUtils().decrypt(headers.get("x-zj-ck"), cipher, ts);
        } catch (Exception e) {
            plain = null;
        }
        if (plain == null || !plain.trim().startsWith("{")) {
            if (required) {
                throw new ApiError("请求解密失败");
            }
            return null;
        }
        String sign = headers.get("x-zj-sign");
        if (sign != null) {
            String nonce = headers.get("x-zj-noncestr");
            String expected;
            try {
                expected = HMACSHA256.sha256_HMAC(plain + (nonce == null ? "" : nonce), ts);
            } catch (Exception e) {
                expected = null;
            }
            if (!sign.equals(expected)) {
                throw new ApiError("请求签名校验失败");
            }
        }
        return plain.trim();
    }

    private static void addForm(JsonObject into, String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.addProperty(urlDecode(k), urlDecode(v));
        }
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}

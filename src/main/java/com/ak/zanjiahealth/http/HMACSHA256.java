package com.ak.zanjiahealth.http;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signature: X-ZJ-SIGN = HMAC-SHA256(body JSON + X-ZJ-NONCESTR) keyed with the
 * X-ZJ-TIMESTAMP text, as 64 lower-case hex digits.
 */
public class HMACSHA256 {

    public static String sha256_HMAC(String message, String secret) throws Exception {
        Charset utf8 = Charset.forName("UTF-8");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(utf8), "HmacSHA256"));
        return MD5Utils.toHex(mac.doFinal(message.getBytes(utf8)));
    }
}

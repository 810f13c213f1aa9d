package com.ak.zanjiahealth.http;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Body cipher shared by the app and the server: AES/CBC/PKCS5Padding, the 16-byte key being the
 * MD5 of the X-ZJ-CK text and the IV the MD5 of the X-ZJ-TIMESTAMP text; the cipher text travels
 * as Base64 without line breaks. Requests are encrypted with the request's headers, answers with
 * the X-ZJ-CK / X-ZJ-TIMESTAMP headers of the answer.
 */
public class QBCAesUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public String encrypt(String key, String content, String timestamp) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key, timestamp).doFinal(content.getBytes(UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypt(String key, String content, String timestamp) throws Exception {
        byte[] in = Base64.decode(content, Base64.NO_WRAP);
        return new String(cipher(Cipher.DECRYPT_MODE, key, timestamp).doFinal(in), UTF_8);
    }

    private static Cipher cipher(int mode, String key, String timestamp) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(MD5Utils.md5(key.getBytes(UTF_8)), "AES"),
                new IvParameterSpec(MD5Utils.md5(timestamp.getBytes(UTF_8))));
        return cipher;
    }
}

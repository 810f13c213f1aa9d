package com.ak.zanjiahealth.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES 加密
 */
public class ThreeDES {

    /**
     * DESede/ECB/PKCS5Padding over the UTF-8 bytes of data, returned as Base64 without line
     * breaks. The key's UTF-8 bytes must be at least 24 long (the first 24 are used), otherwise
     * this throws.
     */
    public String encryptThreeDESECB(String data, String key) throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(key.getBytes("UTF-8"));
        SecretKey secretKey = SecretKeyFactory.getInstance("DESede").generateSecret(spec);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}

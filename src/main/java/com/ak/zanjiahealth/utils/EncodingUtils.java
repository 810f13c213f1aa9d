/*
 * Turns text into a black-and-white QR code Bitmap. ZXing's QRCodeWriter builds a BitMatrix at the
 * requested size, each cell becomes one ARGB pixel, and the whole array is written into a new
 * bitmap in one call.
 */
package com.ak.zanjiahealth.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class EncodingUtils {

    /**
     * A black-on-white QR code of content, widthPix x heightPix pixels, UTF-8, with a one-module
     * margin. Empty content throws IllegalArgumentException (from the encoder).
     */
    public static Bitmap Create2DCodeNew(String content, int widthPix, int heightPix) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // Encodes the content as UTF-8 bytes, so Chinese text is carried as UTF-8.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
        // Pixels are stored row by row at index y * widthPix + x. For example, with a width of
        // 200, pixel (3, 1) is at index 203.
        int[] pixels = new int[widthPix * heightPix];
        for (int y = 0; y < heightPix; y++) {
            for (int x = 0; x < widthPix; x++) {
                pixels[y * widthPix + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
        // A stride of widthPix matches that row layout.
        bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        return bitmap;
    }
}

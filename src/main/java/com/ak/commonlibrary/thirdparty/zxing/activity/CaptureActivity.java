/*
 * Reads a code for the screen that opened this one, without the camera: the user either types it
 * and confirms, or picks an image that onActivityResult hands to decode. decode samples the
 * picture down, copies its pixels and runs ZXing's MultiFormatReader over them. A found or typed
 * text goes through deliver, which posts it on EventBus and closes the screen, so the opener
 * receives it only as that event.
 */
package com.ak.commonlibrary.thirdparty.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ak.commonlibrary.thirdparty.zxing.QRResultEventBusBean;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zanjiadoctor.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * The scan screen. This build has no camera preview: a code is read from a picture chosen from the
 * album (decoded with ZXing) or typed in. The code is posted as a QRResultEventBusBean for the
 * screen that opened this one, and the screen closes.
 */
public class CaptureActivity extends AppCompatActivity {
    /**
     * Request code for the picker; onActivityResult ignores results that carry any other code.
     */
    static final int REQUEST_ALBUM = 1;

    private EditText input;

    public static void toActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CaptureActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        input = findViewById(R.id.capture_input);
        findViewById(R.id.capture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.capture_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding blanks are trimmed first, so input of only spaces counts as empty
                // and shows a prompt instead of being posted.
                String code = input.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastCenterUtils.toastCentershow("请输入二维码内容");
                    return;
                }
                deliver(code);
            }
        });
        findViewById(R.id.capture_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_ALBUM);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request, or a result without a Uri ends here without any
        // message.
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String code = decode(data.getData());
        if (code == null) {
            ToastCenterUtils.toastCentershow("未识别到二维码");
        } else {
            deliver(code);
        }
    }

    /** The text of the QR (or other) code in the picture, or null when none is found. */
    String decode(Uri uri) {
        Bitmap bitmap;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the size into outWidth and outHeight, without allocating
        // pixels; that stream is then used up, so the second pass opens the Uri again.
        opts.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, opts);
        } catch (Exception e) {
            return null;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        // Doubles the sample until the longest side fits 1024, e.g. for 4032x3024 the first fit is
        // 4032/4 = 1008, so the picture decodes at about 1008x756; unreadable bounds are -1, which
        // skips the loop and makes the second decode return null.
        while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > 1024) {
            opts.inSampleSize *= 2;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, opts);
        } catch (Exception e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time searching, which suits a single still image; CHARACTER_SET
        // tells the reader how to turn byte-mode content into text.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void deliver(String code) {
        // A plain post reaches only subscribers registered at this moment, so the opener has to
        // stay registered while this screen is on top.
        EventBus.getDefault().post(new QRResultEventBusBean(code));
        finish();
    }
}

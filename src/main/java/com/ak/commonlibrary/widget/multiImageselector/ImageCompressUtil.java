/*
 * Shrinks a picture for upload in two steps, a power-of-two sample while decoding and an exact
 * scale afterwards. It then rotates the picture upright from its EXIF orientation and saves it as
 * a JPEG. compression runs compress on an io thread through fromCallable, so an IOException or
 * decode failure arrives in the listener's onError.
 */
package com.ak.commonlibrary.widget.multiImageselector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 上传前压缩图片：longest side at most MAX_SIDE px, JPEG quality QUALITY, written to a new file in
 * the cache folder. The work runs on an io thread; onSuccess/onError arrive on the main thread.
 */
public class ImageCompressUtil {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public interface ImageZipListener {
        void onStart();

        void onSuccess(File file);

        void onError(Throwable e);
    }

    public static void compression(final Context context, final File file, final ImageZipListener listener) {
        // onStart runs on the caller's thread, before the work is scheduled.
        listener.onStart();
        Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return compress(context, file);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(File compressed) {
                        listener.onSuccess(compressed);
                    }
                });
    }

    private static File compress(Context context, File file) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        // A file that is not a decodable image leaves the sizes at -1 and is rejected here, before
        // any pixels are allocated.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + file);
        }
        int sample = 1;
        // The sample doubles only while the halved side still reaches MAX_SIDE, so a picture at
        // least 1280 long never decodes below 1280, e.g. for 4000x3000 the check 4000/2 = 2000
        // passes and gives sample 2, then 4000/4 = 1000 fails, so the picture decodes at
        // 2000x1500.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + file);
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > MAX_SIDE) {
            // Continuing the example, scale = 1280/2000 = 0.64 gives 1280x960, while a 1000x800
            // picture is left as it is.
            float scale = (float) MAX_SIDE / longest;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can return the same bitmap when nothing changes, and recycling it
            // then would free the image still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        // Rotation runs after scaling, on the smaller bitmap, and EXIF is read from the original
        // file because the decoded bitmap does not apply it.
        int degrees = readDegrees(file);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            // The stream is closed and the bitmap recycled even when compress throws, so the error
            // path leaks neither.
            os.close();
            bitmap.recycle();
        }
        return out;
    }

    private static int readDegrees(File file) {
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only plain rotations are mapped; mirrored orientations and a missing tag give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}

/*
 * Rounds a bitmap's corners for Glide. The constructor turns dp into pixels once, and transform
 * paints the whole source, through a clamped shader, as a rounded rectangle on a pooled bitmap of
 * the same size. The radius enters equals, hashCode and the disk cache key, so transformations
 * with different radii are cached apart and equal radii share entries.
 */
package com.telvetro.sdklibrary.common.config;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Glide transformation rounding the picture's corners by a radius given in dp. */
public class GlideRoundTransform extends BitmapTransformation {
    private static final byte[] ID = "com.telvetro.sdklibrary.common.config.GlideRoundTransform".getBytes(Charset.forName("UTF-8"));
    private final float radius;

    public GlideRoundTransform(Context context, int dp) {
        // The system display density is used, not the passed context: density 3.0 and dp 8 give a
        // 24 px radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The size follows the source, not outWidth or outHeight.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The floats are compared exactly, so only identical radii match.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Mixes the radius bits into the class hash so that it agrees with equals.
        return GlideRoundTransform.class.getName().hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // The radius is added as its four big-endian float bytes after the class-name bytes.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}

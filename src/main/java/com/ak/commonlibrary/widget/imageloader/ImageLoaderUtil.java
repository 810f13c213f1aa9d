/*
 * Describes one image load as an ImageLoader value and runs it with Glide. The static builders fix
 * the model, target view, placeholder, corner radius and circle flag; loadImage turns these into
 * RequestOptions and starts the request. The shared instance holds no state.
 */
package com.ak.commonlibrary.widget.imageloader;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.ak.zanjiahealth.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）。A get*Builder call describes one load (what, into which view, placeholder,
 * shape); getInstance().loadImage runs it.
 */
public class ImageLoaderUtil {

    private static final ImageLoaderUtil INSTANCE = new ImageLoaderUtil();

    public static ImageLoaderUtil getInstance() {
        return INSTANCE;
    }

    private ImageLoaderUtil() {
    }

    /**
     * Starts the load described by imageLoader, tied to context's lifecycle.
     */
    public void loadImage(Context context, ImageLoader imageLoader) {
        RequestOptions options = new RequestOptions();
        // Placeholder 0 means no resource; otherwise the same image shows while loading and when
        // the load fails.
        if (imageLoader.placeholder != 0) {
            options = options.placeholder(imageLoader.placeholder).error(imageLoader.placeholder);
        }
        // Circle takes precedence, so any radius is ignored when circle is set.
        if (imageLoader.circle) {
            options = options.circleCrop();
        } else if (imageLoader.radius > 0) {
            // CenterCrop runs first so the image fills the view's bounds, and RoundedCorners then
            // cuts radius-pixel corners into that cropped result.
            options = options.transform(new CenterCrop(), new RoundedCorners(imageLoader.radius));
        }
        // Glide clears any earlier request on the same ImageView, so recycled list rows do not
        // show an older image.
        Glide.with(context).load(imageLoader.model).apply(options).into(imageLoader.imageView);
    }

    /** 网络图片，原样显示 */
    public static ImageLoader getBuilder(String url, ImageView imageView) {
        return new ImageLoader(url, imageView, 0, 0, false);
    }

    /** 本地资源图（含 gif） */
    public static ImageLoader getBuilder(@DrawableRes int resId, ImageView imageView) {
        return new ImageLoader(resId, imageView, 0, 0, false);
    }

    /** 网络图片，居中裁剪成 radius 像素的圆角，加载中和失败时显示 placeholder */
    public static ImageLoader getBuilder(String url, ImageView imageView, @DrawableRes int placeholder, int radius) {
        return new ImageLoader(url, imageView, placeholder, radius, false);
    }

    /** 圆形头像，加载中和失败时显示 placeholder */
    public static ImageLoader getCircleBuilder(String url, ImageView imageView, @DrawableRes int placeholder) {
        return new ImageLoader(url, imageView, placeholder, 0, true);
    }

    /** 医生圆形头像；默认图按性别代码（"2" 女，其余男） */
    public static ImageLoader getDoctorHeadBuilder(String url, ImageView imageView, String sexCode) {
        // Any other code, null included, gets the male default image.
        int placeholder = "2".equals(sexCode) ? R.mipmap.icon_doctor_head_female : R.mipmap.icon_doctor_head_male;
        return new ImageLoader(url, imageView, placeholder, 0, true);
    }

    /** 飞接合首页的医生圆形头像，默认图 placeholder */
    public static ImageLoader getfeijiehe(String url, ImageView imageView, @DrawableRes int placeholder) {
        return new ImageLoader(url, imageView, placeholder, 0, true);
    }

    /**
     * One load: the model (URL string or drawable id), the target view and how to show it.
     */
    public static class ImageLoader {
        /**
         * Either a String URL or a boxed drawable id; Glide picks how to load it from the runtime
         * type.
         */
        final Object model;
        final ImageView imageView;
        final int placeholder;
        /**
         * Corner radius in pixels, used only when circle is false and the value is above 0.
         */
        final int radius;
        final boolean circle;

        ImageLoader(Object model, ImageView imageView, int placeholder, int radius, boolean circle) {
            this.model = model;
            this.imageView = imageView;
            this.placeholder = placeholder;
            this.radius = radius;
            this.circle = circle;
        }
    }
}

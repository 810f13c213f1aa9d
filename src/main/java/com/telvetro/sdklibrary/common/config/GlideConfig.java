/*
 * Factories for Glide RequestOptions, each returning a new object on every call. All three
 * centre-crop, keep the memory cache on, skip animation and cache on disk with
 * DiskCacheStrategy.ALL. They differ only in the placeholder and error drawables and in the
 * transform: the round variant passes radio unchanged to GlideRoundTransform, and the circle
 * variant adds GlideCircleTransform.
 */
package com.telvetro.sdklibrary.common.config;

import android.content.Context;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telvetro.sdklibrary.R;

public class GlideConfig {

    /**
     * 获取默认参数设置
     **/
    public static RequestOptions getDefautOptions() {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.loadimgefault_zhengfangxing)
                .error(R.drawable.loadimgefault_zhengfangxing)    //加载失败显示图片
                .skipMemoryCache(false)                 //使用内存缓存
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);


        return options;
    }

    /**
     * 获取圆角图片选项参数（RequestOptions）
     **/
    public static RequestOptions getOptionsWithRoundTransform(Context context, int radio) {
        // The shared settings are repeated here rather than built on getDefautOptions(), so a
        // change to the defaults must be made in every method.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.loadimgefault_zhengfangxing)
                .error(R.drawable.loadimgefault_zhengfangxing)    //加载失败显示图片
                .skipMemoryCache(false)                 //使用内存缓存
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(context, radio));


        return options;
    }

    /**
     * 获取圆形图片选项参数（RequestOptions）
     **/
    public static RequestOptions getOptionsWithCircleTransform(Context context) {
        // Uses loaddefault_cicle for both placeholder and error, instead of the drawable the other
        // two methods use.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.loaddefault_cicle)
                .error(R.drawable.loaddefault_cicle)    //加载失败显示图片
                .skipMemoryCache(false)                 //使用内存缓存
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(context));

        return options;
    }

}

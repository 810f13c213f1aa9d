/*
 * Runs a view's click listener through RxJava so that repeated taps within 500 ms trigger it only
 * once.
 */
package com.ak.commonlibrary.utils;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Click listener that lets only the first click of each 500 ms through.
 */
public class RxViewClickUtil {

    public interface RxViewClickListener {
        void onRxClick();
    }

    public static void setViewClick(View view, final RxViewClickListener listener) {
        // RxView.clicks sets the view's OnClickListener, so a later setOnClickListener on the same
        // view replaces it.
        RxView.clicks(view)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        listener.onRxClick();
                    }
                });
    }
}

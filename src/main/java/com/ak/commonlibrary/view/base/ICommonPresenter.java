package com.ak.commonlibrary.view.base;

/**
 * A presenter that a screen of type V attaches to while it is shown.
 */
public interface ICommonPresenter<V> {
    void attachView(V view);

    void detachView();
}

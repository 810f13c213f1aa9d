/*
 * Dagger module that binds the presenter interface to Zjjk_fpqyPresenter, scoped with
 * ActivityScoped.
 */
package com.ak.zanjiadoctor.view.main.fpqy;

import com.ak.zanjiahealth.di.ActivityScoped;

import dagger.Binds;

@dagger.Module
public abstract class Zjjk_fpqyPresenterModule {
    @ActivityScoped
    @Binds
    abstract Zjjk_fpqyContract.Presenter bindPresenter(Zjjk_fpqyPresenter presenter);
}

package com.ak.zanjiadoctor.view.main;

import com.ak.zanjiahealth.di.ActivityScoped;

import dagger.Binds;

@dagger.Module
public abstract class MainPresenterModule {
    /** The Presenter interface resolves to MainPresenter, one instance per activity scope. */
    @ActivityScoped
    @Binds
    abstract MainContract.Presenter bindPresenter(MainPresenter presenter);
}

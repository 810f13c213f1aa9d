package com.ak.zanjiadoctor.view.home.homemain;

import com.ak.zanjiahealth.di.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomePresenterModule {
    /**
     * The Presenter interface resolves to HomePresenter, with one instance per scope of the
     * fragment's injector.
     */
    @ActivityScoped
    @Binds
    abstract HomeContract.Presenter bindPresenter(HomePresenter presenter);
}

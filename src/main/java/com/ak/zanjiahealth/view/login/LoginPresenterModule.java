package com.ak.zanjiahealth.view.login;

import com.ak.zanjiahealth.di.ActivityScoped;

import dagger.Binds;

@dagger.Module
public abstract class LoginPresenterModule {
    /** The Presenter interface resolves to LoginPresenter, one instance per activity scope. */
    @ActivityScoped
    @Binds
    abstract LoginContract.Presenter bindPresenter(LoginPresenter presenter);
}

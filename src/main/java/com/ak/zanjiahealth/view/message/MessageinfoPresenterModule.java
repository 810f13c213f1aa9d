/*
 * Dagger module that binds MessageinfoPresenter as the activity-scoped implementation of
 * MessageinfoContract.Presenter.
 */
package com.ak.zanjiahealth.view.message;

import com.ak.zanjiahealth.di.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MessageinfoPresenterModule {
    @ActivityScoped
    @Binds
    abstract MessageinfoContract.Presenter bindPresenter(MessageinfoPresenter presenter);
}

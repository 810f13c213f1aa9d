/*
 * Binds ChatContract.Presenter to ChatPresenter, one instance per activity scope.
 */
package com.ak.zanjiahealth.view.main.chat;

import com.ak.zanjiahealth.di.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChatPresenterModule {
    @ActivityScoped
    @Binds
    abstract ChatContract.Presenter bindPresenter(ChatPresenter presenter);
}

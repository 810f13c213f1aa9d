/*
 * Registers ChatActivity with dagger-android, giving it an ActivityScoped subcomponent that
 * installs ChatPresenterModule and ChatContext.
 */
package com.ak.zanjiadoctor.di;

import android.content.Context;

import com.ak.zanjiahealth.di.ActivityScoped;
import com.ak.zanjiahealth.view.main.chat.ChatActivity;
import com.ak.zanjiahealth.view.main.chat.ChatPresenterModule;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The chat with a resident. Its presenter's Context is the chat screen.
 */
@Module
public abstract class ChatBindingModule {

    @ActivityScoped
    @ContributesAndroidInjector(modules = {ChatPresenterModule.class, ChatContext.class})
    abstract ChatActivity chatActivity();

    @Module
    abstract static class ChatContext {
        /**
         * Binds the ChatActivity instance, which dagger-android provides inside that subcomponent,
         * as Context; this module cannot be listed for another activity.
         */
        @Binds
        abstract Context context(ChatActivity activity);
    }
}

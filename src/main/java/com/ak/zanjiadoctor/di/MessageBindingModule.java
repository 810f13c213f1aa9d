package com.ak.zanjiadoctor.di;

import com.ak.zanjiahealth.di.ActivityScoped;
import com.ak.zanjiahealth.view.message.MessageinfoActivity;
import com.ak.zanjiahealth.view.message.MessageinfoPresenterModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The message box screen. (The message centre, AllMessageFragment, is in MainFragmentsModule.)
 */
@Module
public abstract class MessageBindingModule {

    @ActivityScoped
    @ContributesAndroidInjector(modules = MessageinfoPresenterModule.class)
    abstract MessageinfoActivity messageinfoActivity();
}

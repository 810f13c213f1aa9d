package com.ak.zanjiadoctor.di;

import android.content.Context;

import com.ak.zanjiadoctor.view.user.authenticationinformation.AuthenticationInformationActivity;
import com.ak.zanjiahealth.di.ActivityScoped;
import com.ak.zanjiahealth.view.login.recoverypwd.PwdRecoveryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The "My" area's injected screens: password recovery / change and the certification details.
 * (The "My" tab itself is in MainActivity's subcomponent, see UserFragmentModule.)
 */
@Module
public abstract class UserBindingModule {

    @ActivityScoped
    @ContributesAndroidInjector
    abstract PwdRecoveryActivity pwdRecoveryActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = AuthenticationInformationContext.class)
    abstract AuthenticationInformationActivity authenticationInformationActivity();

    /** The Context that the certification screen's presenter and pop get is the screen itself. */
    @Module
    public abstract static class AuthenticationInformationContext {
        @Binds
        abstract Context context(AuthenticationInformationActivity activity);
    }
}

package com.ak.zanjiadoctor.di;

import android.content.Context;

import com.ak.zanjiahealth.view.login.LoginActivity;

import dagger.Binds;
import dagger.Module;

/** The Context that the log-in screen's presenter gets is the screen itself. */
@Module
public abstract class LoginActivityModule {
    @Binds
    abstract Context context(LoginActivity activity);
}

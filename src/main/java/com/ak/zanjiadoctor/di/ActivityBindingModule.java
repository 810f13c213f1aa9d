package com.ak.zanjiadoctor.di;

import com.ak.zanjiadoctor.view.main.MainActivity;
import com.ak.zanjiadoctor.view.main.qrlist.QRListActivity;
import com.ak.zanjiahealth.di.ActivityScoped;
import com.ak.zanjiahealth.view.login.LoginActivity;
import com.ak.zanjiahealth.view.login.LoginPresenterModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The start screens: log-in, the main screen with the fragments it hosts, and the services for a
 * resident whose code the main screen scanned.
 */
@Module
public abstract class ActivityBindingModule {

    @ActivityScoped
    @ContributesAndroidInjector(modules = {LoginPresenterModule.class, LoginActivityModule.class})
    abstract LoginActivity loginActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = {MainActivityModule.class, MainFragmentsModule.class})
    abstract MainActivity mainActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract QRListActivity qrListActivity();
}

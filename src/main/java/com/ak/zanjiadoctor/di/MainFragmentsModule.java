package com.ak.zanjiadoctor.di;

import com.ak.zanjiadoctor.view.home.homemain.HomeFragment2;
import com.ak.zanjiadoctor.view.user.UserFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The fragments MainActivity hosts (part of MainActivity's subcomponent, so their presenters share
 * its scope and Context: a fragment's presenter module goes in MainActivity's module list in
 * ActivityBindingModule). Dagger 2.11 fails on nested module includes under Java 9+, so none are used.
 */
@Module
public abstract class MainFragmentsModule {
    @ContributesAndroidInjector
    abstract HomeFragment2 homeFragment2();

    @ContributesAndroidInjector
    abstract UserFragment userFragment();

    @ContributesAndroidInjector
    abstract com.ak.zanjiadoctor.view.message.AllMessageFragment allMessageFragment();
}

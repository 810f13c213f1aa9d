package com.ak.zanjiadoctor.di;

import dagger.Module;

/**
 * The fragments MainActivity hosts (part of MainActivity's subcomponent, so their presenters share
 * its scope and Context). Each tab adds its line:
 * {@code @ContributesAndroidInjector abstract HomeFragment2 homeFragment2();}
 * and its presenter module to {@code includes}.
 */
@Module(includes = {
})
public abstract class MainFragmentsModule {
    @dagger.android.ContributesAndroidInjector
    abstract com.ak.zanjiadoctor.view.user.UserFragment userFragment();
}

package com.ak.zanjiadoctor.di;

import com.ak.zanjiadoctor.view.user.UserFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The "My" tab. It belongs in MainActivity's subcomponent (MainFragmentsModule includes it): there
 * its activity-scoped UserInfoPresenter gets MainActivity, the tab's host screen, as its Context.
 */
@Module
public abstract class UserFragmentModule {

    @ContributesAndroidInjector
    abstract UserFragment userFragment();
}

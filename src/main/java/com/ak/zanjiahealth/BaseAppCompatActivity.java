package com.ak.zanjiahealth;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ak.zanjiahealth.utils.ApplicationHelper;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Base of the screens that Dagger injects: members are injected before onCreate goes on, and the
 * screen hands out the injectors of the fragments it hosts.
 */
public abstract class BaseAppCompatActivity extends CommonAppCompatActivity
        implements HasFragmentInjector, HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Inject
    DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector;

    @Inject
    ApplicationHelper applicationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public AndroidInjector<android.app.Fragment> fragmentInjector() {
        return frameworkFragmentInjector;
    }
}

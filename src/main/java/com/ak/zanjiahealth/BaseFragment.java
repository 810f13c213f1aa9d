package com.ak.zanjiahealth;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.ak.zanjiahealth.utils.CommonFragment;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Base of the fragments that Dagger injects: members are injected when the fragment is attached,
 * and it hands out the injector of its child fragments.
 */
public abstract class BaseFragment extends CommonFragment implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> childFragmentInjector;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return childFragmentInjector;
    }
}

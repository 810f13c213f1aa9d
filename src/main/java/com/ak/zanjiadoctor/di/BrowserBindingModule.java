package com.ak.zanjiadoctor.di;

import com.ak.zanjiahealth.di.ActivityScoped;
import com.ak.zanjiahealth.view.main.readhealthtcard.ReadHealthyCardActivity;
import com.ak.zanjiahealth.view.main.readhealthtcard.ReadHealthyPresenterModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The in-app browser's area: the resident picker that H5 forms use. (BrowserActivity itself has no
 * injected members.)
 */
@Module
public abstract class BrowserBindingModule {

    @ActivityScoped
    @ContributesAndroidInjector(modules = ReadHealthyPresenterModule.class)
    abstract ReadHealthyCardActivity readHealthyCardActivity();
}

package com.ak.zanjiadoctor.view.patient;

import com.ak.zanjiahealth.di.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PatientPresenterModule {
    /**
     * The Presenter interface resolves to PatientPresenter, one instance for the screen that hosts
     * the resident pages.
     */
    @ActivityScoped
    @Binds
    abstract PatientContract.Presenter bindPresenter(PatientPresenter presenter);
}

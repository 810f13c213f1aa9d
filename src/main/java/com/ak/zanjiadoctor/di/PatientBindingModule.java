package com.ak.zanjiadoctor.di;

import android.content.Context;

import com.ak.zanjiadoctor.view.patient.PatientBenrenFragment;
import com.ak.zanjiadoctor.view.patient.PatientPresenterModule;
import com.ak.zanjiadoctor.view.patient.PatientTuanduiFragment;
import com.ak.zanjiadoctor.view.patient.detail.PatientDetailActivity;
import com.ak.zanjiadoctor.view.patient.patientnewlist.PatientNewListActivity;
import com.ak.zanjiahealth.di.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The residents area: the signed-resident list with its two pages, and the resident detail. The
 * Context each presenter gets is its own screen.
 */
@Module
public abstract class PatientBindingModule {

    @ActivityScoped
    @ContributesAndroidInjector(modules = {PatientPresenterModule.class, PatientListContext.class, PatientPages.class})
    abstract PatientNewListActivity patientNewListActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = PatientDetailContext.class)
    abstract PatientDetailActivity patientDetailActivity();

    /**
     * The two resident pages, in the subcomponent of the screen that hosts them (they share its
     * PatientPresenter and Context). A host other than PatientNewListActivity includes this module
     * and PatientPresenterModule the same way.
     */
    @Module
    public abstract static class PatientPages {
        @ContributesAndroidInjector
        abstract PatientBenrenFragment patientBenrenFragment();

        @ContributesAndroidInjector
        abstract PatientTuanduiFragment patientTuanduiFragment();
    }

    @Module
    abstract static class PatientListContext {
        @Binds
        abstract Context context(PatientNewListActivity activity);
    }

    @Module
    abstract static class PatientDetailContext {
        @Binds
        abstract Context context(PatientDetailActivity activity);
    }
}

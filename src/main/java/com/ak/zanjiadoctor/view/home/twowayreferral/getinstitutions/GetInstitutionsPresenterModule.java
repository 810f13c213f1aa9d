/*
 * Tells Dagger to supply GetInstitutionsPresenter wherever the Presenter interface is requested,
 * as one instance per activity scope.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral.getinstitutions;

import com.ak.zanjiahealth.di.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GetInstitutionsPresenterModule {
    
    @ActivityScoped
    @Binds
    abstract GetInstitutionsContact.Presenter getInstitutionspresenter(GetInstitutionsPresenter presenter);
}

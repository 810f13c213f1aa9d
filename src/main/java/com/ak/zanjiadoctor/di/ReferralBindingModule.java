/*
 * Registers seven referral-area activities with dagger-android: each abstract method makes Dagger
 * generate an ActivityScoped subcomponent that injects that activity, and AppComponent's
 * dispatching injector finds it by the activity's class. Each subcomponent installs a nested
 * module that binds Context to its own activity.
 */
package com.ak.zanjiadoctor.di;

import android.content.Context;

import com.ak.zanjiadoctor.view.home.twowayreferral.ReferralapplyBianjiActivity;
import com.ak.zanjiadoctor.view.home.twowayreferral.ReferralrecordsActivity;
import com.ak.zanjiadoctor.view.home.twowayreferral.ReferralselectActivity;
import com.ak.zanjiadoctor.view.home.twowayreferral.TwowayreferralActivity;
import com.ak.zanjiadoctor.view.home.twowayreferral.getinstitutions.GetInstitutionsActivity;
import com.ak.zanjiadoctor.view.home.twowayreferral.getinstitutions.GetInstitutionsPresenterModule;
import com.ak.zanjiadoctor.view.user.doctorteam.referrallist.ReferralListActivity;
import com.ak.zanjiadoctor.view.user.doctorteam.xzbase.XzReferralActivity;
import com.ak.zanjiahealth.di.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Two-way referral, collaboration and the transfer of residents. The Context each presenter gets
 * is its own screen.
 */
@Module
public abstract class ReferralBindingModule {

    /**
     * Objects scoped with ActivityScoped live as long as this subcomponent, so a new
     * TwowayreferralActivity instance gets new ones rather than sharing those of an earlier
     * screen.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = TwowayreferralContext.class)
    abstract TwowayreferralActivity twowayreferralActivity();

    /**
     * Besides its Context module, it installs GetInstitutionsPresenterModule, the only presenter
     * module listed in this file.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = {GetInstitutionsPresenterModule.class, GetInstitutionsContext.class})
    abstract GetInstitutionsActivity getInstitutionsActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BianjiContext.class)
    abstract ReferralapplyBianjiActivity referralapplyBianjiActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = SelectContext.class)
    abstract ReferralselectActivity referralselectActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = RecordsContext.class)
    abstract ReferralrecordsActivity referralrecordsActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = XzReferralContext.class)
    abstract XzReferralActivity xzReferralActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = ReferralListContext.class)
    abstract ReferralListActivity referralListActivity();

    @Module
    abstract static class TwowayreferralContext {
        @Binds
        abstract Context context(TwowayreferralActivity activity);
    }

    @Module
    abstract static class GetInstitutionsContext {
        @Binds
        abstract Context context(GetInstitutionsActivity activity);
    }

    @Module
    abstract static class BianjiContext {
        @Binds
        abstract Context context(ReferralapplyBianjiActivity activity);
    }

    @Module
    abstract static class SelectContext {
        @Binds
        abstract Context context(ReferralselectActivity activity);
    }

    @Module
    abstract static class RecordsContext {
        @Binds
        abstract Context context(ReferralrecordsActivity activity);
    }

    @Module
    abstract static class XzReferralContext {
        @Binds
        abstract Context context(XzReferralActivity activity);
    }

    /**
     * Adding a screen here takes a new method above plus a matching Context module like this one.
     */
    @Module
    abstract static class ReferralListContext {
        @Binds
        abstract Context context(ReferralListActivity activity);
    }
}

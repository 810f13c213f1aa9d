package com.ak.zanjiadoctor.di;

import com.ak.zanjiadoctor.ZanjiaDoctorApplication;

import javax.inject.Singleton;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * The app's component: the app-wide bindings and, through the binding modules, one subcomponent
 * per activity and fragment. Each area adds its binding module to this list.
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AppModule.class,
        ActivityBindingModule.class,
        ChatBindingModule.class,
        UserBindingModule.class,
        BrowserBindingModule.class,
        ReferralBindingModule.class,
        ScreensBindingModule.class,
        PatientBindingModule.class,
        MessageBindingModule.class,
})
public interface AppComponent extends AndroidInjector<ZanjiaDoctorApplication> {

    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<ZanjiaDoctorApplication> {
    }
}

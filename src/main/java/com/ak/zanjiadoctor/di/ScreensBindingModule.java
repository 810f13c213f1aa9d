/*
 * Registers five activities with dagger-android, each with an ActivityScoped subcomponent. Only
 * DeathinfoActivity has a Context binding, and Zjjk_fpqyActivity gets only its presenter module.
 */
package com.ak.zanjiadoctor.di;

import android.content.Context;

import com.ak.zanjiadoctor.view.home.deathinfo.DeathinfoActivity;
import com.ak.zanjiadoctor.view.home.fuwutixing.FuwutixingActivity;
import com.ak.zanjiadoctor.view.home.medicalsign.MedicalSignActivity;
import com.ak.zanjiadoctor.view.home.playvideo.PlayActivity;
import com.ak.zanjiadoctor.view.main.fpqy.Zjjk_fpqyActivity;
import com.ak.zanjiadoctor.view.main.fpqy.Zjjk_fpqyPresenterModule;
import com.ak.zanjiahealth.di.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Screens the home tab opens (deceased residents, service reminders, prescription signing, course
 * video) and the scan-to-log-in confirmation. The Context each presenter gets is its own screen.
 */
@Module
public abstract class ScreensBindingModule {

    @ActivityScoped
    @ContributesAndroidInjector(modules = DeathinfoContext.class)
    abstract DeathinfoActivity deathinfoActivity();

    /**
     * With no modules listed, the subcomponents for this screen and the next two bind only the
     * activity instance itself, so nothing they inject may require Context.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract FuwutixingActivity fuwutixingActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract MedicalSignActivity medicalSignActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract PlayActivity playActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = Zjjk_fpqyPresenterModule.class)
    abstract Zjjk_fpqyActivity zjjkFpqyActivity();

    /**
     * Binds the DeathinfoActivity instance as Context, so only that subcomponent can supply a
     * Context to its injected members.
     */
    @Module
    abstract static class DeathinfoContext {
        @Binds
        abstract Context context(DeathinfoActivity activity);
    }
}

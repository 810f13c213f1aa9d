package com.ak.zanjiadoctor.di;

import android.content.Context;

import com.ak.zanjiadoctor.view.main.MainActivity;

import dagger.Binds;
import dagger.Module;

/**
 * The Context that the main screen's presenters get (its own and those of the fragments it
 * hosts) is the main screen itself.
 */
@Module
public abstract class MainActivityModule {
    @Binds
    abstract Context context(MainActivity activity);
}

package com.ak.zanjiahealth.view.main.readhealthtcard;

import android.content.Context;

import dagger.Binds;
import dagger.Module;

/** The Context that ReadHealthyPresenter gets is the picker screen itself. */
@Module
public abstract class ReadHealthyPresenterModule {
    @Binds
    abstract Context context(ReadHealthyCardActivity activity);
}

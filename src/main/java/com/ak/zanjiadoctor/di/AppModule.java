package com.ak.zanjiadoctor.di;

import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.ak.zanjiadoctor.ZanjiaDoctorApplication;
import com.ak.zanjiahealth.module.greendao.DaoSession;
import com.ak.zanjiahealth.config.AppConfig;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * App-wide bindings. The presenters' Retrofit is based on the gateway address; the Host-Type
 * interceptor of HttpUtil moves each request to the address of its type. Screens that inject a
 * DaoSession get the app's database session.
 */
@Module
public class AppModule {

    @Provides
    @Singleton
    static Retrofit provideRetrofit() {
        return RetrofitUtils.getInstance().getRetrofit(AppConfig.apiUrls.microservicesUrl());
    }

    @Provides
    static DaoSession provideDaoSession() {
        return ZanjiaDoctorApplication.getDaoSession();
    }
}

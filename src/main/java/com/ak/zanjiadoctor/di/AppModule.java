package com.ak.zanjiadoctor.di;

import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.ak.zanjiahealth.config.AppConfig;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * App-wide bindings. The presenters' Retrofit is based on the gateway address; the Host-Type
 * interceptor of HttpUtil moves each request to the address of its type.
 */
@Module
public class AppModule {

    @Provides
    @Singleton
    static Retrofit provideRetrofit() {
        return RetrofitUtils.getInstance().getRetrofit(AppConfig.apiUrls.microservicesUrl());
    }
}

package com.ak.zanjiadoctor;

import android.app.Activity;
import android.app.Application;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zanjiadoctor.di.DaggerAppComponent;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.module.greendao.DaoMaster;
import com.ak.zanjiahealth.module.greendao.DaoSession;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

/**
 * The app's start: the network client (HttpUtil's interceptors), the toast helper, the local
 * database of the fingerprint log-in settings ("ZJDB") and the Dagger component that injects every
 * screen.
 */
public class ZanjiaDoctorApplication extends Application implements HasActivityInjector {

    private static DaoSession daoSession;

    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        ToastCenterUtils.init(this);
        HttpUtil.initHttps(this);
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "ZJDB", null).getWritableDb()).newSession();
        DaggerAppComponent.builder().create(this).inject(this);
    }

    /** The session on the app's database (FingerBean rows). */
    public static DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }
}

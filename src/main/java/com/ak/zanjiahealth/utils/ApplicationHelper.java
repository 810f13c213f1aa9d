package com.ak.zanjiahealth.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Keeps the open activities (CommonAppCompatActivity adds and removes itself) and answers whether
 * the app is in the foreground. The list is shared by every instance, so the one Dagger injects
 * and the one from getInstance() see the same activities.
 */
public class ApplicationHelper {

    private static final List<Activity> activities = new ArrayList<>();

    private static ApplicationHelper instance;

    @Inject
    public ApplicationHelper() {
    }

    public static synchronized ApplicationHelper getInstance() {
        if (instance == null) {
            instance = new ApplicationHelper();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        synchronized (activities) {
            if (!activities.contains(activity)) {
                activities.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }

    /**
     * Finishes every open activity except those of the given class.
     */
    public void finishAllActivityButMain(Class<?> mainClass) {
        List<Activity> open;
        synchronized (activities) {
            open = new ArrayList<>(activities);
        }
        for (Activity activity : open) {
            if (activity.getClass() != mainClass && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * True when this app's process is the one the user sees.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getApplicationContext().getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(packageName)
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}

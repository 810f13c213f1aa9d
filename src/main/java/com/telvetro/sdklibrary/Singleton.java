package com.telvetro.sdklibrary;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's shared state: the application context, the SDK screens that are open, and the
 * listeners the host app sets (log-in state, patient edits, messages from the H5 pages, pages the
 * host opens for the SDK).
 */
public class Singleton {
    public static Context mContext;

    private static final Singleton instance = new Singleton();

    public LoginStatusInterface mLoginStatus;
    public UpdatePatientInfoInterface mPatientInfo;
    public MyMsgListenser mMyMsgListenser;
    public OpenMedicalTechPageInterface openMedicalTechPage;

    private final List<Activity> activities = new ArrayList<>();

    public static Singleton getInstance() {
        return instance;
    }

    /** The SDK's log-in state: "0" signed in, "1" sign-in failed, "2" a page needs a signed-in user. */
    public interface LoginStatusInterface {
        void LoginStatusInterface(String params);
    }

    /** A patient was created or edited: the answer's JSON. */
    public interface UpdatePatientInfoInterface {
        void UpdatePatientInfo(String s);
    }

    /** A message from an H5 page (or the IM) to the host: its key name and parameters. */
    public interface MyMsgListenser {
        void myHandelMsg(String keyName, String paramaters, WebView webView);
    }

    /** Asks the host to open one of its pages ("1" referral records, "2" home). */
    public interface OpenMedicalTechPageInterface {
        void OpenMedicalTechPage(String openType);
    }

    public void setLoginStatusInterface(LoginStatusInterface listener) {
        mLoginStatus = listener;
    }

    public void setUpdatePatientInfoInterface(UpdatePatientInfoInterface listener) {
        mPatientInfo = listener;
    }

    public void setCommonInterface(MyMsgListenser listener) {
        mMyMsgListenser = listener;
    }

    public void setOpenMedicalTechPageInterface(OpenMedicalTechPageInterface listener) {
        openMedicalTechPage = listener;
    }

    public void addActivity(Activity activity) {
        if (mContext == null) {
            mContext = activity.getApplicationContext();
        }
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The SDK screen opened last and still open, or null. */
    public Activity getCurrentActivityByProject() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Finishes every open SDK screen of the class. */
    public void finishActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(activities)) {
            if (a.getClass().equals(cls)) {
                a.finish();
            }
        }
    }
}

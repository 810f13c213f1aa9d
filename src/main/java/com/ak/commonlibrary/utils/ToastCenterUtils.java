package com.ak.commonlibrary.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toast in the middle of the screen. It uses the application context given to init().
 */
public class ToastCenterUtils {

    private static Context appContext;

    /** Called once by the Application. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void toastCentershow(String msg) {
        Toast toast = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}

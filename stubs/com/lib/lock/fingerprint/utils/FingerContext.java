/*
 * Stand-in for the fingerprint lock library (com.lib.lock.fingerprint.utils.FingerContext).
 * No registry serves that library; this is a plain stand-in over Android's own classes.
 */
package com.lib.lock.fingerprint.utils;

import android.content.Context;

/** The application's context, for code that has none at hand. */
public class FingerContext {

    private static Context context;

    /** The running application, found through the framework's ActivityThread the first time. */
    public static Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app != null) {
                    context = ((Context) app).getApplicationContext();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application context", e);
            }
        }
        return context;
    }
}

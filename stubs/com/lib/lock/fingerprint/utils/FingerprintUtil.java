/*
 * Stand-in for the fingerprint lock library (com.lib.lock.fingerprint.utils.FingerprintUtil).
 * No registry serves that library; this is a plain stand-in over Android's FingerprintManager.
 */
package com.lib.lock.fingerprint.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.provider.Settings;

/** What the device's fingerprint sensor can do, from the system's FingerprintManager. */
public class FingerprintUtil {

    /** True on Android 6.0+ with a fingerprint sensor. */
    public static boolean supportFingerPrint() {
        FingerprintManager manager = manager();
        return manager != null && manager.isHardwareDetected();
    }

    /** True when there is a sensor and at least one fingerprint is enrolled in the system. */
    public static boolean supportAndSysOpenedFingerPrint() {
        FingerprintManager manager = manager();
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    /** Opens the system page where fingerprints are enrolled (the security settings before Android 9). */
    public static void openFingerPrintSettingPage(Context context) {
        Intent intent = new Intent(Build.VERSION.SDK_INT >= 28
                ? Settings.ACTION_FINGERPRINT_ENROLL : Settings.ACTION_SECURITY_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent settings = new Intent(Settings.ACTION_SETTINGS);
            if (!(context instanceof Activity)) {
                settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(settings);
        }
    }

    private static FingerprintManager manager() {
        if (Build.VERSION.SDK_INT < 23) {
            return null;
        }
        return (FingerprintManager) FingerContext.getContext().getSystemService(Context.FINGERPRINT_SERVICE);
    }
}

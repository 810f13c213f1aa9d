package com.ak.zanjiahealth.view.login;

/**
 * Watcher of incoming SMS that PwdRecoveryActivity keeps a field for; the screen never sets it up.
 */
public class SmsObserver {
}

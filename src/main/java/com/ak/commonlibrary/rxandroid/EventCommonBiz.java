package com.ak.commonlibrary.rxandroid;

/**
 * EventBus events shared by the screens.
 */
public class EventCommonBiz {

    /** The session ended (the IM "outLogin" notice, or the server's code "401"): back to log-in. */
    public static class ForceLogoutEvent {
    }

    /** An error log line for the home screen. */
    public static class ErreoInfoLog {
        private static String msg;

        public static String getMsg() {
            return msg;
        }
    }
}

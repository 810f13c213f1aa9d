package com.ak.commonlibrary.rxandroid;

/**
 * EventBus events shared by the screens.
 */
public class EventCommonBiz {

    /** The account was logged out from elsewhere (the IM "outLogin" notice): back to log-in. */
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

package com.example.myim;

import android.os.Handler;
import android.os.Looper;

/**
 * The IM log-in of this device. doLogin keeps the IM account (read back as {@link #account}) and
 * reports ("Login", account, "") to the listener the app sets. Incoming messages
 * reach the app by the pulls of {@link ImSingleBean}; the listener's other types ("onRecvC2CTextMessage",
 * "onRecvC2CCustomMessage", "outLogin") are the ones an IM connection would report.
 */
public class TXYHelper {
    private static final TXYHelper instance = new TXYHelper();

    /** The IM account logged in on this device, or null before doLogin. */
    public String account;
    private ThridCallBackInterface mThridCallBackInterface;

    public interface ThridCallBackInterface {
        void zjjkThridCallBackInterface(String type, String params, String paramsEx);
    }

    public static TXYHelper getInstance() {
        return instance;
    }

    public void setmThridCallBackInterface(ThridCallBackInterface mThridCallBackInterface) {
        this.mThridCallBackInterface = mThridCallBackInterface;
    }

    public void doLogin(final String accid, String token) {
        account = accid;
        final ThridCallBackInterface listener = mThridCallBackInterface;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.zjjkThridCallBackInterface("Login", accid, "");
                }
            });
        }
    }
}

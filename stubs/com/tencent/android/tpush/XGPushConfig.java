/*
 * Stand-in for Tencent XG push SDK (com.tencent.android.tpush.XGPushConfig).
 * No registry serves that SDK; this is a plain stand-in for the push service.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

/** Push settings, kept in the app's SharedPreferences file "xg_push". */
public class XGPushConfig {

    static final String PREFS = "xg_push";

    /**
     * Whether phone makers' own push channels may carry this app's messages; the stand-in reaches
     * no push channel, so nothing keeps the choice.
     */
    public static void enableOtherPush(Context context, boolean enable) {
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

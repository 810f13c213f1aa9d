package com.solvovel;

import android.content.Context;

/** Printer actions shared by the print screens, bound to the application context. */
public class PublicAction {
    private final Context context;

    public PublicAction(Context context) {
        this.context = context;
    }
}

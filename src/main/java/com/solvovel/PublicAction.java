package com.solvovel;

import android.content.Context;

/** Printer actions shared by the print screens; the print screen keeps one and calls none of them. */
public class PublicAction {

    public PublicAction(Context context) {
    }
}

package com.ak.zanjiahealth.utils;

/** Lets a screen's taps through at most once per MIN_INTERVAL ms, so a double tap acts once. */
public class CheckClick {
    private static final long MIN_INTERVAL = 500;
    private long lastClick = 0;

    /** True when the tap may proceed; false for a repeat within MIN_INTERVAL of the last one let through. */
    public synchronized boolean isClickEvent() {
        long now = System.currentTimeMillis();
        if (now - lastClick >= MIN_INTERVAL) {
            lastClick = now;
            return true;
        }
        return false;
    }
}

package com.ak.commonlibrary.thirdparty.zxing;

/**
 * A code read by the scan screen (CaptureActivity), posted on EventBus for the screen that opened it.
 */
public class QRResultEventBusBean {
    /** The code's text. */
    public String result;

    public QRResultEventBusBean(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}

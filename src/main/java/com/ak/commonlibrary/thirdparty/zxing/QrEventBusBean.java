package com.ak.commonlibrary.thirdparty.zxing;

/**
 * A scanned code handed on EventBus to a web page that asked for a scan.
 */
public class QrEventBusBean {
    /** The code's text. */
    public String result;

    public QrEventBusBean(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}

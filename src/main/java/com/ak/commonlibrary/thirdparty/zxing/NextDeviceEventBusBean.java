package com.ak.commonlibrary.thirdparty.zxing;

/**
 * A scanned device code handed on EventBus to a web page that asked for the next device's code.
 */
public class NextDeviceEventBusBean {
    /** The code's text. */
    public String result;

    public NextDeviceEventBusBean(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}

package com.example.myim.http.httpBean;

/**
 * The IM device record of a user: its device id (the IM account) and meta, a JSON text holding the
 * IM log-in credentials ("accid", "userSig" / "token").
 */
public class GetDeviceBean {
    private String deviceId;
    private String meta;

    public String getDeviceId() {
        return deviceId;
    }

    public String getMeta() {
        return meta;
    }
}

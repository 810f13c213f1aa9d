package com.ak.zanjiahealth.module.bean;

/**
 * Result of qrbuild/rebuild: the QR code content and its status ("0" means expired).
 */
public class QrBuildBean {
    private String qrcode;

    private String status;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

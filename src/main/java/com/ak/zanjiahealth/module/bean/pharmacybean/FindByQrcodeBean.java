package com.ak.zanjiahealth.module.bean.pharmacybean;

/**
 * 二维码查询: sent with the scanned qrcode; the same class is the declared result.
 */
public class FindByQrcodeBean {
    private String qrcode;

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}

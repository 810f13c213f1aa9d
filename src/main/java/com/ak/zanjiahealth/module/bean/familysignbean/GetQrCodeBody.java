/*
 * One public field naming the doctor; null until assigned.
 */
package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * 医生二维码请求体
 */
public class GetQrCodeBody {
    public String doctorId;
}

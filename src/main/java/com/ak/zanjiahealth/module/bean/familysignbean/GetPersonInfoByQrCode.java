package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * 获取用户信息请求对象
 * qrCode：     扫码后获取二维码字符串
 */
public class GetPersonInfoByQrCode {

    /**
     * qrCode :
     */

    public String qrCode;
}

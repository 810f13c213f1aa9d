/*
 * Request body for a template reminder sent to receiverId. firmCode and templateCode are fixed,
 * and the nested paramJo holds the doctor name, message text and send time.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

import com.ak.zanjiahealth.config.AppConfig;

public class newSendBody {
    public String appCode = "ZJ-PUB-D-AN";
    /**
     * Set by calling AppConfig.apiUrls.wyyprodCode() each time an instance is created.
     */
    public String prodCode = AppConfig.apiUrls.wyyprodCode();
    public String receiverId;
    public String firmCode = "WXTEMPLATE";
    public String templateCode = "FUV_CONSULT_REPLY__REMIND";
    /**
     * Null until the caller builds a paramJo object and assigns it here.
     */
    public paramJo paramJo;
    public String token;

    public static class paramJo {

        public String doctorName;
        public String message;
        public String sendTime;


    }

}

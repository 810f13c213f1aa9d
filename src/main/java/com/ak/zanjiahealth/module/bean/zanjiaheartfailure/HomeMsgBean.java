package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Data of IServiceAPI DoctorhomeMsg, homeMsg. No caller in the app reads its fields.
 */
public class HomeMsgBean {
}

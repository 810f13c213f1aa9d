package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Data of IServiceAPI DoctorhzManager, hzManager. No caller in the app reads its fields.
 */
public class HzManagerBean {
}

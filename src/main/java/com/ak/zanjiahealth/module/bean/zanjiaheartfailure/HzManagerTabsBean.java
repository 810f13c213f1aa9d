package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Data of IServiceAPI DoctorhzManagerTabs, hzManagerTabs. No caller in the app reads its fields.
 */
public class HzManagerTabsBean {
}

package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Data of IServiceAPI DoctorhomeSfNum, DoctorhomeXzNum, homeJdNum, homeSfNum, homeXzNum.
 * No caller in the app reads its fields.
 */
public class HomeJdBean {
}

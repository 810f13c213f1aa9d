package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Data of IServiceAPI fileDownPatientSfData, fileDownPatientSfDataCur.
 * No caller in the app reads its fields.
 */
public class FIlePatientSfBean {
}

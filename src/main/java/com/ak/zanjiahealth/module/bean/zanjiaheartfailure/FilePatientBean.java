package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Data of IServiceAPI.fileDownPatientData. No caller in the app reads its fields.
 */
public class FilePatientBean {
}

package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Data of IServiceAPI getBinded, getDoctorBinded. No caller in the app reads its fields.
 */
public class ChatBindedBean {
}

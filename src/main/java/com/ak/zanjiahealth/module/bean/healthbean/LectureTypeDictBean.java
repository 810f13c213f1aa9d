package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * Data of IServiceAPI.getLectureTypeDict. No caller in the app reads its fields.
 */
public class LectureTypeDictBean {
}

package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * Request body of IServiceAPI checkIfCollected, collectLecture, getMyCollectionLectureList.
 * No caller in the app fills it.
 */
public class CheckLectureIfCollectedBody {
}

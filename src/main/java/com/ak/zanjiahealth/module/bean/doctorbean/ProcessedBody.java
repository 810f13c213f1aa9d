package com.ak.zanjiahealth.module.bean.doctorbean;

/**
 * Body of the equipment upload call; no presenter fills it yet.
 */
public class ProcessedBody {
}

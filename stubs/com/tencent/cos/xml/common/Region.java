/*
 * Stand-in for Tencent Cloud COS Android SDK (com.tencent.cos.xml.common.Region).
 * No registry serves that SDK; this is a plain stand-in for the cloud storage service.
 */
package com.tencent.cos.xml.common;

/** Storage regions by name. */
public enum Region {
    AP_Beijing("ap-beijing");

    private final String region;

    Region(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }
}

package com.ak.zanjiahealth.module.bean;

/**
 * Result of checkUpdate: the latest version and where to download it.
 */
public class CheckUpdateBean {
    private String lastVersion;

    private String url;

    public String getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(String lastVersion) {
        this.lastVersion = lastVersion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

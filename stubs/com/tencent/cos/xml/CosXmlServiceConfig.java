/*
 * Stand-in for Tencent Cloud COS Android SDK (com.tencent.cos.xml.CosXmlServiceConfig).
 * No registry serves that SDK; this is a plain stand-in for the cloud storage service.
 */
package com.tencent.cos.xml;

import okhttp3.HttpUrl;

/**
 * Where uploads go: {@code <base>/<bucket>-<appid>/<cosPath>}, where base is the system property
 * {@value #ENDPOINT_PROPERTY}, else the app's server setting {@code zanjia.server} (a server on this
 * machine), never the cloud service's own address.
 */
public class CosXmlServiceConfig {

    /** System property naming the base URL of the storage endpoint (e.g. a server on this machine). */
    public static final String ENDPOINT_PROPERTY = "cos.endpoint";

    private final String appid;
    private final boolean debuggable;

    private CosXmlServiceConfig(Builder builder) {
        this.appid = builder.appid;
        this.debuggable = builder.debuggable;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    /** The bucket name as the service knows it: the given name with "-appid" added once. */
    private String getFullBucket(String bucket) {
        if (appid == null || appid.length() == 0 || bucket.endsWith("-" + appid)) {
            return bucket;
        }
        return bucket + "-" + appid;
    }

    /** The address of the object cosPath in bucket; null when the config makes no valid URL. */
    public HttpUrl getObjectUrl(String bucket, String cosPath) {
        String fullBucket = getFullBucket(bucket);
        String path = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        // Every upload goes to a server on this machine: cos.endpoint, else the app's own server setting.
        HttpUrl baseUrl = HttpUrl.parse(System.getProperty(ENDPOINT_PROPERTY,
                System.getProperty("zanjia.server", "http://127.0.0.1:18080")));
        if (baseUrl == null) {
            return null;
        }
        return baseUrl.newBuilder().addPathSegments(fullBucket + "/" + path).build();
    }

    public static class Builder {

        private String appid;
        private boolean debuggable;

        /** Scheme and region name no address here: uploads go to the local endpoint above. */
        public Builder isHttps(boolean isHttps) {
            return this;
        }

        public Builder setAppidAndRegion(String appid, String region) {
            this.appid = appid;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}

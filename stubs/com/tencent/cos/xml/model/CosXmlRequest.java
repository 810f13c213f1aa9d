/*
 * Stand-in for Tencent Cloud COS Android SDK (com.tencent.cos.xml.model.CosXmlRequest).
 * No registry serves that SDK; this is a plain stand-in for the cloud storage service.
 */
package com.tencent.cos.xml.model;

/** One upload: which bucket, which object path, which local file. */
public class CosXmlRequest {

    private final String bucket;
    private final String cosPath;
    private final String srcPath;

    public CosXmlRequest(String bucket, String cosPath, String srcPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public String getSrcPath() {
        return srcPath;
    }
}

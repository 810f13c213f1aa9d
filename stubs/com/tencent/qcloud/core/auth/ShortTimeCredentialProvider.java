/*
 * Stand-in for Tencent Cloud COS Android SDK (com.tencent.qcloud.core.auth.ShortTimeCredentialProvider).
 * No registry serves that SDK; this is a plain stand-in for the cloud storage service.
 */
package com.tencent.qcloud.core.auth;

/** A fixed key pair that is valid for a number of seconds after it is made. */
public class ShortTimeCredentialProvider implements QCloudCredentialProvider {

    private final String secretId;
    private final String secretKey;
    private final long duration;

    public ShortTimeCredentialProvider(String secretId, String secretKey, long duration) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.duration = duration;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    @Override
    public String getSecretKey() {
        return secretKey;
    }

    public long getDuration() {
        return duration;
    }
}

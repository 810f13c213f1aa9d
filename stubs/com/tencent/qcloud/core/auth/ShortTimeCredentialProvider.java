/*
 * Stand-in for Tencent Cloud COS Android SDK (com.tencent.qcloud.core.auth.ShortTimeCredentialProvider).
 * No registry serves that SDK; this is a plain stand-in for the cloud storage service.
 */
package com.tencent.qcloud.core.auth;

/** A fixed key pair valid for a number of seconds; the stand-in's local endpoint reads none of it. */
public class ShortTimeCredentialProvider implements QCloudCredentialProvider {

    public ShortTimeCredentialProvider(String secretId, String secretKey, long duration) {
    }
}

/*
 * Stand-in for Tencent Cloud COS Android SDK (com.tencent.qcloud.core.auth.QCloudCredentialProvider).
 * No registry serves that SDK; this is a plain stand-in for the cloud storage service.
 */
package com.tencent.qcloud.core.auth;

/** Supplies the key pair an upload is made with; the stand-in's local endpoint asks for none. */
public interface QCloudCredentialProvider {
}

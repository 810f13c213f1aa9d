/*
 * Stand-in for Tencent Cloud COS Android SDK (com.tencent.cos.xml.transfer.TransferConfig).
 * No registry serves that SDK; this is a plain stand-in for the cloud storage service.
 */
package com.tencent.cos.xml.transfer;

/** Transfer settings; the stand-in sends every file in one request, so it holds none. */
public class TransferConfig {

    private TransferConfig() {
    }

    public static class Builder {

        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}

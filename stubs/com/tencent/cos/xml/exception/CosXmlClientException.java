/*
 * Stand-in for Tencent Cloud COS Android SDK (com.tencent.cos.xml.exception.CosXmlClientException).
 * No registry serves that SDK; this is a plain stand-in for the cloud storage service.
 */
package com.tencent.cos.xml.exception;

/** A request that never got an answer: missing file, no connection, bad address. */
public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}

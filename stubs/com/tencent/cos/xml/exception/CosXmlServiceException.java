/*
 * Stand-in for Tencent Cloud COS Android SDK (com.tencent.cos.xml.exception.CosXmlServiceException).
 * No registry serves that SDK; this is a plain stand-in for the cloud storage service.
 */
package com.tencent.cos.xml.exception;

/** The storage server answered with an error status. */
public class CosXmlServiceException extends Exception {

    public CosXmlServiceException(String message) {
        super(message);
    }
}

/*
 * Stand-in for Tencent Cloud COS Android SDK (com.tencent.cos.xml.model.CosXmlResult).
 * No registry serves that SDK; this is a plain stand-in for the cloud storage service.
 */
package com.tencent.cos.xml.model;

/** The server's answer to a finished upload; accessUrl is where the stored object can be read. */
public class CosXmlResult {

    public String accessUrl;
}

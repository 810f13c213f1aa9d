/*
 * Stand-in for Tencent Cloud COS Android SDK (com.tencent.cos.xml.transfer.TransferManager).
 * No registry serves that SDK; this is a plain stand-in for the cloud storage service.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;

/** Starts uploads through a service. */
public class TransferManager {

    private final CosXmlSimpleService service;

    /** transferConfig holds no settings (see TransferConfig). */
    public TransferManager(CosXmlSimpleService service, TransferConfig transferConfig) {
        this.service = service;
    }

    /**
     * Starts sending the file at srcPath to cosPath in bucket at once, on its own thread. The
     * uploadId of an earlier interrupted upload is not used: every upload sends the whole file.
     */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, bucket, cosPath, srcPath);
        task.start();
        return task;
    }
}

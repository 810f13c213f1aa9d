/*
 * Stand-in for Tencent Cloud COS Android SDK (com.tencent.cos.xml.transfer.COSXMLUploadTask).
 * No registry serves that SDK; this is a plain stand-in for the cloud storage service.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/**
 * One running upload. Its outcome goes to the listener on the upload's thread; a listener set
 * after the upload has finished is told the outcome at once, on the caller's thread.
 */
public class COSXMLUploadTask {

    private final CosXmlSimpleService service;
    private final CosXmlRequest request;

    private CosXmlResultListener listener;
    private boolean done;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath, srcPath);
    }

    void start() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                CosXmlResult r = null;
                CosXmlClientException ce = null;
                CosXmlServiceException se = null;
                try {
                    r = service.putObject(request);
                } catch (CosXmlClientException e) {
                    ce = e;
                } catch (CosXmlServiceException e) {
                    se = e;
                } catch (RuntimeException e) {
                    ce = new CosXmlClientException(e.getMessage(), e);
                }
                CosXmlResultListener l;
                synchronized (COSXMLUploadTask.this) {
                    result = r;
                    clientException = ce;
                    serviceException = se;
                    done = true;
                    l = listener;
                }
                if (l != null) {
                    deliver(l);
                }
            }
        }, "cos-upload");
        thread.start();
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        boolean finished;
        synchronized (this) {
            this.listener = listener;
            finished = done;
        }
        if (finished && listener != null) {
            deliver(listener);
        }
    }

    private void deliver(CosXmlResultListener l) {
        if (result != null) {
            l.onSuccess(request, result);
        } else {
            l.onFail(request, clientException, serviceException);
        }
    }
}

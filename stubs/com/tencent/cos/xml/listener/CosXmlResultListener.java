/*
 * Stand-in for Tencent Cloud COS Android SDK (com.tencent.cos.xml.listener.CosXmlResultListener).
 * No registry serves that SDK; this is a plain stand-in for the cloud storage service.
 */
package com.tencent.cos.xml.listener;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/** Told the outcome of a request, on the thread that ran it. One of the two exceptions is null on failure. */
public interface CosXmlResultListener {

    void onSuccess(CosXmlRequest request, CosXmlResult result);

    void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException);
}

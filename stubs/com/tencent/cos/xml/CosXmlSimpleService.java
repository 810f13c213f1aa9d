/*
 * Stand-in for Tencent Cloud COS Android SDK (com.tencent.cos.xml.CosXmlSimpleService).
 * No registry serves that SDK; this is a plain stand-in for the cloud storage service.
 */
package com.tencent.cos.xml;

import android.content.Context;
import android.util.Log;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Sends objects to the storage endpoint named by its config, one HTTP PUT per file. */
public class CosXmlSimpleService {

    private static final String TAG = "CosXmlSimpleService";

    private final CosXmlServiceConfig config;
    private final OkHttpClient client;

    /** The local endpoint asks for no keys, so credentialProvider is not read. */
    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /** Uploads the request's file and returns the server's answer; blocks until it is in. */
    public CosXmlResult putObject(CosXmlRequest request) throws CosXmlClientException, CosXmlServiceException {
        File file = new File(request.getSrcPath());
        if (!file.isFile()) {
            throw new CosXmlClientException("file not found: " + request.getSrcPath(), null);
        }
        HttpUrl url = config.getObjectUrl(request.getBucket(), request.getCosPath());
        if (url == null) {
            throw new CosXmlClientException("no valid endpoint for bucket " + request.getBucket(), null);
        }
        if (config.isDebuggable()) {
            Log.d(TAG, "PUT " + url + " (" + file.length() + " bytes)");
        }
        Request httpRequest = new Request.Builder()
                .url(url)
                .put(RequestBody.create(MediaType.parse(contentType(file.getName())), file))
                .build();
        try (Response response = client.newCall(httpRequest).execute()) {
            if (config.isDebuggable()) {
                Log.d(TAG, "PUT " + url + " -> " + response.code());
            }
            if (!response.isSuccessful()) {
                throw new CosXmlServiceException(response.message());
            }
            CosXmlResult result = new CosXmlResult();
            result.accessUrl = url.toString();
            return result;
        } catch (IOException e) {
            throw new CosXmlClientException(e.getMessage(), e);
        }
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".amr")) {
            return "audio/amr";
        }
        return "application/octet-stream";
    }
}

package com.ak.zanjiahealth.config;

/**
 * The base addresses of one deployment. The interceptor in HttpUtil picks one by a request's
 * Host-Type header and keeps the request's path.
 */
public interface ApiUrls {
    String loginUrl();

    String businessUrl();

    String familysignUrl();

    String cloudhisUrl();

    String payUrl();

    String h5Url_xiezuopingtai();

    String h5Url();

    String healthyNewh5Url();

    String qrUrl();

    String resourceUrl();

    String logUrl();

    String signingUrl();

    String microservicesUrl();

    String wyyorgCode();

    String wyyprodCode();

    String HeartCode();

    String xiezuopingtaiUrl();

    String health_adminUrl();
}

/*
 * Builds every ApiUrls address from the one server string given to the constructor, which
 * AppConfig supplies from SERVER. Most methods return that string as it is. The three H5 methods
 * add "/#". businessUrl goes through microservicesUrl. The two code methods return fixed text that
 * does not depend on the server.
 */
package com.ak.zanjiahealth.config;

/**
 * Every base address and H5 host on the one server named by {@link AppConfig#SERVER} (the
 * system property {@code zanjia.server}), so no run reaches an address the other ApiUrls name.
 */
public class LocalApiUrls implements ApiUrls {
    /**
     * Set once in the constructor and never changed, so each address method gives the same answer
     * on every call.
     */
    private final String server;

    public LocalApiUrls(String server) {
        this.server = server;
    }

    @Override
    public String loginUrl() {
        return server;
    }

    @Override
    public String businessUrl() {
        // Delegates instead of returning server, so business and microservice calls always resolve
        // to one base.
        return microservicesUrl();
    }

    @Override
    public String familysignUrl() {
        return server;
    }

    @Override
    public String cloudhisUrl() {
        return server;
    }

    @Override
    public String payUrl() {
        return server;
    }

    @Override
    public String h5Url_xiezuopingtai() {
        return server + "/#";
    }

    @Override
    public String h5Url() {
        return server + "/#";
    }

    @Override
    public String healthyNewh5Url() {
        return server + "/#";
    }

    @Override
    public String qrUrl() {
        return server;
    }

    @Override
    public String resourceUrl() {
        return server;
    }

    @Override
    public String logUrl() {
        return server;
    }

    @Override
    public String signingUrl() {
        return server;
    }

    @Override
    public String microservicesUrl() {
        return server;
    }

    @Override
    public String wyyorgCode() {
        // Fixed text rather than a value built from server, so changing zanjia.server leaves this
        // and wyyprodCode unchanged.
        return "YOUR_WYY_ORG_CODE";
    }

    @Override
    public String wyyprodCode() {
        return "YOUR_WYY_PROD_CODE";
    }

    @Override
    public String HeartCode() {
        return server;
    }

    @Override
    public String xiezuopingtaiUrl() {
        return server;
    }

    @Override
    public String health_adminUrl() {
        return server;
    }
}

package com.ak.zanjiahealth.config;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * App-wide settings. Every base address and H5 host points at one server, named by the system
 * property {@code zanjia.server} (default {@code http://127.0.0.1:18080}). Addresses that the code
 * fixes outside ApiUrls (partner SDK, upload storage) are sent to that same server as an HTTP
 * proxy, so no request leaves this machine.
 */
public class AppConfig {
    public static final String SERVER_PROPERTY = "zanjia.server";
    public static final String SERVER = System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:18080");

    static {
        final URI server = URI.create(SERVER);
        final Proxy toServer = new Proxy(Proxy.Type.HTTP,
                InetSocketAddress.createUnresolved(server.getHost(), server.getPort() < 0 ? 80 : server.getPort()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                boolean local = host == null || host.equals(server.getHost()) || host.equals("localhost")
                        || host.equals("127.0.0.1") || host.equals("::1") || host.equals("[::1]");
                return Collections.singletonList(local ? Proxy.NO_PROXY : toServer);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    public static ApiUrls apiUrls = new LocalApiUrls(SERVER);

    public static String H5_HOST = apiUrls.h5Url();
    public static String H5_HOST_XIEZUOPINGTAI = apiUrls.h5Url_xiezuopingtai();
    public static String H5_HOST_NEWHEALTHY = apiUrls.healthyNewh5Url();
    /** Base address of file upload (HttpUploadFile). */
    public static String SERVICE_HOST_FILE = apiUrls.resourceUrl();

    /** Platform code of the doctor side (IM users, message boxes, push accounts). */
    public static String prodCode = "ZJ-PUB-D";
    /** Platform code of the public (resident) side, the other party of a dialogue. */
    public static String prodCode_gongzhong = "ZJ-PUB";

    /** Tuberculosis role of the doctor (PTB_9001 ...), set when the role is known. */
    public static String GARRIDOR_TYPE = "";
    /** COS upload parameters (JSON of COSBean), handed out by the server. */
    public static String CANSHUFENFA_COS = "";
    /** Pharmacy account handed out by the server. */
    public static String YaopinUrl = "";
    public static String institutionId = "";
    public static String channelId = "";
}

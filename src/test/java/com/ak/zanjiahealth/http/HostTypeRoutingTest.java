/*
 * Checks that the shared OkHttp client routes a request by its Host-Type header. Two local servers
 * echo their own name and the request path. AppConfig.apiUrls is swapped for URLs pointing at them
 * and restored in @After. A request aimed at an unused address must land on the server for its
 * type, with its path unchanged.
 */
package com.ak.zanjiahealth.http;

import static org.junit.Assert.assertEquals;

import com.ak.zanjiahealth.config.ApiUrls;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.config.LocalApiUrls;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;

import okhttp3.Request;
import okhttp3.Response;

/** The Host-Type header sends a request to the base address of its type, keeping its path. */
@RunWith(RobolectricTestRunner.class)
public class HostTypeRoutingTest {
    private HttpServer login;
    private HttpServer gateway;
    private final ApiUrls saved = AppConfig.apiUrls;

    @After
    public void stop() {
        AppConfig.apiUrls = saved;
        login.stop(0);
        gateway.stop(0);
    }

    /**
     * The reply body is the server's name, a space and the path it received, e.g. "login
     * /familysign-ms/x", so one string shows both where the request went and what path it kept.
     */
    private static HttpServer serve(final String name) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] out = (name + " " + exchange.getRequestURI().getPath()).getBytes(Charset.forName("UTF-8"));
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String get(String hostType) throws Exception {
        // Aimed at port 9 on localhost, where no test server listens; the test passes only if the
        // client rewrites the base address. The query a=1 is absent from the expected bodies
        // because the servers echo the path only.
        Request request = new Request.Builder().url("http://127.0.0.1:9/familysign-ms/x?a=1")
                .header("Host-Type", hostType).build();
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void eachTypeGoesToItsBaseUrl() throws Exception {
        login = serve("login");
        gateway = serve("gateway");
        final String loginUrl = "http://127.0.0.1:" + login.getAddress().getPort();
        final String gatewayUrl = "http://127.0.0.1:" + gateway.getAddress().getPort();
        // Gateway URLs come from LocalApiUrls, and only loginUrl is overridden to the second
        // server.
        AppConfig.apiUrls = new LocalApiUrls(gatewayUrl) {
            @Override
            public String loginUrl() {
                return loginUrl;
            }
        };
        // Called after apiUrls is replaced, before any request.
        HttpUtil.initHttps(RuntimeEnvironment.getApplication());

        assertEquals("login /familysign-ms/x", get("login"));
        assertEquals("gateway /familysign-ms/x", get("microservices"));
    }
}

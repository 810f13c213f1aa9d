// Stand-in for the app's backend (the REST API declared in IServiceAPI and the H5 pages), which can't
// be had: no server or registry serves it. This local server answers on 127.0.0.1 from data kept in
// memory, loaded from one seed file (stubs/standin-seed.json), computing each answer from the request.
package com.ak.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in server. {@code StandInServer s = StandInServer.start(0);} (0: any free port), then
 * point every base URL of the app at {@link #baseUrl()}; {@link #stop()} ends it.
 * <p>
 * Every request goes through {@link Codec} (decrypt/check on the way in, envelope and encrypt on the
 * way out) and is routed by method and path through the {@link Routes} table; GET / (the H5 host,
 * page path after "#") and GET /h5/... answer an HTML page naming the page's path and parameters,
 * GET /files/... a picture. A request for an unknown route gets HTTP 404 and a line on stderr.
 */
public final class StandInServer {
    public static final String DEFAULT_SEED = "stubs/standin-seed.json";
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGOw7/uDFTEMLQkAdRxyQbTzCoYAAAAASUVORK5CYII=");

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Store store;
    private final Routes routes = new Routes();

    private StandInServer(int port, String seedPath) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(seedPath, baseUrl);
        LoginRoutes.register(routes);
        MainRoutes.register(routes);
        BrowserRoutes.register(routes);
        HomeRoutes.register(routes);
        ImRoutes.register(routes);
        ChatRoutes.register(routes);
        PatientRoutes.register(routes);
        SdkRoutes.register(routes);
        MyRoutes.register(routes);
        ReferralRoutes.register(routes);
        GarridorRoutes.register(routes);
        ScreensRoutes.register(routes);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** Starts a server on the port (0: any free port) with the default seed file. */
    public static StandInServer start(int port) throws IOException {
        return start(port, DEFAULT_SEED);
    }

    /** Starts a server on the port (0: any free port) with the given seed file. */
    public static StandInServer start(int port, String seedPath) throws IOException {
        StandInServer s = new StandInServer(port, seedPath);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** "http://127.0.0.1:PORT", no slash at the end. */
    public String baseUrl() {
        return baseUrl;
    }

    public Store store() {
        return store;
    }

    /** The last SMS code sent to the phone (what its owner would read), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSmsCode(phone);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null ? "" : uri.getPath();
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) {
                    headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
                }
            }
            if (MyRoutes.objects(ex, method, path, headers, store, baseUrl)) return; // uploaded files: raw bytes
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            if ("GET".equals(method) && isPage(path)) {
                send(ex, 200, "text/html;charset=UTF-8", H5Page.render(path, uri.getRawQuery()).getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            if ("GET".equals(method) && path.startsWith("/files/")) {
                send(ex, 200, "image/png", PICTURE, null);
                return;
            }
            JsonObject envelope;
            int status = 200;
            Routes.Route route = routes.find(method, path);
            if (route == null) {
                System.err.println("stand-in server: no route for " + method + " " + path);
                status = 404;
                envelope = Codec.envelope(ApiError.NOT_FOUND, "接口不存在: " + method + " " + path, null);
            } else {
                try {
                    JsonObject params = Codec.decode(uri.getRawQuery(), body, headers);
                    Req req = new Req(params, headers, store, baseUrl);
                    JsonElement data;
                    synchronized (store) {
                        data = route.handle(req);
                    }
                    envelope = Codec.envelope(Codec.SUCCESS, req.message, data);
                } catch (ApiError e) {
                    envelope = Codec.envelope(e.code, e.getMessage(), e.data);
                }
            }
            Codec.Encoded out = Codec.encode(envelope, headers);
            send(ex, status, "application/json;charset=UTF-8", out.body.getBytes(StandardCharsets.UTF_8), out.headers);
        } catch (RuntimeException e) {
            byte[] msg = Codec.envelope("500", "服务器内部错误: " + e, null).toString().getBytes(StandardCharsets.UTF_8);
            send(ex, 500, "application/json;charset=UTF-8", msg, null);
        } finally {
            ex.close();
        }
    }

    /**
     * H5 pages: the app's H5 host is this server with the page's path after "#" (so the request is
     * for "/"), and /h5/... serves pages named in the path.
     */
    private static boolean isPage(String path) {
        return path.equals("/") || path.equals("/index.html") || path.equals("/h5") || path.startsWith("/h5/");
    }

    static void send(HttpExchange ex, int status, String type, byte[] body, Map<String, String> headers) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }
}

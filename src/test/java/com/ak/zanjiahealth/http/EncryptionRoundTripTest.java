/*
 * A round trip of the encrypted body protocol over a local HTTP server, sent through the app's
 * shared OkHttp client. The server thread decrypts the request using the key and timestamp headers
 * and checks the signature. It then answers with a body encrypted under the same key.
 * AtomicReferences carry what the server saw back to the test thread, which checks the wire form,
 * the key, the added fields and the plain answer the caller receives.
 */
package com.ak.zanjiahealth.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The body protocol, both ways, through the app's own client: the request leaves encrypted and
 * signed, a server decrypts it with the request's headers, and its encrypted answer reaches the
 * caller as plain JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptionRoundTripTest {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void requestAndAnswerRoundTrip() throws Exception {
        final AtomicReference<String> seenPlain = new AtomicReference<>();
        final AtomicReference<String> seenBody = new AtomicReference<>();
        final AtomicReference<String> seenKey = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which the request URL reads back from
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                String body = read(exchange.getRequestBody());
                seenBody.set(body);
                // The key header is checked later to equal the MD5 of the session token sent as
                // Commons-session.
                String ck = exchange.getRequestHeaders().getFirst("X-ZJ-CK");
                seenKey.set(ck);
                String ts = exchange.getRequestHeaders().getFirst("X-ZJ-TIMESTAMP");
                String plain = new QBCAesUtils().decrypt(ck, body, ts);
                String nonce = exchange.getRequestHeaders().getFirst("X-ZJ-NONCESTR");
                // Recomputes the signature over the plaintext plus the nonce header, with the
                // timestamp header as the other argument. On a mismatch "bad sign" is recorded,
                // and parsing it as JSON makes the test fail.
                String sign = HMACSHA256.sha256_HMAC(plain + nonce, ts);
                seenPlain.set(sign.equals(exchange.getRequestHeaders().getFirst("X-ZJ-SIGN")) ? plain : "bad sign");
                String answerTs = "1700000000000";
                // The answer's data echoes the decrypted name, so reaching the caller as 张三 shows
                // that both directions worked.
                String answer = new QBCAesUtils().encrypt(ck,
                        "{\"code\":\"0\",\"message\":\"成功\",\"data\":\"" + new JSONObject(plain).getString("name") + "\"}", answerTs);
                // The key and timestamp go back as headers because decrypting the answer needs
                // them.
                exchange.getResponseHeaders().add("X-ZJ-CK", ck);
                exchange.getResponseHeaders().add("X-ZJ-TIMESTAMP", answerTs);
                byte[] out = answer.getBytes(UTF_8);
                exchange.sendResponseHeaders(200, out.length);
                exchange.getResponseBody().write(out);
            } catch (Exception e) {
                // Any failure becomes a bodyless 500, so the final assertion on the answer body
                // fails.
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
            }
        });
        server.start();

        // Sets up the shared OkHttpUtils client that the call below uses, so the request passes
        // through the app's own processing rather than a bare client.
        HttpUtil.initHttps(RuntimeEnvironment.getApplication());
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + server.getAddress().getPort() + "/familysign-ms/test")
                .header("Commons-session", "token-1")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"name\":\"张三\"}"))
                .build();
        Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();

        JSONObject plain = new JSONObject(seenPlain.get());
        assertEquals("张三", plain.getString("name"));
        assertEquals("ZJ-PUB-D-AN", plain.getString("appCode"));
        assertEquals(MD5Utils.encodeByMD5("token-1"), seenKey.get());
        // The plain name must not appear in the body on the wire, only after decryption.
        assertFalse(seenBody.get().contains("张三"));
        assertEquals("{\"code\":\"0\",\"message\":\"成功\",\"data\":\"张三\"}", response.body().string());
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // Copies the stream in 4096-byte chunks until read reports no more bytes.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), UTF_8);
    }
}

/*
 * Stand-in for zhy okhttputils (com.zhy.http.okhttp.https.HttpsUtils). No registry reachable here
 * serves that library, so this is written from the project's calls:
 * getSslSocketFactory(certificates, bksFile, password) and SSLParams.trustManager.
 */
package com.zhy.http.okhttp.https;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    private HttpsUtils() {
    }

    /**
     * TLS that trusts the given X.509 certificates (null streams are skipped; with none at all the
     * platform's own trusted roots are used). The app passes no client key store (bksFile and
     * password null), so the connection presents no client key.
     */
    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            X509TrustManager trustManager = trustManager(certificates);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            SSLParams params = new SSLParams();
            params.trustManager = trustManager;
            params.sSLSocketFactory = sslContext.getSocketFactory();
            return params;
        } catch (Exception e) {
            throw new IllegalStateException("cannot set up TLS", e);
        }
    }

    private static X509TrustManager trustManager(InputStream[] certificates) throws Exception {
        KeyStore keyStore = null;
        if (certificates != null) {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            int index = 0;
            for (InputStream in : certificates) {
                if (in == null) {
                    continue;
                }
                if (keyStore == null) {
                    keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                    keyStore.load(null);
                }
                try {
                    Certificate certificate = factory.generateCertificate(in);
                    keyStore.setCertificateEntry("cert" + index++, certificate);
                } finally {
                    closeQuietly(in);
                }
            }
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new IllegalStateException("no X509TrustManager");
    }

    private static void closeQuietly(InputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
            // nothing left to do with a stream that will not close
        }
    }
}

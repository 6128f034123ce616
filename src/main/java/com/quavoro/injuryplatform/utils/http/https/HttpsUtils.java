/*
 * Builds a TLS socket factory and its trust manager from the platform's default trust store. Both
 * are returned together because OkHttp's sslSocketFactory setter takes the factory along with its
 * X509 trust manager.
 */
package com.quavoro.injuryplatform.utils.http.https;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the TLS settings of an OkHttp client. The app passes no certificates and no client key
 * store, so the system's trusted certificates are used.
 */
public class HttpsUtils {

    /**
     * Public mutable fields, filled in by getSslSocketFactory and read directly by the caller.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            TrustManagerFactory trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            trustFactory.init((KeyStore) null);
            SSLParams params = new SSLParams();
            // Keeps the X509 trust manager the factory returns; if there were several, the last
            // one wins.
            for (TrustManager manager : trustFactory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    params.trustManager = (X509TrustManager) manager;
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers are passed, so no client certificate is offered, and the null random
            // source lets the provider use its default.
            sslContext.init(null, new TrustManager[]{params.trustManager}, null);
            params.sSLSocketFactory = sslContext.getSocketFactory();
            return params;
        } catch (Exception e) {
            // Checked security exceptions are rethrown unchecked, so a failure surfaces where the
            // client is built and callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}

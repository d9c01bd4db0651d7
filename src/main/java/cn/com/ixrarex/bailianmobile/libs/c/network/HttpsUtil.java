/*
 * Builds HTTPS helpers on the platform's default trust store. They are the default hostname
 * verifier, the first X509TrustManager from a TrustManagerFactory set up with no keystore, and an
 * SSLSocketFactory from an SSLContext that uses that trust manager. Before Lollipop the factory is
 * wrapped in SSLSocketFactoryCompat. The trust manager and socket factory are built again on each
 * call, and checked failures are rethrown as RuntimeException.
 */
package cn.com.ixrarex.bailianmobile.libs.c.network;

import android.os.Build;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtil {

    /**
     * 返回系统默认的 HostnameVerifier, 按证书校验主机名
     */
    public static HostnameVerifier getHostnameVerifier() {
        return createDefaultHostnameVerifier();
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        return createSSLSocketFactory();
    }

    private static HostnameVerifier createDefaultHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    private static SSLSocketFactory createSSLSocketFactory() {
        try {
            // Only one trust manager is passed, so server certificates are checked against the
            // system-default trust store alone.
            final TrustManager[] trustManagers = new TrustManager[1];
            trustManagers[0] = createDefaultTrustManager();

            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());

            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // When SDK_INT is below LOLLIPOP (API 21), the factory is wrapped, so the sockets it
            // creates have TLS 1.1 and 1.2 enabled.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? new SSLSocketFactoryCompat(sslSocketFactory) : sslSocketFactory;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static X509TrustManager createDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted CA
            // certificates.
            factory.init((KeyStore) null);
            // Returns the first X509 manager. If there is none, it throws IllegalStateException,
            // which the GeneralSecurityException handler does not catch.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            throw new IllegalStateException("No X509TrustManager available");
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    public static X509TrustManager getDefaultTrustManager() {
        return createDefaultTrustManager();
    }
}

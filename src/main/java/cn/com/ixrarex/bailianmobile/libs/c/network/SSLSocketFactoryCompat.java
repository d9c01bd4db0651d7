/*
 * An SSLSocketFactory that hands each socket creation to a delegate factory. For any SSLSocket
 * that comes back, it sets the enabled protocols to exactly TLSv1.1 and TLSv1.2. Cipher suite
 * queries go straight to the delegate. The no-argument constructor uses the default
 * HttpsURLConnection factory, and HttpsUtil passes its own on older Android versions.
 */
package cn.com.ixrarex.bailianmobile.libs.c.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class SSLSocketFactoryCompat extends SSLSocketFactory {

    private final SSLSocketFactory delegate;

    public SSLSocketFactoryCompat() {
        this.delegate = HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    public SSLSocketFactoryCompat(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }


    /**
     * Replaces the enabled list rather than adding to it, so older protocols are turned off, and a
     * non-SSL socket is returned untouched. setEnabledProtocols throws IllegalArgumentException if
     * the socket does not support one of the names.
     */
    private Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        final Socket s = delegate.createSocket(host, port);
        return enableTls(s);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        final Socket s = delegate.createSocket(host, port, localHost, localPort);
        return enableTls(s);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        final Socket s = delegate.createSocket(host, port);
        return enableTls(s);
    }

    @Override
    public Socket createSocket(InetAddress host, int port, InetAddress localHost, int localPort) throws IOException {
        final Socket s = delegate.createSocket(host, port, localHost, localPort);
        return enableTls(s);
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This layered form wraps an existing connected socket. autoClose decides whether closing
        // the new socket also closes s.
        final Socket s2 = delegate.createSocket(s, host, port, autoClose);
        return enableTls(s2);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}

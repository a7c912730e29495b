package net.ralmero;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Stand-in for OkHttp's Android socket adapter base; it only lets the OkHttp platform code copied
 * into net/ralmero compile. It serves the sockets of the given class and sets no TLS extensions.
 */
public class BasePlatform implements TlsPlatform {
    public final Class socketClass;

    public BasePlatform(Class socketClass) {
        this.socketClass = socketClass;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String hostName, List transports) {
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        return null;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return socketClass.isInstance(sslSocket);
    }
}

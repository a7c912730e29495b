/*
 * Contract for TLS socket work: a support check, setup with host name and transport list, a
 * selected-protocol query and a socket match test.
 */
package net.ralmero;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsPlatform {
    boolean isSupported();
    void configureTls(SSLSocket sslSocket, String hostName, List transports);
    String getSelectedProtocol(SSLSocket sslSocket);
    boolean matchesSocket(SSLSocket sslSocket);
}

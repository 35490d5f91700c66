/*
 * After u8bc1u4e66u63a5u53e3.忽略证书() the default HTTPS socket factory is its nested SSLSFCompat,
 * and sockets made through it enable only non-SSL protocols, although the JDK provider beneath
 * still supports SSL ones. Each instance saves the previous default and puts it back after the
 * test, so the replacement does not reach later tests in the run.
 */
package com.e4a.runtime.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/** On the JDK's provider, which (unlike Conscrypt here: TLS 1.2 and 1.3 only) still offers SSLv3 and SSLv2Hello. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CertificateTest {
    private final SSLSocketFactory saved = HttpsURLConnection.getDefaultSSLSocketFactory();

    @After
    public void restore() {
        HttpsURLConnection.setDefaultSSLSocketFactory(saved);
    }

    @Test
    public void laterHttpsConnectionsGetTlsOnlySockets() throws Exception {
        u8bc1u4e66u63a5u53e3.忽略证书();
        SSLSocketFactory factory = HttpsURLConnection.getDefaultSSLSocketFactory();
        assertTrue(factory.getClass().getName().endsWith("u8bc1u4e66u63a5u53e3$SSLSFCompat"));
        // openConnection does not connect, so nothing needs to listen at this address; a new
        // connection takes the current default factory, and here that must be the same instance.
        assertSame(factory, ((HttpsURLConnection) new URL("https://127.0.0.1/").openConnection()).getSSLSocketFactory());

        InetAddress local = InetAddress.getLoopbackAddress();
        // Port 0 binds any free loopback port. createSocket makes the TCP connection but starts no
        // handshake, so the server never has to accept.
        try (ServerSocket server = new ServerSocket(0, 1, local);
             SSLSocket socket = (SSLSocket) factory.createSocket(local, server.getLocalPort())) {
            assertTrue(Arrays.toString(socket.getSupportedProtocols()).contains("SSL"));
            String[] protocols = socket.getEnabledProtocols();
            assertTrue(Arrays.toString(protocols), protocols.length > 0);
            for (String p : protocols) {
                // Upper-casing also catches SSLv3 and SSLv2Hello; TLS protocol names contain no
                // "SSL".
                assertFalse(p, p.toUpperCase().contains("SSL"));
            }
        }
    }
}

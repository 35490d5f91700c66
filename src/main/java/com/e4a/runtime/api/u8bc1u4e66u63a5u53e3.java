/*
 * Installs a custom SSL socket factory as the process-wide default for HttpsURLConnection, so that
 * HTTPS connections created afterward drop every protocol whose name contains "SSL". On API levels
 * below 21, those connections also get a widened cipher suite list. The nested class's static
 * initializer probes a single socket from the platform default factory once and fills the shared
 * protocols and cipherSuites arrays. Each instance wraps a fresh TLS SSLContext, and every
 * createSocket overload delegates to it before passing SSL sockets through upgradeTLS. Calling
 * 忽略证书 again installs a new instance, but the static arrays are computed only once per class load.
 */
package com.e4a.runtime.api;

import android.annotation.SuppressLint;
import android.os.Build;

import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET")
public final class u8bc1u4e66u63a5u53e3 {

    //全局使用系统默认的证书与主机名校验，并禁用 SSL 协议只保留 TLS
    @SimpleFunction
    public static void 忽略证书() {
        // Only HttpsURLConnection objects created after this call use the new factory. The default
        // hostname verifier is not replaced here.
        HttpsURLConnection.setDefaultSSLSocketFactory(new SSLSFCompat());
    }

    private static class SSLSFCompat extends SSLSocketFactory implements X509TrustManager,
            HostnameVerifier {

        /**
         * This delegate builds every socket; it is assigned once in the constructor.
         */
        private final SSLSocketFactory defaultFactory;
        /**
         * Both arrays are shared by all instances. They stay null if the probe socket is null, and
         * cipherSuites also stays null on API 21 and above.
         */
        static String[] protocols = null;
        static String[] cipherSuites = null;

        static {
            try {
                SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
                if (socket != null) {
                    List<String> newProtocols = new LinkedList<String>();
                    for (String p : socket.getSupportedProtocols()) {
                        // The match ignores case. For example, supported {SSLv3, TLSv1, TLSv1.2}
                        // becomes {TLSv1, TLSv1.2}.
                        if (!p.toUpperCase().contains("SSL")) {
                            newProtocols.add(p);
                        }
                    }
                    protocols = newProtocols.toArray(new String[0]);
                    if (android.os.Build.VERSION.SDK_INT < 21) {
                        List<String> willEnableCiphers = Arrays.asList(
                                "TLS_RSA_WITH_AES_256_GCM_SHA384",
                                "TLS_RSA_WITH_AES_128_GCM_SHA256",
                                "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256",
                                "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
                                "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384",
                                "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256",
                                "TLS_ECHDE_RSA_WITH_AES_128_GCM_SHA256",
                                "TLS_RSA_WITH_3DES_EDE_CBC_SHA",
                                "TLS_RSA_WITH_AES_128_CBC_SHA",
                                "TLS_RSA_WITH_AES_256_CBC_SHA",
                                "TLS_ECDHE_ECDSA_WITH_3DES_EDE_CBC_SHA",
                                "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA",
                                "TLS_ECDHE_RSA_WITH_3DES_EDE_CBC_SHA",
                                "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA");
                        List<String> supportedCiphers = Arrays.asList(socket.getSupportedCipherSuites());
                        //以上是受支持的密码suite列表
                        Set<String> enabledCiphers = new HashSet<String>(willEnableCiphers);
                        // This keeps only the wanted suites the platform supports, and the next
                        // step adds the default enabled suites back, so the result is never
                        // narrower than the default. For example, wanted {A, B}, supported {A, C}
                        // and enabled {C} give {A, C}. HashSet drops duplicates and any ordering.
                        enabledCiphers.retainAll(supportedCiphers);
                        //当前被允许交集
                        enabledCiphers.addAll(new HashSet<String>(Arrays.asList(socket.getEnabledCipherSuites())));
                        //再加上原始默认的兼容
                        cipherSuites = enabledCiphers.toArray(new String[0]);
                    }
                }
            } catch (IOException e) {
                // An IOException from the probe aborts class initialization, so the first use of
                // SSLSFCompat fails with ExceptionInInitializerError.
                throw new RuntimeException(e);
            }
        }

        public SSLSFCompat() {
            try {
                SSLContext ctx = SSLContext.getInstance("TLS");
                // Null arguments select the platform default key managers, trust managers and
                // random source.
                ctx.init(null, null, null);
                defaultFactory = ctx.getSocketFactory();
            } catch (GeneralSecurityException e) {
                // The caught exception is not attached, so the error carries no cause.
                throw new AssertionError();
            }
        }

        /**
         * Each overload calls this after the delegate creates the socket. A null array leaves that
         * socket's own defaults in place.
         */
        private void upgradeTLS(SSLSocket ssl) {
            if (protocols != null)
                ssl.setEnabledProtocols(protocols);
            // On API 21 and above, the platform's cipher suite selection is left unchanged.
            if (android.os.Build.VERSION.SDK_INT < 21) {
                if (cipherSuites != null)
                    ssl.setEnabledCipherSuites(cipherSuites);
            }
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return cipherSuites;
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return cipherSuites;
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            // This layered form wraps an already connected socket. autoClose decides whether
            // closing the returned SSL socket also closes s.
            s = this.defaultFactory.createSocket(s, host, port, autoClose);
            if (s instanceof SSLSocket)
                upgradeTLS((SSLSocket) s);
            return s;
        }

        /**
         * The remaining overloads follow the same delegate-then-upgrade pattern. The instanceof
         * check passes any non-SSL socket through untouched.
         */
        public Socket createSocket(String host, int port) throws IOException {
            Socket s = this.defaultFactory.createSocket(host, port);
            if (s instanceof SSLSocket)
                upgradeTLS((SSLSocket) s);
            return s;
        }

        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            Socket s = this.defaultFactory.createSocket(host, port, localHost, localPort);
            if (s instanceof SSLSocket)
                upgradeTLS((SSLSocket) s);
            return s;
        }

        public Socket createSocket(InetAddress host, int port) throws IOException {
            Socket s = this.defaultFactory.createSocket(host, port);
            if (s instanceof SSLSocket)
                upgradeTLS((SSLSocket) s);
            return s;
        }

        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            Socket s = this.defaultFactory.createSocket(address, port, localAddress, localPort);
            if (s instanceof SSLSocket)
                upgradeTLS((SSLSocket) s);
            return s;
        }

        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }

        @SuppressLint("TrustAllX509TrustManager")
        public void checkClientTrusted(X509Certificate[] certs, String authType) {
        }

        @SuppressLint("TrustAllX509TrustManager")
        public void checkServerTrusted(X509Certificate[] certs, String authType) {
        }

        /**
         * Delegating to the process default verifier keeps hostname checks the same as for a plain
         * HttpsURLConnection.
         */
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }


}

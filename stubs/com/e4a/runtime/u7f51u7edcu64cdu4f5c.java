// Stand-in for the E4A runtime's network operations (网络操作): the cookies the network components send,
// and the HTTP GET they share.
package com.e4a.runtime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class u7f51u7edcu64cdu4f5c {
    /** A desktop browser's User-Agent, as the network components send it. */
    public static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36"
            + " (KHTML, like Gecko) Chrome/120.0 Safari/537.36";

    private static volatile String cookies = "";

    private u7f51u7edcu64cdu4f5c() {
    }

    /** Cookies sent with the network components' later requests ("" sends none). */
    public static void 置cookies(String cookies) {
        u7f51u7edcu64cdu4f5c.cookies = cookies == null ? "" : cookies;
    }

    /**
     * Runtime-internal: GETs url with the User-Agent, the cookies and the given headers, following
     * redirects (also between http and https); the body of a 2xx answer, null on any failure.
     */
    public static byte[] $get(String url, Map<String, String> headers) {
        try {
            for (int hop = 0; hop < 6; hop++) {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(20000);
                c.setInstanceFollowRedirects(false);
                c.setRequestProperty("User-Agent", USER_AGENT);
                if (!cookies.isEmpty()) {
                    c.setRequestProperty("Cookie", cookies);
                }
                if (headers != null) {
                    headers.forEach(c::setRequestProperty);
                }
                int code = c.getResponseCode();
                String location = c.getHeaderField("Location");
                if (code / 100 == 3 && location != null) {
                    url = new URL(new URL(url), location).toString();
                    c.disconnect();
                    continue;
                }
                if (code / 100 != 2) {
                    c.disconnect();
                    return null;
                }
                try (InputStream in = c.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    return out.toByteArray();
                } finally {
                    c.disconnect();
                }
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return null;
    }
}

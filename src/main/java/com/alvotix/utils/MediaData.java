/*
 * Describes one media source: a display name, a location string, a kind among three constants, and
 * HTTP request headers. Every constructor leads to the four-argument one. That constructor turns a
 * null name into an empty one and an out-of-range kind into NORMAL. It strips the extension from a
 * RAW path and parses header lines on top of a default User-Agent.
 */
package com.alvotix.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaData {
    public static final int NORMAL = 0;
    public static final int ASSET = 1;
    public static final int RAW = 2;
    private final String name;
    private final String path;
    private final int type;
    private final Map<String, String> headers = new HashMap<>();//http header

    public MediaData(String path, int type) {
        this(null, path, type);
    }

    public MediaData(String path, int type, String headerLines) {
        this(null, path, type, headerLines);
    }

    public MediaData(String name, String path, int type) {
        this(name, path, type, null);
    }

    public MediaData(String name, String path, int type, String headerLines) {
        this.name = name == null ? "" : name;
        // e.g. RAW "intro.mp4" becomes "intro"; other kinds keep the path as given.
        this.path = type == RAW && path.lastIndexOf(".") != -1 ? path.substring(0, path.lastIndexOf(".")) : path;
        this.type = type < NORMAL || type > RAW ? NORMAL : type;
        headers.put("User-Agent", " (Windows NT 10.0; Win64; x64) AlvoTix/22.1.16");//浏览器信息
        if (!TextUtils.isEmpty(headerLines)) {
            // Splits each line at its first colon and trims both parts, so "Referer: a:b" gives
            // key "Referer" and value " a:b". A User-Agent key replaces the default, and lines
            // with no colon are skipped.
            Matcher matcher = Pattern.compile("(.+?):(.+)\n?", Pattern.MULTILINE).matcher(headerLines);
            while (matcher.find()) {
                headers.put(matcher.group(1).trim(), " " + matcher.group(2).trim());
            }
        }
    }

    public Map<String, String> getHeader() {
        return headers;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}

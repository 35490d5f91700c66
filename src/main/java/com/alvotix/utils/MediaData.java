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

    public MediaData(String p, int t) {
        this(null, p, t);
    }

    public MediaData(String p, int t, String h) {
        this(null, p, t, h);
    }

    public MediaData(String n, String p, int t) {
        this(n, p, t, null);
    }

    public MediaData(String n, String p, int t, String h) {
        this.name = n == null ? "" : n;
        // RAW paths lose everything from the last dot, so "song.mp3" is stored as "song"; other
        // types keep the path as given. A null path throws here.
        this.path = t == RAW && p.lastIndexOf(".") != -1 ? p.substring(0, p.lastIndexOf(".")) : p;
        // A type outside NORMAL..RAW falls back to NORMAL, but the RAW path trim above has already
        // used the unchecked value.
        this.type = t < NORMAL || t > RAW ? NORMAL : t;
        headers.put("User-Agent", " (Windows NT 10.0; Win64; x64) AlvoTix/22.1.16");//浏览器信息
        if (!TextUtils.isEmpty(h)) {
            // Each line "Key: value" becomes one header, split at the first colon; values are
            // stored trimmed with one leading space, and a later key replaces an earlier one,
            // including User-Agent.
            Matcher matcher = Pattern.compile("(.+?):(.+)\n?", Pattern.MULTILINE).matcher(h);
            while (matcher.find()) {
                headers.put(matcher.group(1).trim(), " " + matcher.group(2).trim());
            }
        }
    }

    /**
     * Returns the live map, so callers that change it change this object's headers.
     */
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

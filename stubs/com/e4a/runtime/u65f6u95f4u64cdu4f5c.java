// Stand-in for the E4A runtime's time operations (时间操作).
package com.e4a.runtime;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.Date;
import java.util.Locale;

public final class u65f6u95f4u64cdu4f5c {
    private u65f6u95f4u64cdu4f5c() {
    }

    /** The current time in milliseconds. */
    public static long 取启动时间() {
        return System.currentTimeMillis();
    }

    /** The time of day as HH{sep}mm{sep}ss. */
    public static String 取现行时间文本(String 分隔符) {
        LocalTime t = LocalTime.now();
        return String.format(Locale.ROOT, "%02d%s%02d%s%02d", t.getHour(), 分隔符, t.getMinute(), 分隔符, t.getSecond());
    }

    /** A 10-digit (seconds) or 13-digit (milliseconds) timestamp as yyyy-MM-dd HH:mm:ss; "" for anything else. */
    public static String 时间戳到时间文本(String 时间戳) {
        String t = 时间戳 == null ? "" : 时间戳.trim();
        if (!t.matches("\\d{10}|\\d{13}")) {
            return "";
        }
        long ms = t.length() == 10 ? Long.parseLong(t) * 1000 : Long.parseLong(t);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ms));
    }
}

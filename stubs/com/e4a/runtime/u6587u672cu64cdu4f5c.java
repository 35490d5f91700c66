// Stand-in for the E4A runtime's text operations (文本操作).
package com.e4a.runtime;

public final class u6587u672cu64cdu4f5c {
    private u6587u672cu64cdu4f5c() {
    }

    /** The first text between 左边文本 and the next 右边文本 after it; "" when there is none. */
    public static String 取指定文本2(String 文本, String 左边文本, String 右边文本) {
        int start = 文本.indexOf(左边文本);
        if (start < 0) {
            return "";
        }
        start += 左边文本.length();
        int end = 文本.indexOf(右边文本, start);
        return end < 0 ? "" : 文本.substring(start, end);
    }

    /** The number of characters. */
    public static int 取文本长度(String 文本) {
        return 文本.length();
    }
}

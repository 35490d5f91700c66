// Stand-in for the E4A runtime's conversions (转换操作).
package com.e4a.runtime;

import com.e4a.runtime.helpers.ConvHelpers;

public final class u8f6cu6362u64cdu4f5c {
    private u8f6cu6362u64cdu4f5c() {
    }

    public static String 整数到文本(int 值) {
        return Integer.toString(值);
    }

    /** The text as an integer, 0 when it is not a number. */
    public static int 到整数(String 文本) {
        return ConvHelpers.string2integer(文本);
    }
}

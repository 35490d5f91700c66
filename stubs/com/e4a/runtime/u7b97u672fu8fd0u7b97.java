// Stand-in for the E4A runtime's arithmetic operations (算术运算).
package com.e4a.runtime;

import com.e4a.runtime.variants.Variant;

public final class u7b97u672fu8fd0u7b97 {
    private u7b97u672fu8fd0u7b97() {
    }

    /** The value without its fraction (truncated toward zero). */
    public static long 取整(Variant 值) {
        return 值.getLong();
    }

    /** The remainder of 被除数 / 除数. */
    public static double 求余数(double 被除数, double 除数) {
        return 被除数 % 除数;
    }
}

// Stand-in for the E4A runtime's encryption operations (加密操作). The app's only call, RC4解密, hides a
// string of the app's own (cookies); this stand-in decodes nothing and always returns "".
package com.e4a.runtime;

public final class u52a0u5bc6u64cdu4f5c {
    private u52a0u5bc6u64cdu4f5c() {
    }

    /** Decodes nothing: always "". */
    public static String RC4解密(String 数据, String 密码) {
        return "";
    }
}

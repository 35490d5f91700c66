// Stand-in for the E4A runtime's ConvHelpers: the implicit type conversions of E4A code.
package com.e4a.runtime.helpers;

public final class ConvHelpers {
    private ConvHelpers() {
    }

    /** Text to integer as E4A converts it: a leading number (decimals truncated), 0 when the text is not a number. */
    public static int string2integer(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

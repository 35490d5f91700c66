// Stand-in for the E4A runtime's Variant: a numeric value of any E4A type, with the operations the app calls.
package com.e4a.runtime.variants;

public abstract class Variant {
    /** The value as a double. */
    public abstract double getDouble();

    /** The value as a long, truncated toward zero. */
    public long getLong() {
        return (long) getDouble();
    }
}

// Stand-in for the E4A runtime's Variant: a numeric value of any E4A type, with the operations the app calls.
package com.e4a.runtime.variants;

public abstract class Variant {
    /** The value as a double. */
    public abstract double getDouble();

    /** The value as a long, truncated toward zero. */
    public long getLong() {
        return (long) getDouble();
    }

    /** this * other. */
    public Variant mul(Variant other) {
        return DoubleVariant.getDoubleVariant(getDouble() * other.getDouble());
    }

    /** Negative, 0 or positive as this is less than, equal to or greater than other. */
    public int cmp(Variant other) {
        return Double.compare(getDouble(), other.getDouble());
    }
}

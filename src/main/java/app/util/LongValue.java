/*
 * Mutable holder for one long, read directly or through getValue.
 */
package app.util;

public class LongValue {
    public long value;

    public LongValue(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}

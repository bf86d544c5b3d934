/*
 * Three countries; ordinals follow declaration order, DENMARK 0 to NORWAY 2.
 */
package app.payments2;

public enum Country {
    DENMARK,
    FINLAND,
    NORWAY
}

/*
 * Two hard-coded integer resource ids, held as compile-time constants.
 */
package app.feedback;

public final class DimenIds {
    public static final int firstDimen = 2131820851;
    public static final int secondDimen = 2131820853;
}

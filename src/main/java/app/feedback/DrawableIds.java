/*
 * Three hard-coded integer resource ids, held as compile-time constants.
 */
package app.feedback;

public final class DrawableIds {
    public static final int firstDrawable = 2131492938;
    public static final int secondDrawable = 2131493171;
    public static final int thirdDrawable = 2131493175;
}

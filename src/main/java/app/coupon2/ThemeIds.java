/*
 * Holds a single fixed theme resource id as an int constant.
 */
package app.coupon2;

public final class ThemeIds {

    public static final int THEME_ID = 2130903364;
}

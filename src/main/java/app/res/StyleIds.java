/*
 * Holds a theme style resource id as a compile-time constant that callers inline.
 */
package app.res;

public final class StyleIds {
	public static final int appTheme = 2131886361;
}

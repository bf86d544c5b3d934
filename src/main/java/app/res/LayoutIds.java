/*
 * Holds a layout resource id as a compile-time constant that callers inline.
 */
package app.res;

public final class LayoutIds {
	public static final int mainLayout = 2130903204;
}

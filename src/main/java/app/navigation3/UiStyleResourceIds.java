/*
 * Holds a single int style resource identifier that other code reads by name.
 */
package app.navigation3;

public final class UiStyleResourceIds {
    public static final int uiStyleId = 2132017152;
}

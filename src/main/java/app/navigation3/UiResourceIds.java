/*
 * Holds one int resource identifier that other code refers to by name.
 */
package app.navigation3;

public final class UiResourceIds {
    public static final int uiLayoutId = 2131296379;
}

/*
 * Holds one int constant, LAYOUT_ID, which is inlined into callers at compile time.
 */
package app.di.platform;

public final class ResourceIds {
    public static final int LAYOUT_ID = 2131165466;
}

/*
 * Holds four int constants assigned in a static block rather than at their declarations. That
 * makes them ordinary static finals instead of compile-time constants, so other code reads them
 * when this class initialises.
 */
package app.resources;

public final class ResourceLayoutIds {
    public static final int layoutIdOne;
    public static final int layoutIdTwo;
    public static final int layoutIdThree;
    public static final int layoutIdFour;

    static {
        layoutIdOne = 2131493043;
        layoutIdTwo = 2131493044;
        layoutIdThree = 2131493045;
        layoutIdFour = 2131493046;
    }
}

package app.feedback;

public final class LayoutIds {
    /**
     * Generated resource ids; the values must match the compiled resources.
     */
    public static final int firstLayout = 2131361841;
    public static final int secondLayout = 2131361842;
}

package app.feedback;

public final class ViewIds2 {
    /**
     * Generated resource id; the value must match the compiled resources.
     */
    public static final int firstView = 2131099844;
}

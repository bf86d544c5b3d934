package app.push;

public final class StringIds {
    /**
     * Generated resource ids; the values must match the compiled resources.
     */
    public static final int firstString = 2131821169;
    public static final int secondString = 2131821170;
}

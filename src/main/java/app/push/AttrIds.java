package app.push;

public final class AttrIds {
    /**
     * Generated resource ids; the values must match the compiled resources.
     */
    public static final int firstAttr = 2130903977;
    public static final int secondAttr = 2130903978;
}

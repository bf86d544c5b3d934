package app.push;

public final class AttrIds {
    /**
     * Generated resource ids; the values must match the compiled resources.
     */
    public static final int notificationIcon = 2130903977;
    public static final int notificationIconColor = 2130903978;
}

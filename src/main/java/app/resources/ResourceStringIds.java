package app.resources;

/**
 * Two string identifiers, set once in the static block.
 */
public final class ResourceStringIds {
    public static final int stringIdOne;
    public static final int stringIdTwo;

    static {
        stringIdOne = 2131821166;
        stringIdTwo = 2131821168;
    }
}

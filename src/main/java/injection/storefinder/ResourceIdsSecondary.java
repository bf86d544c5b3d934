/*
 * Holds one int constant, resourceId, which callers inline at compile time.
 */
package injection.storefinder;

public final class ResourceIdsSecondary {

    public static final int resourceId = 2131165454;
}

/*
 * Holds a single compile-time int constant that other code reads as resourceId.
 */
package injection.storefinder;

public final class ResourceIdsPrimary {

    public static final int resourceId = 2131100298;
}

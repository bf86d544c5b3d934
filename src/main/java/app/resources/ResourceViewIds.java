/*
 * Holds a single integer constant, viewId, for other code to reference.
 */
package app.resources;

public final class ResourceViewIds {

    public static final int viewId = 2131297052;
}

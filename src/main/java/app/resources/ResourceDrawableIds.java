/*
 * Holds a single integer constant, drawableId, for other code to reference.
 */
package app.resources;

public final class ResourceDrawableIds {

    public static final int drawableId = 2131165551;
}

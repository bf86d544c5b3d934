/*
 * Two fixed layout resource ids, one for an icon and one for an item.
 */
package app.ids;

public final class LayoutIds {

    public static final int ICON_LAYOUT_ID = 2131492939;

    public static final int ITEM_LAYOUT_ID = 2131493146;
}

package ui.widgets;

import ro.quarevio.store.R;

/**
 * Drawables of the UI kit (the popup menu's divider and item icon, the avatar placeholder).
 */
public final class ColorIds {

    private ColorIds() {
    }

    public static final int divider = R.drawable.popup_menu_divider;
    public static final int icon = R.drawable.ic_popup_menu_check;
    public static final int avatarPlaceholder = R.drawable.ic_avatar_placeholder;
}

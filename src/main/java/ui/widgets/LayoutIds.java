package ui.widgets;

import ro.quarevio.store.R;

/**
 * Layouts of the UI kit's popup menu and its rows, by the names the bindings use.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int popupMenu = R.layout.popup_menu;
    public static final int label = R.layout.popup_menu_text_item;
    public static final int styledText = R.layout.popup_menu_text_item_styled;
    public static final int text = R.layout.popup_menu_header_item;
    public static final int checkBox = R.layout.popup_menu_checkbox_item;
    public static final int switchItem = R.layout.popup_menu_switch_item;
    public static final int toggle = R.layout.popup_menu_radio_item;
    public static final int radio = R.layout.popup_menu_dynamic_radio_item;
    public static final int radioGroup = R.layout.popup_menu_radio_group_item;
}

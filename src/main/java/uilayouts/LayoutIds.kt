/*
 * Exposes the module's layout resource ids as plain static fields. @JvmField makes each val a
 * public static field of the object, so Java code reads LayoutIds.POPUP_MENU_TEXT_ITEM directly
 * rather than through a getter or the INSTANCE. Each constant only aliases its R.layout entry, so
 * a renamed layout must be changed on its line here.
 */
package uilayouts

import ro.quarevio.store.R

/**
 * Layout ids of the UI kit module (com.ixtafen.ui), named as its binder mapper reads them.
 */
object LayoutIds {
    @JvmField val ACTIVITY_SIMPLE_CONTAINER = R.layout.activity_simple_container
    @JvmField val ANIMATED_STATUS_SCREEN = R.layout.animated_status_screen
    @JvmField val POPUP_MENU_CHECKBOX_ITEM = R.layout.popup_menu_checkbox_item
    @JvmField val POPUP_MENU_DYNAMIC_RADIO_ITEM = R.layout.popup_menu_dynamic_radio_item
    @JvmField val POPUP_MENU_HEADER_ITEM = R.layout.popup_menu_header_item
    @JvmField val POPUP_MENU_RADIO_GROUP_ITEM = R.layout.popup_menu_radio_group_item
    @JvmField val POPUP_MENU_RADIO_ITEM = R.layout.popup_menu_radio_item
    @JvmField val POPUP_MENU_SWITCH_ITEM = R.layout.popup_menu_switch_item
    @JvmField val POPUP_MENU_TEXT_ITEM = R.layout.popup_menu_text_item
    @JvmField val POPUP_MENU_TEXT_ITEM_STYLED = R.layout.popup_menu_text_item_styled
    @JvmField val SEARCH_TERM_HEADER_ITEM = R.layout.search_term_header_item
    @JvmField val SEARCH_TERM_ITEM = R.layout.search_term_item
    @JvmField val UNWRAPPING_SCREEN = R.layout.unwrapping_screen
}

/*
 * Re-exports layout ids as static fields (@JvmField on an object) for Java and Kotlin callers;
 * each of the seven layouts appears under two names.
 */
package injection.storefinder

import ro.quarevio.store.R

/**
 * Layouts of the store finder screens, rows and dialogs.
 */
object LayoutIds {
    @JvmField val CHAIN_SELECTOR_ITEM = R.layout.chain_selector_item
    @JvmField val CHAIN_SELECTOR_SCREEN = R.layout.chain_selector_screen
    @JvmField val DIALOG_SELECT_STORE_CONFIRMATION = R.layout.dialog_select_store_confirmation
    @JvmField val OPENING_HOURS_ITEM = R.layout.opening_hours_item
    @JvmField val STORE_DETAILS_SCREEN = R.layout.store_details_screen
    @JvmField val STORE_FINDER_MAP_SCREEN = R.layout.store_finder_map_screen
    @JvmField val STORE_INFO_WINDOW = R.layout.store_info_window
    /**
     * The camel-case names hold the same ids as the upper-case ones above; for example, chainCell
     * and CHAIN_SELECTOR_ITEM are both chain_selector_item. Pointing one name at another layout
     * leaves its twin unchanged.
     */
    @JvmField val chainCell = R.layout.chain_selector_item
    @JvmField val chainHeader = R.layout.dialog_select_store_confirmation
    @JvmField val infoWindow = R.layout.store_info_window
    @JvmField val mireFen = R.layout.chain_selector_screen
    @JvmField val storeDetails = R.layout.store_details_screen
    @JvmField val storeFinderMap = R.layout.store_finder_map_screen
    @JvmField val titleSubtitle = R.layout.opening_hours_item
}

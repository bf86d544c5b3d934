/*
 * Names each stamp card layout twice: once in upper case after its resource, and once under the
 * name its reader uses.
 */
package app.tellenia

import ro.quarevio.store.R

/**
 * Layouts of the stamp card screens.
 */
object TelleNiaConstants {
    @JvmField val STAMP_CARD_DETAILS_SCREEN = R.layout.stamp_card_details_screen
    @JvmField val STAMP_CARD_ITEM = R.layout.stamp_card_item
    @JvmField val STAMP_CARDS_LIST_SCREEN = R.layout.stamp_cards_list_screen
    @JvmField val STAMP_CARDS_OVERVIEW_SCREEN = R.layout.stamp_cards_overview_screen
    /**
     * These four hold the same layout ids as the four above, so each pair has to change together.
     */
    @JvmField val overviewCacheKey = R.layout.stamp_cards_overview_screen
    @JvmField val detailsCacheKey = R.layout.stamp_card_details_screen
    @JvmField val chainItemLayout = R.layout.stamp_card_item
    @JvmField val listLayout = R.layout.stamp_cards_list_screen
}

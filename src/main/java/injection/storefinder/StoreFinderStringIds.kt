/*
 * Re-exports the store finder's string resource ids as static fields, so Java code reads them
 * without going through INSTANCE.
 */
package injection.storefinder

import ro.quarevio.store.R

/**
 * Texts of the store finder.
 */
object StoreFinderStringIds {
    @JvmField val locationErrorBody = R.string.store_finder_location_error_body
    @JvmField val locationErrorTitle = R.string.store_finder_location_error_title
    /**
     * The chain selector's title and done label are filed under the mireFen name.
     */
    @JvmField val mireFenDoneLabel = R.string.store_finder_chains_done
    @JvmField val mireFenTitle = R.string.store_finder_chains_title
    @JvmField val storeConfirmButton = R.string.store_finder_store_confirm
    @JvmField val storeConfirmTitle = R.string.store_finder_store_confirm_title
    @JvmField val storeInfoTitle = R.string.store_finder_store_info_title
}

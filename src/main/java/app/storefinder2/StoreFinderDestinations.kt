/*
 * Builds navigation targets that open the store finder map in detail or selection mode. Each
 * target passes the chain ids and the tab-bar flag as map-fragment arguments.
 */
package app.storefinder2

import app.navigation3.ExtendedNavDirectionsArgs
import app.storefinder.StoreFinderMapFragmentArgs
import com.ixtafen.storefinder.StoreFinderType
import injection.storefinder.ViewIds

object StoreFinderDestinations {
    /**
     * The chain collection becomes an array because the fragment arguments take an array.
     */
    fun detailDestination(
        availableChainIds: Collection<String>,
        showTabbar: Boolean = true,
    ) = ExtendedNavDirectionsArgs(
        args =
            StoreFinderMapFragmentArgs(
                StoreFinderType.DETAIL,
                availableChainIds.toTypedArray(),
                showTabbar,
            ).toBundle(),
        startDestination = ViewIds.storeFinderMap,
    )

    /**
     * Unlike detailDestination, the tab-bar flag has no default here, so every caller has to
     * choose it.
     */
    fun selectionDestination(
        availableChainIds: Collection<String>,
        showTabbar: Boolean,
    ) = ExtendedNavDirectionsArgs(
        args =
            StoreFinderMapFragmentArgs(
                StoreFinderType.SELECTION,
                availableChainIds.toTypedArray(),
                showTabbar,
            ).toBundle(),
        startDestination = ViewIds.storeFinderMap,
    )
}

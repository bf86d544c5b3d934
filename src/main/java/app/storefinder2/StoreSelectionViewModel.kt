/*
 * Drives the store finder's navigation and results. Screen changes are pushed as NavDirections
 * through a relay that getDirections exposes. Chosen chains and chosen stores go back to the
 * previous destination through the BackStackResultHost result methods. selectedChains reads back
 * what returnSelectedChains stored, and both use the same key and the same bundle helpers.
 */
package app.storefinder2

import androidx.navigation.NavDirections
import app.di.providers.Store
import app.navigation3.BackStackResultHost
import com.ixtafen.storefinder.navigation.MireFenTrackingArgs
import com.ixtafen.storefinder.navigation.SimpleTrackingPage
import app.di.AppScope
import com.jakewharton.rxrelay2.PublishRelay
import injection.storefinder.StoreFinderDirections
import io.reactivex.Observable
import javax.inject.Inject

@AppScope
class StoreSelectionViewModel @Inject constructor() : BackStackResultHost() {
    /**
     * A PublishRelay gives each direction only to subscribers present at that moment, replays
     * nothing to later ones, and never terminates.
     */
    private val navigationRelay = PublishRelay.create<NavDirections>()

    override fun getDirections(): Observable<NavDirections> = navigationRelay

    /**
     * Null when there is no earlier result under the chains key, or when that result holds no
     * string array.
     */
    val selectedChains get() = getPreviousResult(SELECTED_CHAINS_KEY)?.let { chainIdsFromBundle(it) }

    fun returnSelectedChains(chainIds: Collection<String>) {
        setResultForPreviousDestination(SELECTED_CHAINS_KEY, toChainsBundle(chainIds))
    }

    fun showMireFen(
        title: String,
        description: String,
        availableChainIds: Collection<String>,
        filteredChainIds: Collection<String>,
    ) {
        // The filter screen gets no fixed chains, and its tracking arguments tag the page as the
        // store-finder chain filter.
        navigationRelay.accept(
            StoreFinderDirections.toMireFenScreen(
                title = title,
                description = description,
                availableChainIds = availableChainIds.toTypedArray(),
                fixedChainIds = emptyArray(),
                filteredChainIds = filteredChainIds.toTypedArray(),
                trackingArg =
                    MireFenTrackingArgs(
                        SimpleTrackingPage("storefinder_chains_filter", "Vis butikker"),
                        "store-finder",
                    ),
            ),
        )
    }

    fun returnSelectedStore(store: Store) {
        setResultForPreviousDestination(SELECTED_STORE_KEY, toStoreBundle(store))
    }

    /** Leaves the store finder screen on top (the host pops its back stack). */
    fun navigateBack(): Boolean = isPoppingBackStack

    fun showStoreDetails(storeId: String) {
        navigationRelay.accept(StoreFinderDirections.toStoreDetailScreen(storeId))
    }

    companion object {
        private const val SELECTED_CHAINS_KEY = "selected_chains_result"
        private const val SELECTED_STORE_KEY = "selected_store_result"
    }
}

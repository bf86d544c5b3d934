package app.storefinder2

import androidx.navigation.NavDirections
import app.di.providers.Store
import app.navigation3.BackStackResultHost
import com.ixtafen.storefinder.navigation.MireFenTrackingArgs
import com.ixtafen.storefinder.navigation.SimpleTrackingPage
import gd.c_2
import injection.storefinder.StoreFinderDirections
import io.reactivex.r_2

/**
 * Sends navigation through a relay and hands chain or store choices back to the previous
 * destination as results.
 */
class StoreSelectionViewModel : BackStackResultHost() {
    private val navigationRelay = c_2.d<NavDirections>()

    override val directions: r_2<NavDirections> = navigationRelay

    /**
     * Read again on every access; null when no chain result has been set.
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
        // No chains are dismissed; the given filter is preselected, and tracking reports the
        // screen as the store finder chain filter.
        navigationRelay.accept(
            StoreFinderDirections.toMireFenScreen(
                title = title,
                subtitle = description,
                providedChainIds = availableChainIds.toTypedArray(),
                dismissedChainIds = emptyArray(),
                preselectedChainIds = filteredChainIds.toTypedArray(),
                trackingSettings =
                    MireFenTrackingArgs(
                        SimpleTrackingPage("storefinder_chains_filter", "Vis butikker"),
                        "store-finder",
                    ),
            ),
        )
    }

    /**
     * Store results use their own key, so they never overwrite a chain result.
     */
    fun returnSelectedStore(store: Store) {
        setResultForPreviousDestination(SELECTED_STORE_KEY, toStoreBundle(store))
    }

    fun showStoreDetails(storeId: String) {
        navigationRelay.accept(StoreFinderDirections.toStoreDetailScreen(storeId))
    }

    companion object {
        private const val SELECTED_CHAINS_KEY = "selected_chains_result"
        private const val SELECTED_STORE_KEY = "selected_store_result"
    }
}

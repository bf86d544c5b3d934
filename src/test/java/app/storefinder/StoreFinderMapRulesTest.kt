package app.storefinder

import android.app.Application
import android.os.Looper
import androidx.navigation.NavDirections
import app.di.providers.Coordinates
import app.di.providers.FilteredSortedChainsProvider
import app.di.providers.Store
import app.di.providers.StoresRepository
import app.di2.ActivityTracker
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.navigation3.Navigator
import app.navigation4.NavigationTarget
import app.storefinder2.StoreSelectionViewModel
import app.ui.text.Strings
import com.ixtafen.storefinder.StoreFinderType
import com.ixtafen.stores.domain.Chain
import com.ixtafen.stores.domain.Status
import com.ixtafen.stores.domain.Type
import injection.storefinder.MapConfig
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.StoreFinderPreferences
import ro.quarevio.store.R
import java.time.Duration

/**
 * The store finder map's rules: the chains shown are the available ones less those the member took
 * off (saved in the store finder preferences); camera moves are debounced; a camera radius beyond the
 * map config's clear radius asks for no stores and marks the map zoomed out; only active public stores
 * reach the map; a store's marker in the detail finder opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreFinderMapRulesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val chains = listOf(Chain("c2", "Profi City", rank = 2), Chain("c1", "Profi", rank = 1), Chain("c3", "Profi Go", rank = 3))
    private val storeRequests = mutableListOf<Pair<Int, List<String>>>()

    private fun store(id: String, chain: Chain, status: Status = Status.ACTIVE, type: Type = Type.PUBLIC) =
        Store(id, 1L, "Store $id", null, null, false, true, emptyList(), chain, status, type)

    private val repository = object : StoresRepository {
        override fun getStoresNearby(coordinates: Coordinates, radius: Int, chainIds: List<String>): Single<List<Store>> {
            storeRequests += radius to chainIds
            return Single.just(listOf(store("s1", chains[1]), store("s2", chains[0], status = Status.CLOSED), store("s3", chains[0], type = Type.INTERNAL)))
        }
        override fun getChains(): Single<List<Chain>> = Single.just(chains)
        override fun getChain(chainId: String): Single<Chain> = error("not read here")
        override fun getStore(storeId: String): Single<Store> = error("not read here")
    }

    private val seen = mutableListOf<String>()
    private val view = object : StoreFinderMapViewModel.StoreFinderMapView {
        override fun onStoresUpdated(storeList: List<Store>) { seen += "stores ${storeList.map { it.id }}" }
        override fun onRefreshStores() { seen += "refresh" }
        override fun onChainsUpdated(chainIds: List<String>) { seen += "chains $chainIds" }
        override fun onChainsLoaded(chains: List<Chain>) { seen += "loaded ${chains.map { it.id }}" }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun chainFilterZoomAndStoreRules() {
        StoreFinderPreferences(context).setExcludedChainIds(setOf("c3"))
        val navigator = StoreSelectionViewModel()
        navigator.init({ false }, { _, _ -> }, { null }, { Observable.never() })
        val directions = navigator.getDirections().test()
        val viewModel = StoreFinderMapViewModel(
            FilteredSortedChainsProvider(repository), repository, navigator,
            object : Navigator { override fun navigateTo(target: NavigationTarget) = true },
            DialogManager(ActivityTracker(), OverlayQueue()), StoreFinderPreferences(context), Strings(context),
            MapConfig(55.0, 12.0, 6f, 20000),
        )
        viewModel.availableChainIds = listOf("c1", "c2", "c3")
        viewModel.finderType = StoreFinderType.DETAIL
        viewModel.userData = view
        viewModel.activate()
        idle(10)
        assertEquals(listOf("loaded [c1, c2, c3]"), seen)

        // Beyond the clear radius: no request, the map is cleared and zoomed out; only the last move counts.
        viewModel.onCameraChanged(Coordinates(55.0, 12.0), 10)
        viewModel.onCameraChanged(Coordinates(55.0, 12.0), 30000)
        idle(1100)
        assertEquals(emptyList<Any>(), storeRequests)
        assertTrue(viewModel.isInZoomOut)
        assertEquals("refresh", seen.last())

        // Within it: the stores of the chains not taken off; the closed and the internal store stay off the map.
        viewModel.onCameraChanged(Coordinates(55.0, 12.0), 5000)
        idle(1100)
        assertEquals(listOf(5000 to listOf("c1", "c2")), storeRequests)
        assertEquals(listOf("stores [s1]", "chains [c1, c2]"), seen.takeLast(2))
        assertEquals(false, viewModel.isInZoomOut)
        assertEquals(setOf("s1"), viewModel.getStoresById().keys)

        // The detail finder opens a store's details; an unknown store id does nothing.
        viewModel.onStoreClicked("nope")
        viewModel.onStoreClicked("s1")
        val sent: List<NavDirections> = directions.values()
        assertEquals(1, sent.size)
        assertEquals(R.id.storeDetails, sent.single().actionId)
        assertEquals("s1", sent.single().arguments.getString("storeId"))
    }

    /** What the selector hands back goes to the screen below under the keys the home and the map read. */
    @Test
    fun aPickedStoreAndTheChainFilterGoBackAsResults() {
        val results = mutableMapOf<String, android.os.Bundle>()
        val navigator = StoreSelectionViewModel()
        navigator.init({ true }, { key, result -> results[key] = result }, { results.remove(it) }, { Observable.never() })
        navigator.returnSelectedStore(store("s9", chains[0]))
        assertEquals("s9", app.storefinder2.storeIdFromBundle(results.getValue("selected_store_result")))
        assertEquals(null, navigator.selectedChains)
        navigator.returnSelectedChains(listOf("c3"))
        assertEquals(listOf("c3"), navigator.selectedChains)
        assertTrue(navigator.navigateBack())
    }
}

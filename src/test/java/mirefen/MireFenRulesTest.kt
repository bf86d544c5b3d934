/*
 * Builds MireFenViewModel with a two-chain repository, a StoreSelectionViewModel navigator whose
 * callbacks count back presses and collect results, and proxies for CoreComponent and
 * AuthenticationManager. The available, fixed and filtered chain ids are set before activate, and
 * the main looper is idled so the items are built. The shown selection is the available chains
 * minus the filtered ones, except that fixed chains always show selected. Saving while every
 * available chain is filtered sends no result and does not go back.
 */
package mirefen

import android.app.Application
import android.os.Bundle
import android.os.Looper
import app.di.providers.Coordinates
import app.di.providers.FilteredSortedChainsProvider
import app.di.providers.Store
import app.di.providers.StoresRepository
import app.di2.ActivityTracker
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.menu.model.TrackingFilter
import app.menu.model.TrackingManager
import app.stores.ui.ChainItem
import app.storefinder2.StoreSelectionViewModel
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.stores.domain.Chain
import core.serialization.CoreComponent
import app.ui.text.Strings
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The chain selector's rules that the route does not take: a fixed chain always shows selected and
 * ignores clicks; taking off every available chain returns nothing and stays on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MireFenRulesTest {

    @Test
    fun fixedChainsStaySelectedAndAnEmptySelectionIsNotReturned() {
        val app = RuntimeEnvironment.getApplication()
        // The component is set globally. Only getStringResources is answered, and any other call
        // throws, so an unexpected use fails the test.
        CoreComponent.init(java.lang.reflect.Proxy.newProxyInstance(CoreComponent::class.java.classLoader, arrayOf(CoreComponent::class.java)) { _, method, _ ->
            if (method.name == "getStringResources") Strings(app) else throw UnsupportedOperationException(method.name)
        } as CoreComponent)
        val repository = object : StoresRepository {
            // The other repository methods throw if called, so only getChains may be used.
            override fun getChains(): Single<List<Chain>> = Single.just(listOf(Chain("c1", "Profi", rank = 1), Chain("c2", "Profi City", rank = 2)))
            override fun getStoresNearby(coordinates: Coordinates, radius: Int, chainIds: List<String>): Single<List<Store>> = error("not read here")
            override fun getChain(chainId: String): Single<Chain> = error("not read here")
            override fun getStore(storeId: String): Single<Store> = error("not read here")
        }
        val results = mutableMapOf<String, Bundle>()
        var backs = 0
        val navigator = StoreSelectionViewModel()
        // The first callback counts back presses and returns true; the second stores each result
        // Bundle under its key.
        navigator.init({ backs++; true }, { key, result -> results[key] = result }, { null }, { Observable.never() })
        // Every method of this proxy returns an Observable that never emits.
        val auth = java.lang.reflect.Proxy.newProxyInstance(AuthenticationManager::class.java.classLoader, arrayOf(AuthenticationManager::class.java)) { _, _, _ -> Observable.never<Boolean>() } as AuthenticationManager
        val viewModel = MireFenViewModel(FilteredSortedChainsProvider(repository), navigator,
            DialogManager(ActivityTracker(), OverlayQueue()), TrackingManager(object : TrackingFilter {}, emptySet(), auth, app))
        // These ids must be set before activate, which builds the items from them.
        viewModel.availableChainIds = listOf("c1", "c2")
        viewModel.fixedChainIds = listOf("c1")
        viewModel.restoreFilteredChainIds(setOf("c1"))
        viewModel.activate()
        // Runs the queued main-looper work so items is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The ids of the items shown selected, in item order.
        fun selected() = viewModel.items.map { it as ChainItem }.filter { it.isSelected }.map { it.chainId }

        // The fixed chain shows selected although the filter holds it, and a click on it changes nothing.
        assertEquals(listOf("c1", "c2"), selected())
        viewModel.onClick(Chain("c1", "Profi", rank = 1))
        assertEquals(listOf("c1", "c2"), selected())

        // Taking off the other chain too leaves every available chain filtered: nothing goes back.
        viewModel.onClick(Chain("c2", "Profi City", rank = 2))
        // c2 is now filtered as well, so both available chains are filtered, yet c1 still shows
        // selected.
        assertEquals(listOf("c1"), selected())
        // Everything available is filtered, so no result goes back and the screen stays: results
        // is empty and backs stays 0.
        viewModel.saveSelection()
        assertEquals(emptyMap<String, Bundle>(), results)
        assertEquals(0, backs)
    }
}

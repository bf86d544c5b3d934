/*
 * Checks ProfileWebViewPresenter's link rules with hand-built collaborators instead of the app's
 * graph. The presenter gets a stores repository that answers only chains, a ProfileViewModel whose
 * pop callback counts calls, and no-op stores. The ProfileViewModel is passed both as navigator
 * and as the source of directions. The test first marks the device online through Robolectric
 * shadows, then activates the presenter and subscribes to the directions. It then feeds urls to
 * shouldOverrideUrl and checks the returned flag, the pop count and the directions that were
 * opened.
 */
package com.ixtafen.profile.web

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.navigation.NavDirections
import app.alrorex.SetStoreAssociationUseCase
import app.alrorex.UpdateAlroRexUseCase
import app.core2.UserPropertiesStore
import app.di.misc.MemberProfileUrlBuilder
import app.di.providers.ChainIdsProvider
import app.di.providers.Coordinates
import app.di.providers.Store
import app.di.providers.StoresRepository
import app.di2.ActivityTracker
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.navigation3.Navigator
import app.navigation4.NavigationTarget
import app.network.WebServiceConfig
import app.profile.ProfileViewModel
import app.session.MemberChecker
import app.session.UserSession
import app.store.StoreSource
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.services.NetworkManager
import com.ixtafen.stores.domain.Chain
import factory.AppNavigation
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import optional.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import profile.ProfileWebViewPresenter
import ro.quarevio.store.R

/**
 * The profile page's rules (ProfileWebViewPresenter): which links the page keeps and which the app
 * takes over (the close callback pops the profile off the back stack; the store selector loads the
 * chains and opens the store finder on them). (Offline, the page shows the network error dialog, which
 * needs the app's graph: not tested here.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfilePageRulesTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Counts calls to the pop callback that init receives, so the close callback can be checked as
     * exactly one pop.
     */
    private var popped = 0

    /**
     * Only getChains answers, with two ranked chains; the other members throw through error(...)
     * if reached, so the test fails at once if the store selector needs them.
     */
    private val stores = object : StoresRepository {
        override fun getStoresNearby(coordinates: Coordinates, radius: Int, chainIds: List<String>): Single<List<Store>> = error("not read here")
        override fun getChains(): Single<List<Chain>> = Single.just(listOf(Chain("c1", "First", rank = 1), Chain("c2", "Second", rank = 2)))
        override fun getChain(chainId: String): Single<Chain> = error("not read here")
        override fun getStore(storeId: String): Single<Store> = error("not read here")
    }

    /**
     * init's first lambda is the pop action: it counts the call and returns true. The other
     * lambdas do nothing, give null or never emit, so only popping and directions are observable.
     */
    private val navigator = ProfileViewModel(AppNavigation()).apply {
        init({ popped++; true }, { _, _ -> }, { null }, { Observable.never() })
    }

    /**
     * The same navigator instance is passed twice, so the directions the presenter emits are the
     * ones this test subscribes to; the RemoteLogger throws if a log is ever requested.
     */
    private val presenter = ProfileWebViewPresenter(
        navigator,
        object : Navigator { override fun navigateTo(target: NavigationTarget): Boolean = true },
        MemberProfileUrlBuilder(object : UserPropertiesStore {
            override fun setUserId(id: String) = Unit
            override fun clearUser() = Unit
            override fun observeProperty(key: String): Observable<WebServiceConfig> = Observable.never()
            override fun observeAttributes(): Observable<Map<String, Any>> = Observable.never()
        }, UserSession()),
        ChainIdsProvider(stores),
        SetStoreAssociationUseCase(stores, UpdateAlroRexUseCase(object : StoreSource {
            override fun createStoreHandle(store: Store): Completable = error("not written here")
            override fun observeStore(): Observable<Optional<String>> = error("not read here")
        }, MemberChecker(UserSession()))),
        navigator,
        DialogManager(ActivityTracker(), OverlayQueue()),
        NetworkManager(context),
        RemoteLogger { error("no remote log in this test") },
    )


    @Test
    fun theCloseCallbackAndTheStoreSelectorAreTakenOverAndOtherLinksStayInThePage() {
        // Going online before activate keeps the presenter off the offline path, whose network
        // error dialog needs the app's graph.
        online()
        presenter.activate()
        val opened = mutableListOf<NavDirections>()
        // Subscribing before the store-selector url is handed in ensures its direction is
        // collected rather than emitted unseen.
        navigator.getDirections().subscribe { opened += it }

        // An ordinary https link returns false: the web view keeps loading it itself.
        assertFalse(presenter.shouldOverrideUrl("https://profile.example/member/edit"))
        assertTrue(presenter.shouldOverrideUrl("callback://close"))
        assertEquals(1, popped)

        // The store-selector url is taken over; the chains load through an Rx Single, so the main
        // looper is idled before the directions are checked.
        assertTrue(presenter.shouldOverrideUrl("mobile-app://store-selector?return_url=https%3A%2F%2Fprofile.example%2Fstore"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(R.id.toStoreFinderFeature), opened.map { it.actionId })
    }

    /**
     * Gives the active network Wi-Fi transport and internet capability on the shadow
     * ConnectivityManager, so NetworkManager(context) reports the device online.
     */
    private fun online() {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }
}

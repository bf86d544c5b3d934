/*
 * Checks MoreViewModel's menu with a signed-out user, a FeatureAccess whose answers come from the
 * unavailable set, and a StoresRepository whose getChains() returns the chains field. Every call
 * to viewModel() builds a fresh model, so changing unavailable or chains between calls changes
 * only what the next model sees. Items are compared by label resource: labels() takes an
 * ActionItem's priority and otherwise the IdDiffItem's id.
 */
package app.more

import android.app.Application
import android.os.Looper
import app.di.providers.ChainIdsProvider
import app.di.providers.Coordinates
import app.di.providers.Store
import app.di.providers.StoresRepository
import app.di2.ActivityTracker
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.injection.auth.PushTokenRegistrar
import app.menu2.DiffItem
import app.notifications.NotificationStore
import app.ui.text.ResourceNames
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.auth.SecurityLevel
import com.ixtafen.core.features.Feature
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.services.NetworkManager
import com.ixtafen.shoppinglist.domain.ShoppingListFeature
import com.ixtafen.stores.domain.Chain
import factory.AppNavigation
import factory.NavGraphHost
import feature.access.FeatureAccess
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import network2.AuthSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.quarevio.store.PaymentSettingsFeature
import ro.quarevio.store.R
import ui.items.ActionItem
import ui.items.IdDiffItem

/**
 * The more menu's rules (MoreViewModel): its sections and items, those behind a feature listed only
 * while the feature is available, and the store finder entry, whose chain load failing leaves the
 * menu out of progress.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreMenuItemsTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Features reported as unavailable; while it is empty, every feature reports AVAILABLE.
     */
    private var unavailable: Set<Feature> = emptySet()
    /**
     * Single.never() keeps the chain load pending, so a model built with it stays in progress; a
     * test swaps in an error to end the load.
     */
    private var chains: Single<List<Chain>> = Single.never()

    private val features = object : FeatureAccess {
        // For an unavailable feature it returns the first status in declaration order that is not
        // AVAILABLE, so the test does not depend on any particular other status.
        override fun getStatus(feature: Feature): Feature.Status =
            if (feature in unavailable) Feature.Status.values().first { it != Feature.Status.AVAILABLE } else Feature.Status.AVAILABLE
        // Reports ready at once with a single true value.
        override fun isReady(): Flow<Boolean> = flowOf(true)
    }

    /**
     * Signed out in every respect: not authenticated, no valid token, no session, and
     * fetchAccessToken throws through error().
     */
    private val signedOut = object : AuthenticationManager {
        override fun isAuthenticated(): Boolean = false
        override fun isTokenValid(): Boolean = false
        override suspend fun getCachedAccessToken(): String? = null
        override fun observeAuthenticated(): Observable<Boolean> = Observable.just(false)
        override suspend fun requestNewToken(audiences: Set<String>, scopes: Set<String>) = Unit
        override suspend fun requestNewTokenWithUi(audiences: Set<String>, scopes: Set<String>) = Unit
        override suspend fun fetchAccessToken(audiences: Set<String>, scopes: Set<String>): String = error("signed out")
        override fun getSession(securityLevel: SecurityLevel): AuthSession? = null
    }

    /**
     * Only getChains() is meant to be called; each other method throws an IllegalStateException
     * through error() when it is called.
     */
    private val stores = object : StoresRepository {
        override fun getStoresNearby(coordinates: Coordinates, radius: Int, chainIds: List<String>): Single<List<Store>> = error("not read here")
        override fun getChains(): Single<List<Chain>> = chains
        override fun getChain(chainId: String): Single<Chain> = error("not read here")
        override fun getStore(storeId: String): Single<Store> = error("not read here")
    }

    /**
     * NavGraphHost gets thirteen providers that each throw when asked, and the remote logger
     * throws too, so building a screen or writing a remote log during a test fails it.
     */
    private fun viewModel() = MoreViewModel(
        signedOut,
        DialogManager(ActivityTracker(), OverlayQueue()),
        PushTokenRegistrar(signedOut, NetworkManager(context), NotificationStore(context)),
        ChainIdsProvider(stores),
        AppNavigation(),
        NavGraphHost(
            ResourceNames(context), RemoteLogger { error("no remote log in this test") },
            Provider { error("not opened here") }, Provider { error("not opened here") },
            Provider { error("not opened here") }, Provider { error("not opened here") },
            Provider { error("not opened here") }, Provider { error("not opened here") },
            Provider { error("not opened here") }, Provider { error("not opened here") },
            Provider { error("not opened here") }, Provider { error("not opened here") },
            Provider { error("not opened here") }, Provider { error("not opened here") },
            Provider { error("not opened here") },
        ),
        features,
    )

    /**
     * Any item that is not an ActionItem is cast to IdDiffItem, so an item of any other kind fails
     * the test with a ClassCastException.
     */
    private fun labels(items: List<DiffItem>): List<Int> = items.map { (it as? ActionItem)?.priority ?: (it as IdDiffItem).id }

    @Test
    fun paymentSettingsAndShoppingListsAreListedOnlyWhileTheirFeaturesAreAvailable() {
        // With every feature available, the details section holds profile, receipts, payment
        // settings and shopping lists, and the contact section follows it.
        assertEquals(
            listOf(
                R.string.more_menu_category_details, R.string.more_menu_item_profile, R.string.more_menu_item_receipts,
                R.string.more_menu_item_payment_settings, R.string.shopping_list_default_name,
                R.string.more_menu_category_contact, R.string.more_menu_item_find_store, R.string.more_menu_item_contact_us,
            ),
            labels(viewModel().getItems()),
        )

        // Both features become unavailable; the next viewModel() call reads the new set.
        unavailable = setOf(PaymentSettingsFeature, ShoppingListFeature)

        // The same order as above with only payment settings and the shopping list entry removed;
        // no other item moves.
        assertEquals(
            listOf(
                R.string.more_menu_category_details, R.string.more_menu_item_profile, R.string.more_menu_item_receipts,
                R.string.more_menu_category_contact, R.string.more_menu_item_find_store, R.string.more_menu_item_contact_us,
            ),
            labels(viewModel().getItems()),
        )
    }

    @Test
    fun theStoreFinderEntryIsInProgressWhileTheChainsLoadAndNotAfterTheLoadFails() {
        // With chains never answering, running the store finder action leaves the model in
        // progress.
        val loading = viewModel().apply { activate() }
        loading.findStore().runAction()
        assertTrue(loading.isInProgress)

        // Only models built after this line see the failing load.
        chains = Single.error(RuntimeException("stores unreachable"))
        val failing = viewModel().apply { activate() }
        failing.findStore().runAction()
        // Runs everything queued on the main looper, so the failed load has been handled before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(failing.isInProgress)
    }

    /**
     * single() fails unless exactly one ActionItem carries the find store label.
     */
    private fun MoreViewModel.findStore(): ActionItem =
        getItems().filterIsInstance<ActionItem>().single { it.priority == R.string.more_menu_item_find_store }
}

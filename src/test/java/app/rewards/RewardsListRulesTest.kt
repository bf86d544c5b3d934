/*
 * Builds a RewardsListViewModel under Robolectric from real collaborators and a few inline stubs,
 * feeds coupons through ServedCoupons, and reads the view model's items and the directions the
 * navigator emits. The served subject gets its first list before activate(), so the first load
 * already has coupons. A second push then acts as a reload. Work runs on the main looper, so each
 * step is followed by idle() before anything is asserted.
 */
package app.rewards

import offers.coupons.ServedCoupons
import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.navigation.NavDirections
import app.core2.MapController
import app.coupons.ContentConverter
import app.coupons.Coupon
import app.coupons.Ticket
import app.di.providers.Coordinates
import app.di.providers.Store
import app.di.providers.StoresRepository
import app.di2.ActivityTracker
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.dispatch.DispatcherProvider
import app.navigation3.Navigator
import app.navigation4.NavigationTarget
import app.offers.navigation.OffersNavigator
import app.ui.text.Strings
import campaign.CampaignContent
import campaign.CampaignContentParser
import com.ixtafen.core.arch.BaseActivity
import com.ixtafen.core.features.Feature
import com.ixtafen.coupons.domain.CampaignType
import com.ixtafen.stores.domain.Chain
import coupon.CouponActivator
import coupon.GetCouponsUseCase
import coupons.api.CouponRepository
import currency.Currency
import currency.CurrencyProvider
import factories.services.ColorResources
import feature.access.FeatureAccess
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import money.Amount
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.Instant

/**
 * The rewards list's rules: it lists the game and stamp card coupons (not the app coupons), with its empty
 * text; the coupon it was opened for is opened once, after the first list, not again on a reload; a row's
 * activate action activates its coupon.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardsListRulesTest {

    /**
     * A plain subclass so Robolectric can start a BaseActivity for the tracker to hold.
     */
    class Host : BaseActivity()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Property initializers run in declaration order, so the tracker is registered before host is
     * built. The DialogManager and ColorResources below take this tracker.
     */
    private val tracker = ActivityTracker().apply { register(app) }
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()
    /**
     * served, activated, repository and getCoupons all come from one ServedCoupons. The view model
     * reads what the test pushes into served, and activations are recorded in activated.
     */
    private val coupons = ServedCoupons()
    private val served = coupons.served
    private val activated = coupons.activated
    private val repository = coupons.repository
    private val getCoupons = coupons.getCoupons

    /**
     * Only id and type vary. The title "T<id>" is what a row shows, so the assertions identify
     * rows by it.
     */
    private fun coupon(id: String, type: CampaignType) = Coupon(
        couponId = id, campaignType = type, validFrom = Instant.EPOCH, validTo = Instant.EPOCH, activationTime = null,
        dateToPickUp = Instant.EPOCH, normalPrice = null, price = Amount("DKK", 7f), normalPricePerUnit = null, pricePerUnit = null,
        campaignContent = CampaignContent(title = "T$id", subtitle = "S$id"), discount = null,
        storeIds = emptyList(), stores = emptyList(), chainIds = emptyList(), chains = emptyList(),
    )

    /**
     * Idles the main looper three times, so work queued while an earlier round ran also gets to
     * run.
     */
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun gameCouponsAreListedThePendingCouponOpensOnceAndARowActivatesItsCoupon() {
        // MapController is a dynamic proxy that returns Uri.EMPTY from every call, and the
        // Navigator returns false for every target.
        val navigator = OffersNavigator(
            java.lang.reflect.Proxy.newProxyInstance(MapController::class.java.classLoader, arrayOf(MapController::class.java)) { _, _, _ ->
                Uri.EMPTY
            } as MapController,
            object : Navigator {
                override fun navigateTo(target: NavigationTarget) = false
            },
        )
        val opened = mutableListOf<NavDirections>()
        // Subscribed before anything can open, so every direction the navigator emits is
        // collected.
        navigator.getDirections().subscribe { opened += it }
        // The first list holds a game coupon and an app coupon; only the game coupon should
        // appear.
        served.onNext(listOf(coupon("g1", CampaignType.GAME), coupon("a1", CampaignType.APP_COUPON)))
        val viewModel = RewardsListViewModel(
            CouponActivator(repository), DialogManager(tracker, OverlayQueue()), CampaignContentParser(), ColorResources(tracker),
            object : CurrencyProvider { override fun findCurrency(code: String) = Currency(code, code.lowercase()) },
            object : FeatureAccess {
                // Every feature reports AVAILABLE, and readiness emits true.
                override fun getStatus(feature: Feature) = Feature.Status.AVAILABLE
                override fun isReady() = flowOf(true)
            },
            navigator, getCoupons, Strings(app),
        )
        // The pending id is set before activate, so the first load can open g1.
        viewModel.setPendingCouponId("g1")
        viewModel.activate()
        idle()

        assertEquals("You have no rewards right now.", viewModel.emptyStateText)
        assertEquals(listOf("Tg1"), viewModel.items.map { (it as CouponItem).title })
        // A reload that adds a stamp card coupon. The new coupon is listed, but g1 must not be
        // opened a second time, which leaves one direction.
        served.onNext(listOf(coupon("g1", CampaignType.GAME), coupon("s1", CampaignType.STAMP_CARD)))
        idle()
        assertEquals(listOf("Tg1", "Ts1"), viewModel.items.map { (it as CouponItem).title })
        assertEquals(listOf("g1"), opened.map { it.arguments.getString("couponId") })

        (viewModel.items[1] as CouponItem).activateCoupon()
        idle()
        assertEquals(listOf("s1"), activated)
    }
}

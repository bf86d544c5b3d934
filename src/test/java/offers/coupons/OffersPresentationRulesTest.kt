/*
 * Runs the coupon presentation rules under Robolectric against coupons pushed through
 * ServedCoupons. Each test first calls onNext on the served subject. It then builds the presenter
 * or view model with real strings, colors and parser, and with fixed answers for navigation,
 * currencies and feature access. After activate, it idles the main looper before reading rows.
 * Later onNext calls flow through the same use case, so the lists update without being rebuilt.
 * The coupon helper gives every coupon the same price and validity, so only type, activation,
 * chains and discount vary.
 */
package offers.coupons

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.core.content.ContextCompat
import app.core2.MapController
import app.coupons.ContentConverter
import app.coupons.Coupon
import app.coupons.Discount
import app.coupons.Ticket
import app.coupons.activated.ActivatedCouponsPresenter
import app.coupons.activated.CouponCategoryViewModel
import app.coupons.activated.CouponViewModel
import app.coupons.activated.EmptyCouponViewModel
import app.di.providers.Coordinates
import app.di.providers.Store
import app.di.providers.StoresRepository
import app.di2.ActivityTracker
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.dispatch.DispatcherProvider
import app.navigation4.NavigationTarget
import app.navigation3.Navigator
import app.offers.navigation.OffersNavigator
import app.ui.text.Strings
import campaign.CampaignContent
import campaign.CampaignContentParser
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixtafen.core.arch.BaseActivity
import com.ixtafen.core.features.Feature
import com.ixtafen.coupons.domain.CampaignType
import com.ixtafen.stores.domain.Chain
import coupon.CouponActivator
import coupon.GetCouponsUseCase
import coupons.CouponChainMapper
import coupons.CouponViewMapper
import coupons.api.CouponRepository
import currency.Currency
import currency.CurrencyProvider
import factories.services.ColorResources
import factories.services.DrawableResources
import feature.access.FeatureAccess
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import money.Amount
import offersoverview.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import ro.quarevio.store.R
import ro.quarevio.store.offers.overview.BottomSheetState

/**
 * The coupon presentation rules the offers screens rest on: what a coupon row says, the
 * activated-offers sheet (sections, rows of five, the overview's sheet state and back press) and
 * the app coupons list (groups, activated coupons left out, the all-activated state, activation).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OffersPresentationRulesTest {

    /**
     * An empty activity subclass whose instance, host, is the context the expected badge colors
     * are resolved against.
     */
    class Host : BaseActivity()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The tracker is registered with the application before host is built in a later field. colors
     * reads through this tracker, and the color assertions compare its results with ContextCompat
     * on host.
     */
    private val tracker = ActivityTracker().apply { register(app) }
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()
    private val strings = Strings(app)
    private val colors = ColorResources(tracker)

    private val coupons = ServedCoupons()
    private val served = coupons.served
    private val activated = coupons.activated
    private val repository = coupons.repository
    private val getCoupons = coupons.getCoupons
    /**
     * Every feature reads as available, and readiness emits true at once, so the presenters see
     * each feature switched on.
     */
    private val features = object : FeatureAccess {
        override fun getStatus(feature: Feature) = Feature.Status.AVAILABLE
        override fun isReady() = flowOf(true)
    }
    /**
     * The MapController is a dynamic proxy that answers every call with Uri.EMPTY. The Navigator
     * refuses every target by returning false. No test here checks navigation.
     */
    private val navigator = OffersNavigator(
        java.lang.reflect.Proxy.newProxyInstance(MapController::class.java.classLoader, arrayOf(MapController::class.java)) { _, _, _ ->
            Uri.EMPTY
        } as MapController,
        object : Navigator {
            override fun navigateTo(target: NavigationTarget) = false
        },
    )
    /**
     * Any code yields a Currency whose second value is the code lowercased, so "DKK" gives "dkk".
     */
    private val currencies = object : CurrencyProvider {
        override fun findCurrency(code: String) = Currency(code, code.lowercase())
    }

    /**
     * Idles the main looper three times, so work posted during an earlier pass also runs before
     * anything is asserted.
     */
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Every coupon costs 7 DKK and shares one validity window. activated only sets activationTime,
     * and chainIds are derived from chains so the two lists agree.
     */
    private fun coupon(
        id: String,
        type: CampaignType = CampaignType.APP_COUPON,
        activated: Boolean = false,
        chains: List<Chain> = emptyList(),
        discount: Discount? = null,
        normalPrice: Amount? = null,
    ) = Coupon(
        couponId = id, campaignType = type, validFrom = Instant.parse("2026-03-01T12:00:00Z"),
        validTo = Instant.parse("2026-03-15T12:00:00Z"), activationTime = if (activated) Instant.parse("2026-03-02T12:00:00Z") else null,
        dateToPickUp = Instant.parse("2026-03-15T12:00:00Z"), normalPrice = normalPrice, price = Amount("DKK", 7f),
        normalPricePerUnit = null, pricePerUnit = null, campaignContent = CampaignContent(title = "T$id", subtitle = "Sub $id"),
        discount = discount, storeIds = emptyList(), stores = emptyList(), chainIds = chains.map { it.id }, chains = chains,
    )

    @Test
    fun aCouponRowSaysItsChainsItsStatusAndItsDiscount() {
        val chain = Chain(id = "c1", name = "Chain A", rank = 1)
        val plain = coupon("1", chains = listOf(chain), normalPrice = Amount("DKK", 10f))

        assertEquals("Chain A · Sub 1", CouponViewMapper.subtitle(plain, strings, showChain = true))
        assertEquals("Sub 1", CouponViewMapper.subtitle(plain, strings, showChain = false))
        assertEquals("Activate", CouponViewMapper.statusText(plain, strings))
        assertEquals("Activated", CouponViewMapper.statusText(coupon("2", activated = true), strings))

        // With no discount given, one is derived from the prices: normal price 10 minus price 7
        // gives an amount discount of 3. A coupon with its own discount gets that discount back
        // unchanged.
        assertEquals(Discount(CouponViewMapper.DISCOUNT_TYPE_AMOUNT, 3f), CouponViewMapper.couponDetails(plain))
        assertEquals(Discount("percent", 20f), CouponViewMapper.couponDetails(coupon("3", discount = Discount("percent", 20f))))

        assertEquals(ContextCompat.getColor(host, R.color.coupon_badge), CouponViewMapper.badgeColor(plain, colors))
        assertEquals(ContextCompat.getColor(host, R.color.coupon_badge_activated), CouponViewMapper.badgeColor(coupon("2", activated = true), colors))
        assertEquals(ContextCompat.getColor(host, R.color.coupon_preferred_store),
            CouponViewMapper.color(coupon("4", type = CampaignType.PREFERRED_STORE), colors))

        // A coupon with no chains still yields a Chain object rather than null, only with an empty
        // name.
        assertEquals(chain, CouponChainMapper.chain(plain))
        assertEquals("", CouponChainMapper.chain(coupon("5")).name)
    }

    @Test
    fun theSheetListsActivatedCouponsBySectionInRowsOfFiveAndTheOverviewFollowsIt() {
        // Five coupons, three of them activated: p1, a1 and a2. p2 and a3 must not appear in the
        // sheet.
        served.onNext(listOf(
            coupon("p1", CampaignType.PREFERRED_STORE, activated = true), coupon("p2", CampaignType.PREFERRED_STORE),
            coupon("a1", activated = true), coupon("a2", activated = true), coupon("a3"),
        ))
        val sheet = ActivatedCouponsPresenter(CampaignContentParser(), features, navigator, getCoupons, strings)
        val overview = MainViewModel(sheet)
        // Rows are read only after activate and idle, since the sheet fills from the subject's
        // emission.
        overview.activate()
        idle()

        val sections = sheet.activatedOffers.map { it as CouponCategoryViewModel }
        assertEquals(listOf("Your store's offers", "Other app offers"), sections.map { it.title })
        // Each section is padded to a full row of five. p1 alone gives 1 row plus 4 empty ones,
        // and a1 with a2 gives 2 rows plus 3 empty ones.
        assertEquals(listOf(5, 5), sections.map { it.couponViewModels.size })
        assertEquals(listOf("a1", "a2"), sections[1].couponViewModels.filterIsInstance<CouponViewModel>().map { it.coupon.couponId })
        assertTrue(sections[1].couponViewModels.drop(2).all { it is EmptyCouponViewModel })
        // The count covers the activated coupons of both sections, 1 + 2 = 3, not the padded rows.
        assertEquals(3, sheet.activatedOffersCount)
        assertTrue(overview.hasOffers)

        // The page asks for the sheet open; back then closes it and is taken, a second back is not.
        overview.updateBottomSheetState(BottomSheetState.EXPANDED)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, overview.showOffers)
        assertTrue(overview.isReady())
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, overview.showOffers)
        assertFalse(overview.isReady())
        // A drag in progress is not a state the sheet is kept in.
        overview.seekListener.onPositionChanged(BottomSheetBehavior.STATE_DRAGGING)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, overview.showOffers)

        // Only app offers: one section, under its own title.
        served.onNext(listOf(coupon("a1", activated = true)))
        idle()
        // With one section left, its title changes from "Other app offers" to "App offers".
        assertEquals(listOf("App offers"), sheet.activatedOffers.map { (it as CouponCategoryViewModel).title })
        overview.deactivate()
    }

    @Test
    fun theAppCouponsListGroupsBothKindsLeavesActivatedOnesOutAndOpensTheSheetWhenAllAreActivated() {
        // p1 and a2 are not activated and a1 is. The list should show only p1 and a2, each under
        // its group title.
        served.onNext(listOf(
            coupon("p1", CampaignType.PREFERRED_STORE), coupon("a1", activated = true), coupon("a2"),
        ))
        val animated = mutableListOf<String>()
        val list = CouponsPresenter(
            CouponActivator(repository), DialogManager(tracker, OverlayQueue()), CampaignContentParser(), colors, currencies,
            DrawableResources(tracker), features, navigator, getCoupons, strings,
        ).apply {
            // Records the coupon the row asks to animate. Completable.fromAction runs only when
            // subscribed, so an entry here shows the presenter subscribed to the animation.
            userData = object : CouponsPresenter.CommandHandler {
                override fun animateCoupon(coupon: Coupon<CampaignContent>, imageBounds: IntArray) =
                    Completable.fromAction { animated += coupon.couponId }
            }
        }
        // Subscribed before activate, so the test observer keeps every bottom sheet state emitted
        // and the last one can be checked once all coupons are activated.
        val sheetStates = list.observeBottomSheetState().test()
        list.activate()
        idle()

        // Item titles come from the campaign content "T<id>", so removing the T leaves the id.
        // Group rows contribute their title.
        assertEquals(listOf("Your store's offers", "p1", "Other app offers", "a2"), list.items.map {
            when (it) {
                is CouponGroupTitleViewModel -> it.title
                is CouponItemViewModel -> it.title.removePrefix("T")
                else -> it.toString()
            }
        })
        // The empty-state text is already the no-coupons one while two rows are listed. It changes
        // only once every coupon is activated.
        assertEquals("There are no coupons right now.", list.emptyStateText)

        // Activating a row activates the coupon, then plays its animation.
        (list.items[3] as CouponItemViewModel).activate(intArrayOf(0, 0, 10, 10))
        idle()
        // The repository recorded the activation and the handler the animation, both for a2 only.
        assertEquals(listOf("a2"), activated)
        assertEquals(listOf("a2"), animated)

        // Everything activated: no rows, the all-activated message and the sheet opened.
        served.onNext(listOf(coupon("p1", CampaignType.PREFERRED_STORE, activated = true), coupon("a1", activated = true)))
        idle()
        assertTrue(list.items.isEmpty())
        assertEquals("You have activated all your coupons.", list.emptyStateText)
        assertEquals(BottomSheetState.EXPANDED, sheetStates.values().last())
        list.deactivate()
    }
}

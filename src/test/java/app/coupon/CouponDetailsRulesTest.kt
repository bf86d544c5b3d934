/*
 * Drives CouponDetailsViewModel under Robolectric with a real activator, dialog manager, use case,
 * parser and resource helpers, but with an in-memory repository backed by a BehaviorSubject. A
 * test pushes a coupon into that subject, calls activate so the view model loads coupon "c1", then
 * idles the main looper before reading texts and flags. Activation passes through CouponActivator
 * to the repository's activateCoupon. That call records the id and re-emits the coupon with an
 * activation time, so the view model's update arrives on the stream it already observes. Stores,
 * chains and navigation are stubbed to never answer, to fail or to report nothing handled.
 */
package app.coupon

import android.app.Application
import android.net.Uri
import android.os.Looper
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
import com.ixtafen.coupons.domain.CampaignType
import com.ixtafen.stores.domain.Chain
import coupon.CouponActivator
import coupon.GetCouponByIdUseCase
import coupons.api.CouponRepository
import currency.Currency
import currency.CurrencyProvider
import currency.MoneyFormatProvider
import factories.services.ColorResources
import factories.services.DrawableResources
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import money.Amount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import java.text.NumberFormat
import java.util.Locale

/**
 * The coupon details view model's branches: a coupon not yet activated offers activation (and
 * activating it asks the repository and shows the activated coupon), an activated one shows its
 * activated line; the price lines with and without a per-unit price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CouponDetailsRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The tracker is registered on the application, but no activity is started in these tests.
     */
    private val tracker = ActivityTracker().apply { register(app) }
    /**
     * A BehaviorSubject keeps its last coupon. So a subscriber arriving after onNext still gets
     * it, and activateCoupon can read served.value to copy it.
     */
    private val served = BehaviorSubject.create<Coupon<CampaignContent>>()
    /**
     * Ids passed to activateCoupon, in call order.
     */
    private val activated = mutableListOf<String>()

    @Suppress("UNCHECKED_CAST")
    private val repository = object : CouponRepository {
        override fun refresh() = Unit
        override suspend fun selectTicket(ticketId: String, campaignId: String) = ticketId
        // Filtering by id means only the coupon with the requested id is emitted. The unchecked
        // cast is why the suppression above is needed.
        override fun <T> fetchCoupon(couponId: String, parser: ContentConverter<T>): Observable<Coupon<T>> =
            served.filter { it.couponId == couponId }.map { it as Coupon<T> }
        // fromAction runs on subscription. The copy changes only activationTime, and served.value
        // must already hold a coupon or the !! throws.
        override fun activateCoupon(couponId: String): Completable = Completable.fromAction {
            activated += couponId
            served.onNext(served.value!!.copy(activationTime = Instant.parse("2026-03-02T12:00:00Z")))
        }
        // never() gives calls the tests do not rely on a stream that emits nothing.
        override fun <T> fetchCampaignCoupons(type: CampaignType, parser: ContentConverter<T>, isForced: Boolean): Observable<List<Coupon<T>>> = Observable.never()
        override suspend fun <T> getTickets(parser: ContentConverter<T>, isForced: Boolean): List<Ticket<T>> = emptyList()
    }

    private val viewModel = CouponDetailsViewModel(
        CouponActivator(repository),
        DialogManager(tracker, OverlayQueue()),
        GetCouponByIdUseCase(
            repository,
            object : StoresRepository {
                override fun getStoresNearby(coordinates: Coordinates, radius: Int, chainIds: List<String>): Single<List<Store>> = Single.never()
                override fun getChains(): Single<List<Chain>> = Single.never()
                // Store and chain lookups fail with NoSuchElementException carrying the id; the
                // coupons here list no store or chain ids.
                override fun getChain(chainId: String): Single<Chain> = Single.error(NoSuchElementException(chainId))
                override fun getStore(storeId: String): Single<Store> = Single.error(NoSuchElementException(storeId))
            },
            object : DispatcherProvider {
                // Unconfined runs the use case's coroutines on the calling thread, so only the
                // main looper has to be drained.
                override fun mainDispatcher() = Dispatchers.Unconfined
                override fun ioDispatcher() = Dispatchers.Unconfined
                override fun defaultDispatcher() = Dispatchers.Unconfined
            },
        ),
        CampaignContentParser(),
        Strings(app),
        ColorResources(tracker),
        DrawableResources(tracker),
        object : CurrencyProvider {
            // The currency symbol is the code itself, which is why the prices read "DKK".
            override fun findCurrency(code: String) = Currency(code, code)
        },
        object : MoneyFormatProvider {
            override val digits = 2
            override val numberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
            // Always two decimals, then a space and the symbol: 7f gives "7.00 DKK".
            override fun format(amount: Number, digits: Int, symbol: String?) = "%.2f %s".format(Locale.US, amount.toFloat(), symbol)
        },
        OffersNavigator(
            java.lang.reflect.Proxy.newProxyInstance(MapController::class.java.classLoader, arrayOf(MapController::class.java)) { _, _, _ ->
                Uri.EMPTY
            } as MapController,
            object : Navigator {
                // Navigation requests report false, meaning not handled.
                override fun navigateTo(target: NavigationTarget) = false
            },
        ),
    ).apply { couponId = "c1" }

    /**
     * Idling three times also runs work that earlier posted work posts in turn.
     */
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * The normal price is 10 DKK, the own price 7 and the price per unit 14, with no normal price
     * per unit. Whether unit is null decides if a per-unit line is shown.
     */
    private fun coupon(activated: Boolean, unit: String?) = Coupon(
        couponId = "c1", campaignType = CampaignType.APP_COUPON, validFrom = Instant.parse("2026-03-01T12:00:00Z"),
        validTo = Instant.parse("2026-03-15T12:00:00Z"), activationTime = if (activated) Instant.parse("2026-03-02T12:00:00Z") else null,
        dateToPickUp = Instant.parse("2026-03-15T12:00:00Z"), normalPrice = Amount("DKK", 10f), price = Amount("DKK", 7f),
        normalPricePerUnit = null, pricePerUnit = Amount("DKK", 14f), campaignContent = CampaignContent(title = "Apples", unit = unit),
        discount = null, storeIds = emptyList(), stores = emptyList(), chainIds = emptyList(), chains = emptyList(),
    )

    @Test
    fun aCouponNotYetActivatedOffersActivationAndActivatingItShowsItActivated() {
        // The coupon is served before activate, so the subject replays it on subscription.
        served.onNext(coupon(activated = false, unit = null))
        viewModel.activate()
        idle()

        assertEquals("Apples", viewModel.title)
        assertTrue(viewModel.isActive)
        assertFalse(viewModel.isUsable)
        // A coupon not yet activated is active for activation but not usable, and its code field
        // shows the action label.
        assertEquals("Activate", viewModel.couponCode)
        // With no unit only two price lines appear, even though pricePerUnit is set.
        assertEquals("Regular price: 10.00 DKK\nYour price: 7.00 DKK", viewModel.priceText)

        viewModel.activateCoupon()
        idle()

        // Exactly one activation reached the repository, and the re-emitted coupon, which now has
        // an activation time, flips both flags.
        assertEquals(listOf("c1"), activated)
        assertFalse(viewModel.isActive)
        assertTrue(viewModel.isUsable)
        assertEquals("Activated", viewModel.couponCode)
    }

    @Test
    fun anActivatedPerUnitCouponShowsItsActivatedLineAndItsPricePerUnit() {
        served.onNext(coupon(activated = true, unit = "kg"))
        viewModel.activate()
        idle()

        assertTrue(viewModel.isUsable)
        assertEquals("Activated: show this coupon at the checkout", viewModel.couponName)
        // With unit "kg" a third line formats the 14 per-unit price and appends "/" and the unit.
        assertEquals("Regular price: 10.00 DKK\nYour price: 7.00 DKK\nPrice per unit: 14.00 DKK/kg", viewModel.priceText)
        // The validity line shows validTo as day.month.year.
        assertEquals("Valid until 15.03.2026", viewModel.validityText)
    }
}

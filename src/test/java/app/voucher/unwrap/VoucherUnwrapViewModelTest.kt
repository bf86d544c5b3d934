/*
 * Drives VoucherUnwrapViewModel through real voucher use cases over an in-memory repository, and
 * records what comes out of the model. Repository calls go to calls, analytics events to events,
 * emitted navigation directions to directions, back-callback invocations to pops and listener
 * callbacks to entries. Each test calls open(), which sets the listener and voucher id, activates
 * the model and idles the dialog screen. The failLoad flag is read when the repository loads, so a
 * test must set it before open(). Every dispatcher is Unconfined, so coroutine work starts on the
 * calling thread and its effects can be asserted right after each call.
 */
package app.voucher.unwrap

import android.app.Application
import app.data.Result
import app.di2.ActivityTracker
import app.dispatch.DispatcherProvider
import app.gifts.DialogScreen
import app.gifts.NavIds
import app.menu.model.AnalyticsEvent
import app.menu.model.TrackingFilter
import app.menu.model.TrackingManager
import app.menu.model.TrackingPage
import app.menu.model.TrackingService
import app.navigation3.ExtendedNavDirections
import app.ui.text.Strings
import app.voucher.usecase.GetVoucherUseCase
import app.voucher.usecase.GetVouchersUseCase
import app.voucher.usecase.MapVoucherChainsAndStoresUseCase
import app.vouchers.model.Voucher
import app.vouchers.repository.VoucherRepository
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.features.Feature
import com.ixtafen.vouchers.domain.BonusType
import com.ixtafen.vouchers.domain.VoucherStatus
import coupon.FakeStores
import factories.services.ColorResources
import feature.access.FeatureAccess
import gift.GiftViewModel
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import navigation.VouchersNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import ro.quarevio.store.R
import usecase.OpenVoucherUseCase

/**
 * The gift unwrap model: the loaded gift's texts, opening it (on the server, logged, then the entry
 * animation once the wiggle ends, then its details in place of the unwrap screen), and a failed load
 * (error, then back).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoucherUnwrapViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The tracker is registered with the application before ColorResources receives it below.
     */
    private val tracker = ActivityTracker().apply { register(app) }
    /**
     * Supplies the dialog manager given to the model; idle(), shownBody() and the press methods
     * let tests run queued dialog work and answer dialogs.
     */
    private val screen = DialogScreen()
    private val calls = mutableListOf<String>()
    /**
     * Read on every getVouchers call, so setting it before open() makes the load throw and puts
     * the model on its error path.
     */
    private var failLoad = false
    /**
     * Incremented by the navigator's back callback; the failed-load test expects exactly one pop
     * after the error is confirmed.
     */
    private var pops = 0
    private val events = mutableListOf<String>()
    /**
     * Filled by the subscription on the navigator's directions stream, in emission order.
     */
    private val directions = mutableListOf<ExtendedNavDirections>()

    /**
     * getVouchers returns a single voucher with id 7, whose receivedFor text and image URL are the
     * values the first test expects back from the model.
     */
    private val repository = object : VoucherRepository {
        override fun observeVouchers(): Flow<Result<List<Voucher>>> = flowOf(Result.success(emptyList()))
        override suspend fun getVouchers(forceRefresh: Boolean): List<Voucher> {
            // Thrown inside the suspend load, so the failure reaches the model through the use
            // case chain rather than from the constructor.
            if (failLoad) throw IllegalStateException("offline")
            return listOf(Voucher(
                id = 7, title = "Birthday treat", receivedFor = "Your birthday", termsAndConditions = null,
                bonusType = BonusType.FIXED, bonusValue = null, maxBonusAmount = null, minPurchaseAmount = null,
                startDate = Instant.EPOCH, endDate = Instant.EPOCH, status = VoucherStatus.ASSIGNED, voucherImageUrl = "https://img/7"))
        }
        override suspend fun activateVoucher(voucherId: Long) = Unit
        override suspend fun deactivateVoucher(voucherId: Long) = Unit
        // Only openVoucher is recorded, so calls shows whether, and with which id, the gift was
        // opened on the server.
        override suspend fun openVoucher(voucherId: Long) { calls += "open $voucherId" }
    }

    /**
     * Builds the model with real use cases: GetVoucherUseCase wraps GetVouchersUseCase, which is
     * gated by features, maps chains and stores through an empty FakeStores and reads from the
     * repository above.
     */
    private val viewModel: VoucherUnwrapViewModel = run {
        val dispatchers = object : DispatcherProvider {
            override fun mainDispatcher() = Dispatchers.Unconfined
            override fun ioDispatcher() = Dispatchers.Unconfined
            override fun defaultDispatcher() = Dispatchers.Unconfined
        }
        val features = object : FeatureAccess {
            // Every feature reports AVAILABLE, so the feature gate never hides the voucher here.
            override fun getStatus(feature: Feature) = Feature.Status.AVAILABLE
            override fun isReady(): Flow<Boolean> = flowOf(true)
        }
        // A dynamic proxy whose every method returns Observable.never(), giving TrackingManager an
        // AuthenticationManager instance without any sign-in behaviour.
        val auth = java.lang.reflect.Proxy.newProxyInstance(
            AuthenticationManager::class.java.classLoader, arrayOf(AuthenticationManager::class.java)
        ) { _, _, _ -> Observable.never<Boolean>() } as AuthenticationManager
        val tracking = object : TrackingService {
            // Each event is kept as its toString(), so tests can search that text for the event
            // name.
            override fun trackEvent(event: AnalyticsEvent?, params: Map<String, String>) { events += event.toString() }
            override fun trackPage(page: TrackingPage?, params: Map<String, String>) = Unit
        }
        val navigator = VouchersNavigator().apply {
            // The first callback is the back action: it counts a pop and reports success; the
            // remaining callbacks do nothing or return empty values.
            init({ pops++; true }, { _, _ -> }, { null }, { Observable.empty() })
            // The cast assumes every emitted direction is an ExtendedNavDirections, which the last
            // assertions need for popUpTo options.
            getDirections().subscribe { directions += it as ExtendedNavDirections }
        }
        VoucherUnwrapViewModel(
            dialogManager = screen.dialogs,
            colorResources = ColorResources(tracker),
            getVoucher = GetVoucherUseCase(GetVouchersUseCase(features, MapVoucherChainsAndStoresUseCase(dispatchers, FakeStores(emptyList())), repository)),
            openVoucher = OpenVoucherUseCase(repository),
            stringResources = Strings(app),
            tracker = TrackingManager(object : TrackingFilter {}, setOf(tracking), auth, app),
            vouchersNavigator = navigator,
        )
    }

    /**
     * Records the listener callbacks in the order the model makes them.
     */
    private val entries = mutableListOf<String>()

    /**
     * Sets the listener and the voucher id before activate(), then idles the screen so any queued
     * dialog work has run before the test asserts.
     */
    private fun open() {
        viewModel.userData = object : GiftViewModel.Listener {
            override fun playEntryAnimation() { entries += "entry" }
            override fun clearReturnTransition() { entries += "clear" }
            // Reports reduced motion to the model on every call.
            override fun isReducedMotion() = true
        }
        viewModel.voucherId = 7
        viewModel.activate()
        screen.idle()
    }

    @Test
    fun theGiftIsShownOpenedOnTheServerAndThenItsDetailsReplaceTheUnwrapScreen() {
        open()
        // Checks the voucher's receivedFor text, its image URL and the unwrap background colour as
        // these getters return them.
        assertEquals("Your birthday", viewModel.getLoopAnimationFileName())
        assertEquals("https://img/7", viewModel.getTitle())
        assertEquals(app.getColor(R.color.gift_unwrap_background), viewModel.getMaxRepeatCount())
        // The model is not ready until startAnimationAction is called.
        assertFalse(viewModel.isReadyToShow())
        viewModel.startAnimationAction()
        assertTrue(viewModel.isReadyToShow())

        viewModel.onOpenGiftClicked()
        screen.idle()
        // The open request reached the repository exactly once, with the voucher id 7 set in
        // open().
        assertEquals(listOf("open 7"), calls)
        // single() also fails if more than one event was tracked by this point.
        assertTrue(events.single().contains("gift-opened"))
        // The wiggle's next loop ends it: the entry animation plays and the unwrap plays once.
        viewModel.endAnimationAction()
        assertEquals(listOf("entry"), entries)
        // With reduced motion reported, a repeat count of 0 means the unwrap animation plays once.
        assertEquals(0, viewModel.animationRepeatCount)

        viewModel.onAnimationFinished()
        // single() also checks that finishing the animation emitted exactly one navigation.
        val details = directions.single()
        assertEquals(NavIds.voucherDetailsScreen, details.actionId)
        assertEquals(7L, details.arguments.getLong("id"))
        // Popping up to the unwrap screen inclusively removes it from the back stack, so the
        // details screen replaces it.
        assertEquals(NavIds.voucherUnwrapScreen, details.extendedArgs.options!!.popUpTo)
        assertTrue(details.extendedArgs.options!!.isPopUpToInclusive)
    }

    @Test
    fun aFailedLoadShowsAnErrorAndLeavesTheScreen() {
        // Set before open() so the first load already throws.
        failLoad = true
        open()
        // Any shown dialog body counts as the error; confirming it pops once, and the open request
        // never reaches the repository.
        assertTrue(screen.shownBody() != null)
        screen.pressPrimary()
        assertEquals(1, pops)
        assertEquals(emptyList<String>(), calls)
    }
}

/*
 * Drives VoucherDetailsViewModel with real use cases over a repository backed by the
 * MutableStateFlow vouchers, so a test can replace the list or push an error while the model is
 * active. Activations and deactivations go to calls, tracking events to events, back-callback
 * invocations to pops and each showDetails call to shown. open() puts the vouchers into the flow,
 * sets the view and voucher id, activates the model and idles the dialog screen. The flags blocked
 * and failActivation are read by the fakes when called, so a test can flip them between clicks.
 * All dispatchers are Unconfined, so the model's work has run by the time each call returns.
 */
package app.vouchers.details

import android.app.Application
import app.core2.MapController
import app.data.Result
import app.dispatch.DispatcherProvider
import app.gifts.Colors
import app.gifts.DialogScreen
import app.menu.model.AnalyticsEvent
import app.menu.model.TrackingFilter
import app.menu.model.TrackingManager
import app.menu.model.TrackingPage
import app.menu.model.TrackingService
import app.ui.text.ResourceNames
import app.ui.text.Strings
import app.voucher.usecase.ActivateVoucherUseCase
import app.voucher.usecase.DeactivateVoucherUseCase
import app.voucher.usecase.GetActivatedVoucherUseCase
import app.voucher.usecase.GetVouchersUseCase
import app.voucher.usecase.MapVoucherChainsAndStoresUseCase
import app.voucher.usecase.ObserveVoucherUseCase
import app.voucher.usecase.ObserveVouchersUseCase
import app.vouchers.feature.FeatureCallbacks
import app.vouchers.model.Voucher
import app.vouchers.repository.VoucherRepository
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.features.Feature
import com.ixtafen.vouchers.domain.BonusType
import com.ixtafen.vouchers.domain.VoucherException
import com.ixtafen.vouchers.domain.VoucherStatus
import coupon.FakeStores
import currency.Currency
import currency.CurrencyProvider
import currency.MoneyFormatProvider
import feature.access.FeatureAccess
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import navigation.VouchersNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import ro.quarevio.store.R
import java.text.NumberFormat
import java.util.Locale

/**
 * The voucher details screen's model: what it shows of the loaded voucher, and the activation
 * rules (blocked, replacing the active voucher, plain activation, failures).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoucherDetailsViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val screen = DialogScreen()

    private val calls = mutableListOf<String>()
    private var failActivation = false
    private var blocked = false
    /**
     * Incremented by the navigator's back callback; only the failed-load case is expected to leave
     * the screen.
     */
    private var pops = 0

    /**
     * Both observeVouchers and getVouchers read this flow, so the observed and fetched lists stay
     * the same.
     */
    private val vouchers = MutableStateFlow<Result<List<Voucher>>>(Result.success(emptyList()))

    private val repository = object : VoucherRepository {
        override fun observeVouchers(): Flow<Result<List<Voucher>>> = vouchers
        // A result without data gives an empty list here instead of an exception.
        override suspend fun getVouchers(forceRefresh: Boolean): List<Voucher> = vouchers.value.data.orEmpty()
        override suspend fun activateVoucher(voucherId: Long) {
            // Thrown before anything is recorded, so a failed activation never appears in calls.
            if (failActivation) throw VoucherException.VoucherActivationFailedException()
            calls += "activate $voucherId"
        }
        override suspend fun deactivateVoucher(voucherId: Long) { calls += "deactivate $voucherId" }
        override suspend fun openVoucher(voucherId: Long) = Unit
    }

    private val events = mutableListOf<String>()

    /**
     * Builds the model with the same GetVouchersUseCase behind both activation checks, and
     * ObserveVouchersUseCase over the same repository for the shown voucher; every feature is
     * AVAILABLE.
     */
    private val viewModel: VoucherDetailsViewModel = run {
        val dispatchers = object : DispatcherProvider {
            override fun mainDispatcher() = Dispatchers.Unconfined
            override fun ioDispatcher() = Dispatchers.Unconfined
            override fun defaultDispatcher() = Dispatchers.Unconfined
        }
        val features = object : FeatureAccess {
            override fun getStatus(feature: Feature) = Feature.Status.AVAILABLE
            override fun isReady(): Flow<Boolean> = flowOf(true)
        }
        val lookups = MapVoucherChainsAndStoresUseCase(dispatchers, FakeStores(emptyList()))
        val getVouchers = GetVouchersUseCase(features, lookups, repository)
        // A dynamic proxy whose every method returns Observable.never(), giving TrackingManager an
        // AuthenticationManager instance.
        val auth = java.lang.reflect.Proxy.newProxyInstance(
            AuthenticationManager::class.java.classLoader, arrayOf(AuthenticationManager::class.java)
        ) { _, _, _ -> Observable.never<Boolean>() } as AuthenticationManager
        val tracking = object : TrackingService {
            // Events are kept as their toString() so a test can count those that mention the
            // popup's event name.
            override fun trackEvent(event: AnalyticsEvent?, params: Map<String, String>) { events += event.toString() }
            override fun trackPage(page: TrackingPage?, params: Map<String, String>) = Unit
        }
        val navigator = VouchersNavigator().apply {
            // The first callback is the back action: it counts a pop and reports success.
            init({ pops++; true }, { _, _ -> }, { null }, { Observable.empty() })
        }
        VoucherDetailsViewModel(
            activateVoucher = ActivateVoucherUseCase(repository),
            currencyProvider = object : CurrencyProvider {
                override fun findCurrency(code: String) = Currency(code, code.lowercase())
            },
            deactivateVoucher = DeactivateVoucherUseCase(repository),
            dialogManager = screen.dialogs,
            featureCallbacks = object : FeatureCallbacks {
                // Read on every call, so setting blocked later changes the outcome of the next
                // click.
                override fun isActivationBlocked() = blocked
            },
            getActivatedVoucher = GetActivatedVoucherUseCase(getVouchers),
            moneyFormatProvider = object : MoneyFormatProvider {
                override val digits = 2
                override val numberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
                // Formats any amount as its plain toString(), ignoring digits and symbol.
                override fun format(amount: Number, digits: Int, symbol: String?) = "$amount"
            },
            metaResources = ResourceNames(app),
            navigator = navigator,
            observeVoucher = ObserveVoucherUseCase(ObserveVouchersUseCase(features, lookups, repository)),
            stringResources = Strings(app),
            tracker = TrackingManager(object : TrackingFilter {}, setOf(tracking), auth, app),
        )
    }

    /**
     * Each showDetails call, as its text and its icon argument.
     */
    private val shown = mutableListOf<Pair<String, Int>>()

    /**
     * PERCENT vouchers whose image URL is built from the id unless image is given.
     */
    private fun voucher(id: Long, status: VoucherStatus, image: String? = "https://img/$id") = Voucher(
        id = id, title = "V$id", receivedFor = null, termsAndConditions = null, bonusType = BonusType.PERCENT,
        bonusValue = null, maxBonusAmount = null, minPurchaseAmount = null, startDate = Instant.EPOCH,
        endDate = Instant.EPOCH, status = status, voucherImageUrl = image
    )

    /**
     * Puts the vouchers into the flow before the model is activated, so the first observed list
     * already holds them.
     */
    private fun open(id: Long, vararg all: Voucher) {
        vouchers.value = Result.success(all.toList())
        viewModel.userData = object : VoucherDetailsViewModel.VoucherDetailsView {
            override fun startAnimation() = Unit
            override fun showDetails(valueText: String, campaignTypeIcon: Int) { shown += valueText to campaignTypeIcon }
        }
        viewModel.voucherId = id
        viewModel.activate()
        screen.idle()
    }

    @Test
    fun theLoadedVoucherIsShownWithItsImageAndCampaignColour() {
        open(2, voucher(1, VoucherStatus.ACTIVATED), voucher(2, VoucherStatus.ASSIGNED))

        // showDetails ran once, with the image URL as its text and Colors.basic as its icon
        // argument.
        assertEquals(listOf("https://img/2" to Colors.basic), shown)
        assertFalse(viewModel.isInProgress)
        // Voucher 2 is ASSIGNED, so it is not active and there is no loading in progress.
        assertFalse(viewModel.isActivated())
        assertTrue(viewModel.hasCode())
        assertNull(viewModel.getInStoresInfo())
    }

    @Test
    fun activatingWhileAnotherIsActiveAsksFirstAndReplacesItOnlyOnConfirm() {
        open(2, voucher(1, VoucherStatus.ACTIVATED), voucher(2, VoucherStatus.ASSIGNED))

        // Voucher 1 is ACTIVATED, so activating voucher 2 first asks for confirmation.
        viewModel.onActivateButtonClicked()
        screen.idle()
        assertTrue(screen.shownBody()!!.startsWith("You already have an active voucher."))
        screen.pressSecondary()
        // Cancelling with the secondary button leaves the repository untouched and clears
        // progress.
        assertEquals(emptyList<String>(), calls)
        assertFalse(viewModel.isInProgress)

        viewModel.onActivateButtonClicked()
        screen.idle()
        screen.pressPrimary()
        // The active voucher is dropped before the new one is switched on.
        assertEquals(listOf("deactivate 1", "activate 2"), calls)
        // The double-activation popup is tracked once per showing; it was shown twice here.
        assertEquals(2, events.count { it.contains("double-activation-popup") })
    }

    @Test
    fun withNoActiveVoucherActivationGoesStraightThroughAndBlockedActivationOnlyShowsAnError() {
        open(3, voucher(3, VoucherStatus.ASSIGNED))

        viewModel.onActivateButtonClicked()
        screen.idle()
        // With no other voucher active, no confirmation dialog is shown.
        assertNull(screen.shownBody())
        // Activation goes straight to the repository with the open voucher's id.
        assertEquals(listOf("activate 3"), calls)

        blocked = true
        // Both clicks are refused while blocked: the generic error is shown, and calls still holds
        // only the earlier activation.
        viewModel.onActivateButtonClicked()
        viewModel.onDeactivateButtonClicked()
        screen.idle()
        assertEquals(app.getString(R.string.voucher_error_generic_message), screen.shownBody())
        assertEquals(listOf("activate 3"), calls)
    }

    @Test
    fun aFailedActivationShowsTheVoucherErrorAndAFailedLoadAlsoLeavesTheScreen() {
        open(3, voucher(3, VoucherStatus.ASSIGNED))
        failActivation = true

        viewModel.onActivateButtonClicked()
        screen.idle()
        // A failed activation shows voucher_error_message and clears progress.
        assertEquals(app.getString(R.string.voucher_error_message), screen.shownBody())
        assertFalse(viewModel.isInProgress)
        screen.pressPrimary()
        // Confirming this error keeps the screen open, so pops stays 0.
        assertEquals(0, pops)

        // An error pushed into the observed flow reaches the model while it is active and shows
        // the same message.
        vouchers.value = Result.error(VoucherException.VoucherOpenFailedException())
        screen.idle()
        assertEquals(app.getString(R.string.voucher_error_message), screen.shownBody())
        screen.pressPrimary()
        // This time confirming the error leaves the screen, so pops is 1.
        assertEquals(1, pops)
    }
}

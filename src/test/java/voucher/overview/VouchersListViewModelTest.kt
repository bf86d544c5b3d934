/*
 * Builds a real VouchersListViewModel and wires it to in-memory collaborators. A StateFlow feeds
 * the repository, repository calls are recorded as strings, a flag controls blocked activation and
 * selected ids are collected. Each test pushes vouchers through show(), which activates the model
 * and idles the dialog screen. It then drives a row's click, activate or deactivate and checks the
 * directions the navigator sent, the recorded calls and the dialog text. Every dispatcher is
 * Unconfined, so coroutine work runs inline on the test thread.
 */
package voucher.overview

import android.app.Application
import android.os.Looper
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import app.data.Result
import app.dispatch.DispatcherProvider
import app.gifts.DialogScreen
import app.gifts.NavIds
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
import app.voucher.usecase.ObserveVouchersUseCase
import app.vouchers.feature.FeatureCallbacks
import app.vouchers.model.Voucher
import app.vouchers.repository.VoucherRepository
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.features.Feature
import com.ixtafen.vouchers.domain.BonusType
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import shoppinglist.installTestRegion
import ro.quarevio.store.R
import java.text.NumberFormat
import java.time.Duration
import java.util.Locale

/**
 * The vouchers list's model: the list it shows, where a tapped voucher opens, and activation from
 * the list (plain, blocked).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VouchersListViewModelTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so the region is
     * installed before the view model below is built.
     */
    init {
        // The rows' date texts read the region.
        installTestRegion()
    }
    private val screen = DialogScreen()
    /**
     * Each repository activation or deactivation appends "activate <id>" or "deactivate <id>", so
     * a test can check which calls reached the repository and in what order.
     */
    private val calls = mutableListOf<String>()
    /**
     * Read on every isActivationBlocked call, so a test can switch blocking on partway through.
     */
    private var blocked = false
    /**
     * Collects each id passed to markVoucherSelected, in call order.
     */
    private val selected = mutableListOf<Long>()

    /**
     * observeVouchers returns this flow itself, so assigning a new value re-emits the list to the
     * model; it starts as an empty success.
     */
    private val vouchers = MutableStateFlow<Result<List<Voucher>>>(Result.success(emptyList()))

    private val repository = object : VoucherRepository {
        override fun observeVouchers(): Flow<Result<List<Voucher>>> = vouchers
        // Ignores forceRefresh and returns the current list, or an empty one when the Result
        // carries no data.
        override suspend fun getVouchers(forceRefresh: Boolean): List<Voucher> = vouchers.value.data.orEmpty()
        override suspend fun activateVoucher(voucherId: Long) { calls += "activate $voucherId" }
        override suspend fun deactivateVoucher(voucherId: Long) { calls += "deactivate $voucherId" }
        override suspend fun openVoucher(voucherId: Long) = Unit
    }

    private val navigator = VouchersNavigator()
    /**
     * Subscribes a test observer when the test object is built, so every direction the navigator
     * emits later is kept in emission order.
     */
    private val sent = navigator.getDirections().test()

    private val viewModel: VouchersListViewModel = run {
        val dispatchers = object : DispatcherProvider {
            // All three dispatchers are Unconfined, so work the model launches runs on the calling
            // thread with no scheduler to drain.
            override fun mainDispatcher() = Dispatchers.Unconfined
            override fun ioDispatcher() = Dispatchers.Unconfined
            override fun defaultDispatcher() = Dispatchers.Unconfined
        }
        val features = object : FeatureAccess {
            // Every feature is reported available, and readiness is true at once.
            override fun getStatus(feature: Feature) = Feature.Status.AVAILABLE
            override fun isReady(): Flow<Boolean> = flowOf(true)
        }
        val lookups = MapVoucherChainsAndStoresUseCase(dispatchers, FakeStores(emptyList()))
        // A dynamic proxy implements AuthenticationManager, and each call on it returns an
        // Observable that never emits.
        val auth = java.lang.reflect.Proxy.newProxyInstance(
            AuthenticationManager::class.java.classLoader, arrayOf(AuthenticationManager::class.java)
        ) { _, _, _ -> Observable.never<Boolean>() } as AuthenticationManager
        val noTracking = object : TrackingService {
            override fun trackEvent(event: AnalyticsEvent?, params: Map<String, String>) = Unit
            override fun trackPage(page: TrackingPage?, params: Map<String, String>) = Unit
        }
        VouchersListViewModel(
            currencyProvider = object : CurrencyProvider {
                // The second Currency argument is the code lowercased, so "EUR" gives
                // Currency("EUR", "eur").
                override fun findCurrency(code: String) = Currency(code, code.lowercase())
            },
            dialogManager = screen.dialogs,
            featureCallbacks = object : FeatureCallbacks {
                override fun isActivationBlocked() = blocked
            },
            activateVoucher = ActivateVoucherUseCase(repository),
            deactivateVoucher = DeactivateVoucherUseCase(repository),
            getActivatedVoucher = GetActivatedVoucherUseCase(GetVouchersUseCase(features, lookups, repository)),
            moneyFormatProvider = object : MoneyFormatProvider {
                override val digits = 2
                override val numberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
                // Ignores digits and symbol and returns the amount's string form, so 5 gives "5".
                override fun format(amount: Number, digits: Int, symbol: String?) = "$amount"
            },
            metaResources = ResourceNames(app),
            observeVouchers = ObserveVouchersUseCase(features, lookups, repository),
            navigator = navigator,
            stringResources = Strings(app),
            tracker = TrackingManager(object : TrackingFilter {}, setOf(noTracking), auth, app),
        ).apply {
            // Set after construction. getVoucherProgress always answers 24f, which the click test
            // reads back as the details screen's bottomBackgroundTranslateY.
            userData = object : VouchersListViewModel.VoucherSelection {
                override fun onVoucherCleared(voucherId: Long) = Unit
                override fun markVoucherSelected(voucherId: Long) { selected += voucherId }
                override fun getVoucherDisplay(voucherId: Long): Navigator.Extras? = null
                override suspend fun confirmVoucherAction(voucherId: Long) = Unit
                override fun getVoucherProgress(voucherId: Long): Float? = 24f
            }
        }
    }

    /**
     * Only id, title ("V<id>") and status vary; both dates sit at the epoch and every amount is
     * null.
     */
    private fun voucher(id: Long, status: VoucherStatus) = Voucher(
        id = id, title = "V$id", receivedFor = null, termsAndConditions = null, bonusType = BonusType.PERCENT,
        bonusValue = null, maxBonusAmount = null, minPurchaseAmount = null, startDate = Instant.EPOCH,
        endDate = Instant.EPOCH, status = status, voucherImageUrl = null
    )

    /**
     * Replaces the whole list, activates the model, then idles the dialog screen before a test
     * reads items.
     */
    private fun show(vararg all: Voucher) {
        vouchers.value = Result.success(all.toList())
        viewModel.activate()
        screen.idle()
    }

    /**
     * first with a predicate throws NoSuchElementException when no row has the id.
     */
    private fun item(id: Long) = viewModel.items.first { it.id == id }

    /**
     * Renders a direction as "<actionId>:<id argument>", for example "<details action id>:1" for
     * voucher 1.
     */
    private fun NavDirections.describe() = "$actionId:${arguments.getLong("id")}"

    @Test
    fun assignedVouchersAreListedFirst() {
        show(voucher(1, VoucherStatus.ACTIVATED), voucher(2, VoucherStatus.ASSIGNED), voucher(3, VoucherStatus.ACTIVATED))

        // The input order is 1 ACTIVATED, 2 ASSIGNED, 3 ACTIVATED, and the expected result is [2,
        // 1, 3]. The assigned voucher moves ahead while the two activated ones keep their relative
        // order.
        assertEquals(listOf(2L, 1L, 3L), viewModel.items.map { it.id })
        assertFalse(viewModel.isInProgress)
        assertFalse(viewModel.hasNoItems())
    }

    @Test
    fun aWrappedVoucherOpensOnTheUnwrapScreenAndAnOpenedOneOnItsDetails() {
        show(voucher(1, VoucherStatus.ACTIVATED), voucher(2, VoucherStatus.ASSIGNED))

        item(2).click()
        item(1).click()
        screen.idle()

        // Destructuring needs at least two sent directions. The first is the unwrap screen because
        // voucher 2 was clicked first.
        val (unwrap, details) = sent.values()
        assertEquals("${NavIds.voucherUnwrapScreen}:2", unwrap.describe())
        assertFalse(unwrap.arguments.getBoolean("skipWiggleAnimation"))
        assertEquals("${NavIds.voucherDetailsScreen}:1", details.describe())
        assertEquals(24f, details.arguments.getFloat("bottomBackgroundTranslateY"))
    }

    @Test
    fun activatingWithNoneActiveOpensTheVoucherAfterAPauseAndBlockedActivationOnlyShowsAnError() {
        show(voucher(4, VoucherStatus.ASSIGNED))

        item(4).activate()
        screen.idle()
        assertEquals(listOf("activate 4"), calls)
        // Nothing is sent right after activation; one direction appears only once the main looper
        // has been advanced by 300 ms.
        assertEquals(0, sent.values().size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(1, sent.values().size)

        // With blocking on, deactivating the same row reaches no repository call (calls is
        // unchanged) and shows the generic error body instead.
        blocked = true
        item(4).deactivate()
        screen.idle()
        assertEquals(app.getString(R.string.voucher_error_generic_message), screen.shownBody())
        assertEquals(listOf("activate 4"), calls)
        // Once the error is closed the voucher is still marked selected.
        screen.pressPrimary()
        assertEquals(listOf(4L), selected)
    }
}

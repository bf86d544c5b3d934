/*
 * Builds both detail view models over an in-memory repository that serves prebuilt statement items
 * by id, sets an item id, activates them and drains the main looper so the loaded item reaches the
 * view model, then checks titles and the labelled text rows. The item helper gives one default
 * statement whose sender, state, details and id each test overrides. The last test drives a fresh
 * BonusNavigator directly and decodes the argument bundles of the directions it emits into
 * BonusDetailsFragmentArgs.
 */
package com.ixtafen.bonus.history

import android.os.Looper
import app.bonus.GetBonusTransactionUseCase
import app.bonus.ui.BonusDirections
import app.core2.RegionSettings
import app.currency.LocaleAmountFormatter
import app.currency.RonCurrencyProvider
import app.data.Result
import app.di.factories.BonusItemDetailViewModel
import app.di2.ActivityTracker
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.nav.transition.BonusNavigator
import app.receipts.ReceiptsRepository
import app.ui.text.Strings
import bonus.BonusBalance
import bonus.BonusBenefit
import bonus.BonusProgress
import bonus.BonusStatementItem
import bonus.BonusStatements
import bonus.BonusStatistics
import bonus2.BonusDetailsFragmentArgs
import bonus3.BonusStatementItemViewModel
import com.ixtafen.bonus.domain.BonusTransactionState
import com.ixtafen.bonus.domain.BonusTransactionType
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import money.Amount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import ro.quarevio.store.R
import shoppinglist.installTestRegion
import ui.list.DividerItem
import ui.list.TextItem
import java.util.Locale

/**
 * The bonus details screen's rules: its two view models' titles and rows (the account statement
 * item and the partner item), and the navigator's details route with its -1 placeholders.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BonusDetailsRulesTest {

    private val context = RuntimeEnvironment.getApplication()

    /** Dates are formatted in the region that the app's core component gives. */
    @Before
    fun setUp() = installTestRegion()
    /**
     * The tests compare view-model titles against context.getString with the same resource ids, so
     * both sides read the same resources.
     */
    private val strings = Strings(context)

    /** Serves the given items by id, as the repository does for the items its list has loaded. */
    private class LoadedItems(private val items: List<BonusStatementItem>) : ReceiptsRepository {
        // first throws when no item has the id; inside fromCallable that becomes the Single's
        // error instead of a crash. The transactionId argument is ignored.
        override fun getTransaction(id: Long, transactionId: Long?): Single<BonusStatementItem> =
            Single.fromCallable { items.first { it.id == id } }
        // The remaining repository calls throw at once, so any use of them fails the test rather
        // than returning made-up data.
        override fun getSummary(): Single<BonusProgress> = throw UnsupportedOperationException()
        override fun getDetails(): Single<BonusStatistics> = throw UnsupportedOperationException()
        override fun getPage(limit: Int, cursor: String?): Single<BonusStatements> = throw UnsupportedOperationException()
        override suspend fun getItems(): List<BonusBenefit> = throw UnsupportedOperationException()
        override fun observeItems(firstFromCache: Boolean): Flow<Result<BonusBalance>> = throw UnsupportedOperationException()
        override suspend fun refresh(forceRefresh: Boolean): BonusBalance = throw UnsupportedOperationException()
    }

    /**
     * A fixed UTC zone and English locale keep the amount formatter's output independent of the
     * machine running the tests.
     */
    private val region = object : RegionSettings {
        override val zoneId: ZoneId = ZoneId.of("UTC")
        override val locale: Locale = Locale.ENGLISH
    }

    /**
     * The default id 5 matches setBonusItemId(5) in the partner tests, and the receipt id "R-1" is
     * what the reference row must show.
     */
    private fun item(
        id: Long = 5,
        state: BonusTransactionState = BonusTransactionState.SUCCESSFUL,
        from: String = "Coop",
        details: String? = null,
    ) = BonusStatementItem(
        id = id, uniqueId = "u$id", transactionId = 9, title = "Bonus", createdAt = Instant.parse("2026-03-01T10:00:00Z"),
        amount = Amount("RON", 12.5f), type = BonusTransactionType.FIXED_BONUS, typeDisplayName = "Fixed",
        state = state, stateDisplayName = state.name, fromDisplayName = from, toDisplayName = "Member",
        detailsDisplayName = details, receiptId = "R-1",
    )

    /**
     * Each call builds its own repository and navigator, so view models created in one test share
     * no state.
     */
    private fun partnerViewModel(vararg items: BonusStatementItem) = BonusItemDetailViewModel(
        GetBonusTransactionUseCase(LoadedItems(items.toList())), LocaleAmountFormatter(region), BonusNavigator(),
        RonCurrencyProvider(strings), DialogManager(ActivityTracker(), OverlayQueue()), strings,
    )

    /**
     * Same collaborators as the partner view model; only the class differs, which is what gives
     * the account layout of rows.
     */
    private fun accountViewModel(vararg items: BonusStatementItem) = BonusStatementItemViewModel(
        GetBonusTransactionUseCase(LoadedItems(items.toList())), LocaleAmountFormatter(region), BonusNavigator(),
        RonCurrencyProvider(strings), DialogManager(ActivityTracker(), OverlayQueue()), strings,
    )

    /**
     * activate only starts the load; idling the main looper delivers the posted result before the
     * caller's assertions run.
     */
    private fun loaded(activate: () -> Unit) {
        activate()
        // The use case reads on the caller's thread here; results are observed on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Keeps only TextItem rows, in list order, as their label resource ids; dividers and other
     * rows drop out.
     */
    private fun labels(rows: List<Any>) = rows.filterIsInstance<TextItem>().map { it.label }

    @Test
    fun partnerItemTitleIsTheSenderUnlessCancelledOrUnnamed() {
        val named = partnerViewModel(item(from = "Coop Partner")).apply { setBonusItemId(5); loaded { activate() } }
        assertEquals("Coop Partner", named.title)

        // An empty sender name falls back to the generic details title.
        val unnamed = partnerViewModel(item(from = "")).apply { setBonusItemId(5); loaded { activate() } }
        assertEquals(context.getString(R.string.bonus_details_title), unnamed.title)

        // The cancelled state wins over a named sender: the title switches to the cancelled title.
        val cancelled = partnerViewModel(item(from = "Coop Partner", state = BonusTransactionState.CANCELLED))
            .apply { setBonusItemId(5); loaded { activate() } }
        assertEquals(context.getString(R.string.bonus_details_title_cancelled), cancelled.title)
    }

    @Test
    fun partnerRowsAddDetailsAndCancellationOnlyWhenTheItemHasThem() {
        // The default item has no details text and is successful, so neither optional row appears
        // and the balance row ends the list.
        val plain = partnerViewModel(item()).apply { setBonusItemId(5); loaded { activate() } }
        val plainLabels = labels(plain.items)
        assertFalse(plainLabels.contains(R.string.bonus_details_details))
        assertFalse(plainLabels.contains(R.string.bonus_details_cancelled))
        assertEquals(R.string.bonus_details_balance, plainLabels.last())
        assertFalse(plain.isInProgress)

        val full = partnerViewModel(item(details = "Spring campaign", state = BonusTransactionState.CANCELLED))
            .apply { setBonusItemId(5); loaded { activate() } }
        val rows = full.items.filterIsInstance<TextItem>()
        assertEquals("Spring campaign", rows.single { it.label == R.string.bonus_details_details }.value)
        // The cancelled row's value is the cancelled_at format applied to the created row's own
        // text, so both show the same formatted time.
        assertEquals(context.getString(R.string.bonus_details_cancelled_at, rows.single { it.label == R.string.bonus_details_created }.value),
            rows.single { it.label == R.string.bonus_details_cancelled }.value)
        assertEquals("R-1", rows.single { it.label == R.string.bonus_details_reference }.value)
    }

    @Test
    fun accountItemRowsShowTheLoadedItemInOrder() {
        // The item id 3 and the requested id 3 must match, or the repository lookup fails.
        val viewModel = accountViewModel(item(id = 3, details = "Groceries")).apply { setBonusItemId(3); loaded { activate() } }

        assertEquals(context.getString(R.string.bonus_details_title), viewModel.title)
        // All eight labels in their exact order; the details row sits between amount and id
        // because this item has details.
        assertEquals(
            listOf(R.string.bonus_details_to, R.string.bonus_details_from, R.string.bonus_details_amount,
                R.string.bonus_details_details, R.string.bonus_details_id, R.string.bonus_details_type,
                R.string.bonus_details_created, R.string.bonus_details_state),
            labels(viewModel.items),
        )
        // The id row shows the statement id, not its uniqueId or transactionId.
        assertEquals("3", viewModel.items.filterIsInstance<TextItem>().single { it.label == R.string.bonus_details_id }.value)
        // The list opens with a divider before the first text row.
        assertEquals(DividerItem::class.java, viewModel.items.first().javaClass)
        assertFalse(viewModel.isInProgress)
    }

    @Test
    fun detailsRoutesCarryTheIdsUnderTheirOwnKeysAndMinusOneForTheRest() {
        val navigator = BonusNavigator()
        // The test observer subscribes before both calls so it records both emissions in order.
        val sent = navigator.getDirections().test()

        // A null transaction id comes out as -1, like the unused partner id.
        navigator.openBonusItemDetail(7, null)
        // Partner route: 8 under the partner key, 11 as the transaction, -1 for the account id.
        navigator.openBonusTransaction(8, 11)

        val account = BonusDetailsFragmentArgs.fromBundle(sent.values()[0].arguments)
        assertEquals(BonusDetailsFragmentArgs(accountItemId = 7, partnerItemId = -1, transactionId = -1), account)
        val partner = BonusDetailsFragmentArgs.fromBundle(sent.values()[1].arguments)
        assertEquals(BonusDetailsFragmentArgs(accountItemId = -1, partnerItemId = 8, transactionId = 11), partner)
        // The account route equals what the shared factory builds from the account id alone, so
        // its other keys hold the factory's defaults.
        assertEquals(BonusDirections.toBonusDetails(accountItemId = 7), sent.values()[0])
        assertEquals(R.id.bonusDetailsAction, sent.values()[1].actionId)
    }
}

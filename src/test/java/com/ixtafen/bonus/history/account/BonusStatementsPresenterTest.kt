/*
 * Builds a BonusStatementsPresenter over a fake repository whose pages are keyed by cursor (null
 * for the first), a Host that records payment clicks and hands out a result bundle once, and
 * feature access that hides every feature. Tests activate, drain the main looper and read
 * allItems; loadMore fetches the page under the previous page's cursor. Statement dates sit on day
 * 10 of a month counted back from now, so every date stays inside its month whatever the zone
 * offset. The click test cycles deactivate and activate with a prepared result bundle to check
 * what the presenter opens on return.
 */
package com.ixtafen.bonus.history.account

import android.os.Bundle
import android.os.Looper
import app.arch.rx.GenericDataLoadError
import app.bonus.BonusStatementsPager
import app.bonus.GetBonusSummaryUseCase
import app.bonus.ui.BonusDirections
import app.data.Result
import app.di2.ActivityTracker
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.listitems.LoadingItem
import app.listitems.MonthHeaderItem
import app.nav.transition.BonusNavigator
import app.receipts.ReceiptsRepository
import app.res.FeatureCallbacks
import app.session.MemberChecker
import app.session.UserSession
import app.ui.text.Strings
import bonus.BonusBalance
import bonus.BonusBenefit
import bonus.BonusProgress
import bonus.BonusStatementItem
import bonus.BonusStatements
import bonus.BonusStatistics
import bonus2.BonusItemViewModel
import bonus3.BonusProgressItemProvider
import bonus3.BonusStatementsPresenter
import com.ixtafen.bonus.domain.BonusTransactionState
import com.ixtafen.bonus.domain.BonusTransactionType
import com.ixtafen.core.arch.createErrorResult
import com.ixtafen.core.features.Feature
import feature.access.FeatureAccess
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import money.Amount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import ro.quarevio.store.R
import shoppinglist.installTestRegion

/**
 * The account bonus history's rules: statements paged in and grouped under month headers (a month
 * without statements gets the "no bonus" text), the loading row until the last page, and a row's
 * click: payments go to the host (the receipt), whose error result opens the bonus details
 * instead; other statements open the details at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BonusStatementsPresenterTest {

    private val context = RuntimeEnvironment.getApplication()
    private val strings = Strings(context)

    @Before
    fun setUp() = installTestRegion()

    /**
     * getValue throws for a cursor the map lacks, so a request for an unexpected page fails the
     * test.
     */
    private class Pages(private val pages: Map<String?, BonusStatements>) : ReceiptsRepository {
        override fun getPage(limit: Int, cursor: String?): Single<BonusStatements> = Single.just(pages.getValue(cursor))
        // The summary Single never emits, so no summary arrives while the tests run.
        override fun getSummary(): Single<BonusProgress> = Single.never()
        override fun getDetails(): Single<BonusStatistics> = throw UnsupportedOperationException()
        override fun getTransaction(id: Long, transactionId: Long?): Single<BonusStatementItem> = throw UnsupportedOperationException()
        override suspend fun getItems(): List<BonusBenefit> = throw UnsupportedOperationException()
        override fun observeItems(firstFromCache: Boolean): Flow<Result<BonusBalance>> = throw UnsupportedOperationException()
        override suspend fun refresh(forceRefresh: Boolean): BonusBalance = throw UnsupportedOperationException()
    }

    /**
     * onPaymentItemClicked records the item only when its Completable is subscribed;
     * getResultBundle returns the stored bundle and clears it, so each result is delivered at most
     * once.
     */
    private class Host : FeatureCallbacks {
        val clicked = mutableListOf<BonusStatementItem>()
        var result: Bundle? = null
        override fun onPaymentItemClicked(item: BonusStatementItem): Completable = Completable.fromAction { clicked += item }
        override fun getResultBundle(): Bundle? = result.also { result = null }
    }

    private val noFeatures = object : FeatureAccess {
        override fun getStatus(feature: Feature) = Feature.Status.HIDDEN
        override fun isReady(): Flow<Boolean> = flowOf(true)
    }

    /**
     * transactionId is id times ten (item 2 gives 20, item 1 gives 10), which the expected
     * directions rely on.
     */
    private fun item(id: Long, monthsAgo: Long, type: BonusTransactionType = BonusTransactionType.FIXED_BONUS) = BonusStatementItem(
        id = id, uniqueId = "u$id", transactionId = id * 10, title = "Item $id",
        createdAt = ZonedDateTime.now(ZoneOffset.UTC).withDayOfMonth(10).minusMonths(monthsAgo).toInstant(),
        amount = Amount("RON", 2f), type = type, typeDisplayName = type.name, state = BonusTransactionState.SUCCESSFUL,
        stateDisplayName = "Success", fromDisplayName = "Profi", toDisplayName = "Member", detailsDisplayName = null, receiptId = "r$id",
    )

    /**
     * Initialised with stub callbacks; the same navigator feeds every presenter and the tests'
     * direction observers.
     */
    private val navigator = BonusNavigator().apply { init({ true }, { _, _ -> }, { null }, { Observable.never() }) }
    private val host = Host()

    /**
     * One repository feeds both the summary use case and the pager.
     */
    private fun presenter(pages: Map<String?, BonusStatements>): BonusStatementsPresenter {
        val repository = Pages(pages)
        val memberChecker = MemberChecker(UserSession())
        return BonusStatementsPresenter(
            DialogManager(ActivityTracker(), OverlayQueue()),
            BonusProgressItemProvider(GetBonusSummaryUseCase(repository), memberChecker, strings),
            BonusStatementsPager(repository), memberChecker, navigator, host, noFeatures, strings,
        )
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pagesAreGroupedByMonthWithALoadingRowUntilTheLastPage() {
        // Page one holds item 1 (this month) and item 2 (two months ago) with cursor "c2"; page
        // "c2" holds item 3 (two months ago) and no further cursor.
        val presenter = presenter(mapOf(
            null to BonusStatements(listOf(item(1, 0), item(2, 2)), "c2"),
            "c2" to BonusStatements(listOf(item(3, 2)), null),
        ))
        assertEquals(context.getString(R.string.bonus_history_title), presenter.getTitle())

        presenter.activate()
        idle()
        val first = presenter.allItems
        // Six rows: this month's header, item 1, last month's empty header, the header two months
        // back, item 2 and the loading row, so the headers sit at 0, 2 and 3.
        assertEquals(6, first.size)
        val headers = first.filterIsInstance<MonthHeaderItem>()
        // This month's header, the month without statements (with its text), then two months ago.
        assertEquals(listOf("", context.getString(R.string.bonus_history_month_empty), ""), headers.map { it.getBody() })
        assertEquals(listOf(0, 2, 3), headers.map { first.indexOf(it) })
        // LoadingItem is a single object, hence the identity check; it ends the list while page
        // one's cursor is non-null.
        assertTrue(first.last() === LoadingItem)

        presenter.loadMore()
        idle()
        val all = presenter.allItems
        // The last page's statement is in a month already headed: no new header, and no loading row.
        assertEquals(listOf("Item 1", "Item 2", "Item 3"), all.filterIsInstance<BonusItemViewModel>().map { it.title })
        assertEquals(3, all.count { it is MonthHeaderItem })
        assertTrue(all.none { it === LoadingItem })
    }

    @Test
    fun aLaterPageStartingInAnEarlierMonthIsHeadedByThatMonth() {
        // Page two's only statement is a month older than page one's, so loadMore must open a new
        // header.
        val presenter = presenter(mapOf(
            null to BonusStatements(listOf(item(1, 0)), "c2"),
            "c2" to BonusStatements(listOf(item(2, 1)), null),
        ))
        presenter.activate()
        idle()
        presenter.loadMore()
        idle()
        // This month's header and statement, then last month's header before the second page's statement.
        assertEquals(listOf(MonthHeaderItem::class, BonusItemViewModel::class, MonthHeaderItem::class, BonusItemViewModel::class),
            presenter.allItems.map { it::class })
    }

    @Test
    fun paymentRowsGoToTheHostAndOpenTheDetailsOnlyWhenTheReceiptFailed() {
        // Both rows fall in this month on a single page with no cursor, so nothing more loads.
        val payment = item(1, 0, BonusTransactionType.PAYMENT)
        val presenter = presenter(mapOf(null to BonusStatements(listOf(payment, item(2, 0)), null)))
        // Subscribed before activation so every direction sent from here on is recorded.
        val sent = navigator.getDirections().test()
        presenter.activate()
        idle()
        val rows = presenter.allItems.filterIsInstance<BonusItemViewModel>()

        // A non-payment row opens the details at once with its own id and transaction id.
        rows[1].reload()
        assertEquals(listOf(BonusDirections.toBonusDetails(accountItemId = 2, transactionId = 20)), sent.values())

        // The payment row goes to the host and sends no direction, so the count stays at one.
        rows[0].reload()
        assertEquals(listOf(payment), host.clicked)
        assertEquals(1, sent.values().size)

        // Back from the receipt: a result without an error opens nothing; an error result opens the details.
        presenter.deactivate()
        host.result = Bundle().apply { putInt("key_args_result_code", -1) }
        presenter.activate()
        assertEquals(1, sent.values().size)
        presenter.deactivate()
        // An error result makes the presenter open the details for the payment that went to the
        // host: id 1, transaction 10.
        host.result = createErrorResult(GenericDataLoadError)
        presenter.activate()
        assertEquals(BonusDirections.toBonusDetails(accountItemId = 1, transactionId = 10), sent.values().last())
    }
}

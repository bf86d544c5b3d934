/*
 * Tests how BonusProgressItem picks its message from a nullable BonusProgress, and how
 * BonusProgressItemProvider turns GetBonusSummaryUseCase into a loading item followed by a result
 * item. Messages are compared with the app's own string resources under Locale.US, so numbers are
 * grouped with commas. setUp installs the trampoline scheduler as the main-thread scheduler, so
 * the Rx chain emits synchronously and test().values() already holds both items. tearDown resets
 * the plugins so that later tests get the default scheduler back.
 */
package bonus3

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.bonus.GetBonusSummaryUseCase
import app.res.StringIds
import app.data.Result
import app.receipts.ReceiptsRepository
import app.session.MemberChecker
import app.session.UserSession
import bonus.BonusBalance
import bonus.BonusBenefit
import bonus.BonusStatementItem
import bonus.BonusStatements
import bonus.BonusStatistics
import com.ixtafen.core.auth.user.Role
import kotlinx.coroutines.flow.Flow
import app.ui.text.Strings
import bonus.BonusProgress
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import money.Amount
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.R
import java.util.Locale

/** Progress info: which message the bonus progress card shows for each state of the progress. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BonusProgressItemTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val strings = Strings(context)
    /**
     * The seven lettered ids are passed to ProgressLabels in this order, and message() always
     * renders with these labels.
     */
    private val labels = ProgressLabels(
        StringIds.D, StringIds.S, StringIds.H, StringIds.F, StringIds.E, StringIds.G, StringIds.J,
    )

    @Before
    fun setUp() {
        // Fixing the locale fixes the grouping separator, so a missing 1150 points is expected as
        // "1,150".
        Locale.setDefault(Locale.US)
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() = RxAndroidPlugins.reset()

    private fun progress(points: Float, limit: Float) = BonusProgress(Amount("DKK", points), Amount("DKK", limit))

    /**
     * Signs in user "7" with the given role; member and anonymous sessions lead to different
     * titles and message texts below.
     */
    private fun checker(role: Role) = MemberChecker(UserSession().apply { set("7", role) })

    /** The summary use case over a repository that only answers the summary. */
    private fun useCase(summary: Single<BonusProgress>) = GetBonusSummaryUseCase(object : ReceiptsRepository {
        override fun getSummary() = summary
        // Every repository call except getSummary throws, so a provider that reached any of them
        // would fail the test.
        override fun getDetails(): Single<BonusStatistics> = throw UnsupportedOperationException()
        override fun getPage(limit: Int, cursor: String?): Single<BonusStatements> = throw UnsupportedOperationException()
        override fun getTransaction(id: Long, transactionId: Long?): Single<BonusStatementItem> = throw UnsupportedOperationException()
        override suspend fun getItems(): List<BonusBenefit> = throw UnsupportedOperationException()
        override fun observeItems(firstFromCache: Boolean): Flow<Result<BonusBalance>> = throw UnsupportedOperationException()
        override suspend fun refresh(forceRefresh: Boolean): BonusBalance = throw UnsupportedOperationException()
    })

    private fun message(progress: BonusProgress?) = BonusProgressItem(strings, labels, progress).message

    @Test
    fun eachStateOfTheProgressHasItsMessage() {
        assertEquals(context.getString(R.string.bonus_progress_none), message(null))
        // Zero points has its own text even though a limit of 1000 is set.
        assertEquals(context.getString(R.string.bonus_progress_zero), message(progress(0f, 1000f)))
        // Below 400 points and above: the points still missing to the limit, grouped.
        assertEquals(context.getString(R.string.bonus_progress_below_target, "1,150"), message(progress(350f, 1500f)))
        // At 400 points the above-target text applies: 1000 - 400 = 600 missing.
        assertEquals(context.getString(R.string.bonus_progress_above_target, "600"), message(progress(400f, 1000f)))
        // Reaching the limit exactly counts as completed.
        assertEquals(context.getString(R.string.bonus_progress_completed), message(progress(1000f, 1000f)))
    }

    @Test
    fun providerShowsLoadingThenTheSummaryAndTurnsAFailureIntoNoProgress() {
        val summary = progress(120f, 1000f)
        val loaded = BonusProgressItemProvider(useCase(Single.just(summary)), checker(Role.MEMBER), strings)
            .provide().test().values()
        // Exactly two emissions: the loading item first, then the loaded one.
        assertEquals(2, loaded.size)
        assertTrue(loaded[0].showLoading)
        assertFalse(loaded[1].showLoading)
        // Members see the member labels.
        assertEquals(context.getString(R.string.bonus_progress_member_title), loaded[1].title)
        // 1000 - 120 = 880 points still missing, shown in the member wording.
        assertEquals(context.getString(R.string.bonus_progress_member_below_target, "880"), loaded[1].message)

        val failed = BonusProgressItemProvider(useCase(Single.error(RuntimeException("offline"))), checker(Role.ANONYMOUS), strings)
            .provide().test().assertNoErrors().assertComplete().values()
        assertEquals(context.getString(R.string.bonus_progress_title), failed[1].title)
        // A failed summary renders like a null progress and gives the same text as message(null).
        assertEquals(context.getString(R.string.bonus_progress_none), failed[1].message)
    }
}

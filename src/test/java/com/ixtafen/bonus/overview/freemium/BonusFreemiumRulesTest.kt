/*
 * Builds BonusFreemiumViewModel by hand, from use cases over a stub repository, a device binding
 * prompter that finds no key and no cards, and callbacks that record what reaches them. loaded
 * constructs the view model, runs an optional setup block, activates it and then steps the main
 * looper so the stubbed streams can deliver. Tests then read its texts, lists and progress or,
 * after load, the callback it chose.
 */
package com.ixtafen.bonus.overview.freemium

import android.os.Looper
import app.biometric.DeviceBindingPreferences
import app.bonus.GetBonusRewardsUseCase
import app.bonus.GetBonusSummaryUseCase
import app.bonus.ObserveBonusBalanceUseCase
import app.bonus2.BonusItem
import app.bonus2.BonusMonthItem
import app.currency.RonCurrencyProvider
import app.data.Result
import app.di2.ActivityTracker
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.extensions.formatWithDigits
import app.nav.transition.BonusNavigator
import app.payments.CreditCard
import app.payments.PaymentConfig
import app.receipts.ReceiptsRepository
import app.ui.text.Strings
import bonus.BonusBalance
import bonus.BonusBenefit
import bonus.BonusByMonth
import bonus.BonusByType
import bonus.BonusProgress
import bonus.BonusStatementItem
import bonus.BonusStatements
import bonus.BonusStatistics
import bonus.freemium.BonusFreemiumViewModel
import com.ixtafen.core.features.Feature
import com.ixtafen.core.model.Status
import devicebinding.check.DeviceBindingChecker
import devicebinding.check.DeviceBindingMetaProvider
import devicebinding.check.PaymentCardSignatureChecker
import devicebinding.prompt.DeviceBindingPrompter
import devicebinding.prompt.PromptLimitChecker
import feature.access.FeatureAccess
import io.reactivex.Single
import kotlinx.coroutines.flow.flowOf
import money.Amount
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import ro.quarevio.store.R
import shoppinglist.installTestRegion

/**
 * The freemium bonus overview's rules: the way to the membership target told from the balance
 * (none yet, some left, reached), categories by amount and months by date with the months scrolled
 * to the latest, and a member who needs no device binding handed back to the app's callbacks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BonusFreemiumRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built over the same application the assertions read their expected strings from.
     */
    private val strings = Strings(app)

    @Before
    fun region() = installTestRegion()

    private fun ron(value: Float) = Amount("RON", value)

    /**
     * Stub repository: one successful balance of the given amount, fixed statistics and a fixed
     * summary; members the view model is not expected to call throw, so any call to them fails the
     * test.
     */
    private class Bonus(private val balance: Float) : ReceiptsRepository {
        override fun observeItems(firstFromCache: Boolean) =
            flowOf(Result(Status.SUCCESS, BonusBalance(Amount("RON", balance), null), null))
        // Categories come as Home (10) then Food (30), and the months come with the later one
        // first.
        override fun getDetails(): Single<BonusStatistics> = Single.just(BonusStatistics(
            listOf(BonusByType("home", "Home", 25f, Amount("RON", 10f)), BonusByType("food", "Food", 75f, Amount("RON", 30f))),
            listOf(BonusByMonth(Instant.parse("2026-11-15T12:00:00Z"), 40f, Amount("RON", 16f)),
                BonusByMonth(Instant.parse("2026-10-15T12:00:00Z"), 60f, Amount("RON", 24f))),
            Amount("RON", 40f)))
        override fun getSummary(): Single<BonusProgress> = Single.just(BonusProgress(Amount("RON", 40f), Amount("RON", 500f)))
        override fun getPage(limit: Int, cursor: String?): Single<BonusStatements> = throw UnsupportedOperationException()
        override fun getTransaction(id: Long, transactionId: Long?): Single<BonusStatementItem> = throw UnsupportedOperationException()
        override suspend fun getItems(): List<BonusBenefit> = throw UnsupportedOperationException()
        override suspend fun refresh(forceRefresh: Boolean): BonusBalance = throw UnsupportedOperationException()
    }

    /**
     * Records, in call order, which of the two callbacks the view model reached.
     */
    private val handedBack = mutableListOf<String>()
    private val callbacks = object : bonusfeature.FeatureCallbacks {
        override fun startDeviceBinding() { handedBack += "start" }
        override fun onDeviceBindingNotRequired() { handedBack += "not required" }
    }

    /** A member without payment cards: no device binding is needed. */
    private fun prompter(): DeviceBindingPrompter {
        val prefs = DeviceBindingPreferences(app.getSharedPreferences("binding", 0))
        // No key pair is reported, so the binding checker finds nothing bound on the device.
        val noKey = object : app.biometric.BindingCallbacks {
            override fun hasKeyPair() = false
            override fun deleteKey() = Unit
            override fun getKeyAlias() = "alias"
        }
        // listCards answers an empty list, so the signature checker sees no payment cards.
        val noCards = object : PaymentConfig {
            override val token: String? = null
            override fun listCards(forceRefresh: Boolean): Single<List<CreditCard>?> = Single.just(emptyList())
            override fun fetchDefaultSettings() = throw UnsupportedOperationException()
            override fun fetchSettings() = throw UnsupportedOperationException()
            override fun createChallenge(url: String?, callbackUrl: String?) = throw UnsupportedOperationException()
            override fun deleteCard(cardId: String) = throw UnsupportedOperationException()
        }
        // Every feature reports available, so no feature flag stops the binding check.
        val allOn = object : FeatureAccess {
            override fun getStatus(feature: Feature) = Feature.Status.AVAILABLE
            override fun isReady() = flowOf(true)
        }
        return DeviceBindingPrompter(allOn, prefs, DeviceBindingChecker(DeviceBindingMetaProvider(noKey, prefs)),
            PromptLimitChecker(prefs), PaymentCardSignatureChecker(noCards))
    }

    /**
     * before runs ahead of activate, so anything set there, such as a scroll listener, is in place
     * for the first update. Twenty rounds of idling with short sleeps give work posted from other
     * threads time to come back to the main looper.
     */
    private fun loaded(balance: Float, before: BonusFreemiumViewModel.() -> Unit = {}): BonusFreemiumViewModel {
        val bonus = Bonus(balance)
        return BonusFreemiumViewModel(ObserveBonusBalanceUseCase(bonus), GetBonusRewardsUseCase(bonus), GetBonusSummaryUseCase(bonus),
            prompter(), strings, DialogManager(ActivityTracker(), OverlayQueue()), BonusNavigator(), callbacks,
            RonCurrencyProvider(strings)).apply {
            before()
            activate()
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        }
    }

    @Test
    fun theWayToMembershipIsToldFromTheBalance() {
        val none = loaded(0f)
        assertEquals(app.getString(R.string.bonus_freemium_progress_not_started), none.getProgressText())
        // A zero balance leaves the whole 200 missing, so the expected texts imply a target of
        // 200.
        assertEquals(app.getString(R.string.bonus_freemium_missing_amount, 200f.formatWithDigits(2)), none.getMissingAmountText())

        val some = loaded(125.5f)
        assertEquals(125.5f, some.bonusAmount)
        // 200 - 125.5 leaves 74.5 to the target.
        assertEquals(app.getString(R.string.bonus_freemium_progress_remaining, 74.5f.formatWithDigits()), some.getProgressText())

        val reached = loaded(250f)
        // 250 is past the 200 target, so both texts switch to their reached forms.
        assertEquals(app.getString(R.string.bonus_freemium_progress_target_reached), reached.getProgressText())
        assertEquals(app.getString(R.string.bonus_freemium_missing_amount_reached), reached.getMissingAmountText())
    }

    @Test
    fun categoriesByAmountMonthsByDateScrolledToTheLatest() {
        val scrolled = mutableListOf<Int>()
        // The listener is set inside before so it catches the scroll made while activating.
        val viewModel = loaded(10f) {
            userData = object : BonusFreemiumViewModel.PositionListener {
                override fun scrollToPosition(position: Int) { scrolled += position }
            }
        }

        assertEquals(listOf("Home", "Food"), viewModel.byCategoryItems.map { (it as BonusItem).title })
        // Months delivered later-first, as 16 then 24, come out earlier-first as 24 then 16.
        assertEquals(listOf(24f, 16f), viewModel.byMonthItems.map { (it as BonusMonthItem).rate })
        // Position 1 is the last of the two months, which is the latest.
        assertEquals(1, scrolled.last())
        assertEquals(BonusProgress(ron(40f), ron(500f)), viewModel.bonusProgress)
        // The total is the statistics' 40, not a sum worked out by the test.
        assertEquals(40f, viewModel.totalBonusAmount)
    }

    @Test
    fun aMemberWhoNeedsNoDeviceBindingIsHandedBackToTheApp() {
        val viewModel = loaded(10f)
        // With no key and no cards, load hands the member back through onDeviceBindingNotRequired.
        // The list holding exactly one entry shows that the check ran once and startDeviceBinding
        // was never called.
        viewModel.load()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(listOf("not required"), handedBack)
    }
}

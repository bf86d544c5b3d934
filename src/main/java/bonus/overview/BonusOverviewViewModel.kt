package bonus.overview

import app.arch.rx.toDisplayError
import app.bonus.GetBonusRewardsUseCase
import app.bonus.GetBonusSummaryUseCase
import app.bonus.ObserveBonusBalanceUseCase
import app.bonus2.BonusItem
import app.bonus2.BonusMonthItem
import app.databinding.BR
import app.di2.DialogManager
import app.menu2.DiffItem
import app.nav.transition.BonusNavigator
import app.ui.text.Strings
import bonus.BonusBalance
import bonus.BonusProgress
import bonus.BonusStatistics
import com.ixtafen.bonus.BonusProgressViewFeature
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import currency.CurrencyProvider
import feature.access.FeatureAccess
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import resources.StringIds
import segmentation.FeatureCallbacks
import timber.log.Timber

/**
 * The bonus overview (the bonus feature's start, opened from the home's bonus blob): the member's
 * bonus balance and partner bonus balance (each opening its history), the bonus statistics by
 * category and by month, and, where the bonus progress view is available, the progress towards the
 * next bonus level (opening the progress info). BonusPresenterFactory's arguments, in its order.
 */
class BonusOverviewViewModel @Inject constructor(
    private val observeBonusBalanceUseCase: ObserveBonusBalanceUseCase,
    private val getBonusRewardsUseCase: GetBonusRewardsUseCase,
    private val getBonusSummaryUseCase: GetBonusSummaryUseCase,
    private val navigator: BonusNavigator,
    private val featureCallbacks: FeatureCallbacks,
    private val featureManager: FeatureAccess,
    private val dialogManager: DialogManager,
    private val stringResources: Strings,
    private val currencyProvider: CurrencyProvider,
) : BaseViewModel<Unit>() {

    /** The toolbar's help action; none when the host offers no help. */
    val helpClickAction: (() -> Unit)? get() = if (featureCallbacks.isHelpEnabled()) ::onHelpClick else null

    val navigateBackAction: () -> Unit = { navigator.navigateBack() }

    /** True until the balance and the statistics have both arrived. */
    var isInProgress: Boolean by bindField(true, BR.inProgress)
        private set

    var bonusBalance: Float by bindField(0f, BR.bonusBalance)
        private set

    var partnerBonusBalance: Float by bindField(0f, BR.partnerBonusBalance)
        private set

    private var hasPartnerBalance: Boolean by bindField(false, BR.hasPartnerBonus)

    /** The symbol of the bonus currency. */
    var currency: String by bindField("", BR.currency)
        private set

    val isBonusFeatureEnabled: Boolean get() = featureManager.isAvailable(BonusProgressViewFeature)

    var bonusProgress: BonusProgress? by bindField(null, BR.bonusProgress)
        private set

    var isBonusInProgress: Boolean by bindField(false, BR.bonusInProgress)
        private set

    var monthsText: String by bindField("", BR.monthsText)
        private set

    var totalBonusAmount: Float by bindField(0f, BR.totalBonusAmount)
        private set

    var byCategoryItems: List<DiffItem> by bindField(emptyList(), BR.byCategoryItems)
        private set

    var byMonthItems: List<DiffItem> by bindField(emptyList(), BR.byMonthItems)
        private set

    /** The month the graph scrolls to: the latest. */
    var byMonthGraphPosition: Int by bindField(0, BR.byMonthGraphPosition)
        private set

    private var balanceLoaded = false
    private var statisticsLoaded = false

    fun hasPartnerBonus(): Boolean = hasPartnerBalance

    override fun activate() {
        super.activate()
        observeBonusBalanceUseCase.observeBonusBalance(firstFromCache = true).disposeOnInactive({ result ->
            result.data?.let { onBalanceLoaded(it) }
        }, ::onLoadError)
        getBonusRewardsUseCase.getBonusRewards()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onStatisticsLoaded, ::onLoadError)
            .disposeOnInactive()
        if (isBonusFeatureEnabled) {
            isBonusInProgress = true
            getBonusSummaryUseCase.getBonusSummary()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isBonusInProgress = false }
                .subscribe({ bonusProgress = it }, { Timber.e(it, "Bonus progress could not be loaded") })
                .disposeOnInactive()
        }
    }

    private fun onBalanceLoaded(balance: BonusBalance) {
        bonusBalance = balance.balance.value
        currency = currencyProvider.findCurrency(balance.balance.currency).shortForm
        partnerBonusBalance = balance.partnerBalance?.value ?: 0f
        hasPartnerBalance = balance.partnerBalance != null
        balanceLoaded = true
        isInProgress = !statisticsLoaded
    }

    private fun onStatisticsLoaded(statistics: BonusStatistics) {
        totalBonusAmount = statistics.totalAmount.value
        byCategoryItems = statistics.byType.sortedBy { it.amount.value }
            .mapIndexed { index, byType -> BonusItem(index, byType) }
        byMonthItems = statistics.byMonth.sortedBy { it.date }.map { BonusMonthItem(it, currencyProvider) }
        byMonthGraphPosition = maxOf(0, byMonthItems.size - 1)
        monthsText = stringResources.getQuantityString(StringIds.bonusMonths, statistics.byMonth.size, statistics.byMonth.size)
        statisticsLoaded = true
        isInProgress = !balanceLoaded
    }

    private fun onLoadError(error: Throwable) {
        Timber.e(error, "Bonus overview could not be loaded")
        isInProgress = false
        dialogManager.showError(error.toDisplayError()).subscribe { navigator.navigateBack() }.disposeOnDestroy()
    }

    /** The bonus balance opens the account bonus history. */
    fun onBonusSummaryClicked() = navigator.openBonusTransactions()

    /** The partner bonus balance opens the partner bonus history. */
    fun onPartnerBonusClicked() = navigator.openPartnerBonusTransactions()

    /** The progress card opens the progress info. */
    fun onProgressClicked() = navigator.openBonusInfo()

    private fun onHelpClick() {
        featureCallbacks.onHelpClick().subscribe().disposeOnInactive()
    }
}

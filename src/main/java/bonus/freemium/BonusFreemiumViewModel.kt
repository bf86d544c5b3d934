/*
 * Runs a bonus screen. On activation it combines a filtered stream of bonus balances with the
 * bonus rewards load. Each combined emission updates the displayed balance, the totals and the
 * category and month lists, and then requests the progress summary. Separately, load() watches the
 * device binding prompt type and either shows a confirmation dialog or reports that binding is not
 * required. A failed load logs the error, clears the progress flag and shows a generic error
 * dialog whose dismissal navigates back. Stream subscriptions are handed to disposeOnInactive and
 * dialog subscriptions to disposeOnDestroy.
 */
package bonus.freemium

import android.animation.ValueAnimator
import androidx.databinding.Bindable
import app.arch.rx.GenericDataLoadError
import app.bonus.GetBonusRewardsUseCase
import app.bonus.GetBonusSummaryUseCase
import app.bonus.ObserveBonusBalanceUseCase
import app.bonus2.BonusItem
import app.bonus2.BonusMonthItem
import app.data.Result
import app.data.hasData
import app.data.isSuccess
import app.extensions.formatWithDigits
import app.di2.DialogManager
import app.menu2.DiffItem
import app.nav.transition.BonusNavigator
import app.ui.text.Strings
import bonus.BonusBalance
import bonus.BonusByMonth
import bonus.BonusByType
import bonus.BonusProgress
import bonus.BonusStatistics
import app.databinding.BR
import bonusfeature.FeatureCallbacks
import bonusfeature.StringIds
import com.ixtafen.devicebinding.domain.DeviceBindingType
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import core.mvvm.bindFields
import currency.CurrencyProvider
import devicebinding.prompt.DeviceBindingPrompter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx2.asObservable
import timber.log.Timber
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

class BonusFreemiumViewModel @Inject constructor(
    private val observeBonusBalanceUseCase: ObserveBonusBalanceUseCase,
    private val getBonusStatisticsUseCase: GetBonusRewardsUseCase,
    private val getBonusProgressUseCase: GetBonusSummaryUseCase,
    private val getDeviceBindingPromptTypeUseCase: DeviceBindingPrompter,
    private val stringResources: Strings,
    private val dialogManager: DialogManager,
    private val navigator: BonusNavigator,
    private val featureCallbacks: FeatureCallbacks,
    private val currencyProvider: CurrencyProvider
) : BaseViewModel<BonusFreemiumViewModel.PositionListener>() {

    /**
     * Fixed goal that the derived texts measure against; the remaining amount is max(0, 200 -
     * bonusAmount), so a bonusAmount of 150 leaves 50.
     */
    val targetAmount: Float = 200.0f

    /**
     * Lists the missingAmountText and progressText binding ids alongside its own, because both
     * getters below derive their text from this value.
     */
    @get:Bindable
    var bonusAmount by bindFields(0.0f, BR.bonusAmount, BR.missingAmountText, BR.progressText)
        private set

    @get:Bindable
    val isFreemium by bindField(true, BR.freemium)

    @get:Bindable
    var membershipAlpha by bindField(0.0f, BR.membershipAlpha)

    /**
     * Starts true and is set false when statistics are applied or when either load fails.
     */
    @get:Bindable
    private var isInProgress by bindField(true, BR.inProgress)

    @get:Bindable
    var bonusProgress: BonusProgress? by bindField<BonusProgress?>(null, BR.bonusProgress)
        private set

    @get:Bindable
    var currency by bindField("", BR.currency)

    @get:Bindable
    var totalBonusAmount by bindField(0.0f, BR.totalBonusAmount)

    @get:Bindable
    var byCategoryItems: List<DiffItem> by bindField(emptyList(), BR.byCategoryItems)
        private set

    @get:Bindable
    var byMonthItems: List<DiffItem> by bindField(emptyList(), BR.byMonthItems)
        private set

    interface PositionListener {
        fun scrollToPosition(position: Int)
    }

    /**
     * Starts only the device binding check; balance and statistics loading begins in activate().
     */
    fun load() {
        observeDeviceBindingPrompt()
    }

    private fun observeDeviceBindingPrompt() {
        val disposable = getDeviceBindingPromptTypeUseCase.observeBindingType(true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { type ->
                onDeviceBindingPromptType(type)
            }
        disposable.disposeOnInactive()
    }

    /**
     * Only REQUIRED shows the confirmation dialog; any other type goes straight to
     * onDeviceBindingNotRequired.
     */
    private fun onDeviceBindingPromptType(type: DeviceBindingType) {
        when(type) {
            DeviceBindingType.REQUIRED -> showDeviceBindingConfirmation()
            else -> featureCallbacks.onDeviceBindingNotRequired()
        }
    }

    /**
     * A zero balance resets the display at once. For any other balance the loop below runs within
     * this single call. Going from 0 to 2.5 assigns 1, 2 and then 2.5. A lower balance, such as 20
     * after 50, is reached in one step because min(20, 51) is 20.
     */
    private fun updateBonusBalance(bonusBalance: BonusBalance) {
        val amount = bonusBalance.balance.value
        if (amount == 0f){
            bonusAmount = 0f
            return
        }

        // Steps the displayed amount towards the balance one unit at a time
        while (bonusAmount != amount) {
            bonusAmount = min(amount, bonusAmount + 1f)
        }
    }

    /**
     * Category items are sorted ascending by amount, and each index comes from its sorted
     * position. Month items are sorted ascending by date, so the scroll targets the last month in
     * that order. An empty month list passes -1, and nothing scrolls when no listener is set.
     */
    private fun applyBonusStatistics(statistics: BonusStatistics) {
        isInProgress = false
        applyBonusSummary(statistics)
        byCategoryItems = statistics.byType.sortedWith(ByCategoryComparator<BonusByType>())
            .mapIndexed { index, bonusByType ->
                BonusItem(index, bonusByType)
            }
        byMonthItems = statistics.byMonth.sortedWith(ByMonthComparator<BonusByMonth>())
            .map { BonusMonthItem(it, currencyProvider) }

        userData?.scrollToPosition(byMonthItems.size - 1)
    }

    /**
     * Looks up the short currency form by the currency of the total amount.
     */
    private fun applyBonusSummary(statistics: BonusStatistics) {
        val total = currencyProvider.findCurrency(statistics.totalAmount.currency).shortForm
        currency = total
        totalBonusAmount = statistics.totalAmount.value
    }

    /**
     * The balance has passed FilteredBalanceFlow, so it is a success that carries data, which the
     * !! relies on. Every later balance emission repeats all three steps with the same statistics
     * and starts another progress subscription.
     */
    private fun onBalanceAndStatisticsLoaded(
        balanceAndStatistics: Pair<Result<BonusBalance>, BonusStatistics>
    ) {
        val balance: Result<BonusBalance> = balanceAndStatistics.first
        val statistics: BonusStatistics = balanceAndStatistics.second
        updateBonusBalance(balance.data!!)
        applyBonusStatistics(statistics)
        observeBonusProgress()
    }

    private class ByMonthComparator<T> : Comparator<BonusByMonth> {
        override fun compare(p0: BonusByMonth, p1: BonusByMonth): Int {
            return compareValues(p0.date, p1.date)
        }
    }

    /**
     * Ascending order puts the smallest category amount at index 0.
     */
    private class ByCategoryComparator<T> : Comparator<BonusByType> {
        override fun compare(p0: BonusByType, p1: BonusByType): Int {
            return compareValues(p0.amount.value, p1.amount.value)
        }
    }

    /**
     * Only a confirmed result starts device binding; a cancel does nothing.
     */
    private fun showDeviceBindingConfirmation() {
        val disposable = dialogManager.showConfirmResources(
            bodyResId = StringIds.deviceBindingMessage,
            confirmTextResId = StringIds.deviceBindingPositive,
            cancelTextResId = StringIds.deviceBindingNegative,
            titleResId = StringIds.deviceBindingHeader
        ).subscribe { confirmed -> onDeviceBindingConfirmed(confirmed) }
        disposable.disposeOnDestroy()
    }

    private fun onDeviceBindingConfirmed(startDeviceBindingFlow: Boolean) {
        if (startDeviceBindingFlow) {
            featureCallbacks.startDeviceBinding()
        }
    }

    /**
     * Runs only after the first combined balance and statistics emission, so progress is never
     * requested before that data exists.
     */
    private fun observeBonusProgress() {
        val disposable = getBonusProgressUseCase.getBonusSummary()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onBonusProgressLoaded(it) },
                {onMissingAmountError(it) }
            )
        disposable.disposeOnInactive()
    }

    /**
     * combineLatest emits nothing until both sources have produced a value. After that, each new
     * filtered balance pairs with the latest statistics. An error from either source is routed to
     * onAccountDataError.
     */
    override fun activate() {
        super.activate()
        val disposable = Observables
            .combineLatest(
                FilteredBalanceFlow(observeBonusBalanceUseCase.observeBonusBalance())
                    .asObservable(),
                getBonusStatisticsUseCase.getBonusRewards()
                    .toObservable()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onBalanceAndStatisticsLoaded(it) },
                { onAccountDataError(it) }
            )

        disposable.disposeOnInactive()
    }

    private fun onMissingAmountError(e: Throwable) =
        handleError(e, "missingAmount")

    /**
     * Animates from 0 to 1 over 500 ms and writes each frame's value into membershipAlpha.
     */
    fun fadeInMembership() {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.setDuration(500)
        animator.addUpdateListener {
            onAnimationUpdate(it)
        }
        animator.start()

    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast holds because the animator was created with ofFloat.
        membershipAlpha = animation.animatedValue as Float
    }

    private fun onBonusProgressLoaded(e: BonusProgress) {
        bonusProgress = e
    }

    /**
     * A remaining amount of zero or less shows the reached text. For example, a bonusAmount of
     * 187.5 passes 12.5 to formatWithDigits with 2 digits.
     */
    fun getMissingAmountText(): String {
        return if (getRemainingAmount() <= 0f) {
            stringResources.getString(StringIds.missingAmountReached)
        } else {
            stringResources.getString(
                StringIds.missingAmount, getRemainingAmount().formatWithDigits(2)
            )
        }
    }

    /**
     * Checks run in order. Reaching the target wins first. A bonusAmount of exactly 0 leaves a
     * remaining amount of 200, so it falls to the not-started text. Anything else shows the
     * remaining amount.
     */
    fun getProgressText(): String {
        return if (getRemainingAmount() <= 0f) {
            stringResources.getString(StringIds.progressTargetReached)
        } else if (bonusAmount == 0f) {
            stringResources.getString(StringIds.progressNotStarted)
        }
        else {
            stringResources.getString(
                StringIds.progressRemaining, getRemainingAmount().formatWithDigits()
            )
        }
    }

    private fun getRemainingAmount() = max(0f, targetAmount - bonusAmount)


    fun onBackClicked() = navigator.navigateBack()

    fun onInfoClicked() = navigator.openBonusInfo()

    fun onDetailsClicked() = navigator.openBonusTransactions()

    private fun onErrorDialogDismissed() =
        navigator.navigateBack()

    private fun onAccountDataError(e: Throwable) =
        handleError(e, "accountData")

    /**
     * The where label appears only in the log message; both error sources get the same dialog and
     * the same back navigation.
     */
    private fun handleError(e: Throwable, where: String) {
        isInProgress = false
        Timber.e(e, "Error in %s: ", where)
        val disposable = dialogManager.showError(GenericDataLoadError)
            .subscribe {
                onErrorDialogDismissed()
            }
        disposable.disposeOnDestroy()
    }

    private companion object {
        // Passes on only successful results that carry data
        private class FilteredBalanceFlow(private val source: Flow<Result<BonusBalance>>) :
            Flow<Result<BonusBalance>> {
            /**
             * Failed or empty results are dropped without an error, so combineLatest sees no
             * balance until the first successful result that carries data.
             */
            override suspend fun collect(collector: FlowCollector<Result<BonusBalance>>) {
                source.collect { value ->
                    if (value.isSuccess && value.hasData) {
                        collector.emit(value)
                    }
                }
            }
        }
    }
}

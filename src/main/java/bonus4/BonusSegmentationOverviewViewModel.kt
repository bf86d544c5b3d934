/*
 * Loads a bonus balance and a benefit list when the screen becomes active and exposes them as
 * bound fields, from which the list of diff items is rebuilt. activate starts both loads. The
 * balance comes from an observed stream that also drives isInProgress, and the benefits come from
 * a launched block. Setting either field notifies BR.items, so the view re-reads items. Either
 * load failing logs, shows an error dialog and navigates back once the dialog completes.
 */
package bonus4

import app.menu2.DiffItem
import currency.CurrencyProvider
import app.di2.DialogManager
import app.arch.rx.toDisplayError
import items.BalanceItem
import items.ListHeaderItem
import items.VoucherItem
import items.toVoucherItems
import logging.AppLogger
import app.ui.amount.AmountUi
import app.ui.amount.toAmountUi
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import core.mvvm.bindFields
import javax.inject.Inject
import app.nav.transition.BonusNavigator
import app.databinding.BR
import segmentation.FeatureCallbacks
import segmentation.StringIds
import app.ui.text.Strings
import app.bonus.GetBonusListUseCase
import app.bonus.ObserveBonusBalanceUseCase

class BonusSegmentationOverviewViewModel @Inject constructor(
    private val navigator: BonusNavigator,
    private val featureCallbacks: FeatureCallbacks,
    private val observeBonusBalanceUseCase: ObserveBonusBalanceUseCase,
    private val dialogManager: DialogManager,
    private val currencyProvider: CurrencyProvider,
    private val stringResources: Strings,
    private val getBonusBenefitsUseCase: GetBonusListUseCase,
) : BaseViewModel<Unit>() {
    /**
     * Computed getter with no caching: each read calls buildItems on the current field values.
     */
    val items: List<DiffItem> get() = buildItems()
    /**
     * Each change notifies BR.items, so the balance row is added or removed when items is re-read.
     */
    var bonusBalance: AmountUi? by bindFields(null, intArrayOf(BR.items), true)
    /**
     * Re-evaluated on each read, so the action is null while help is disabled.
     */
    val helpClickAction: (() -> Unit)? get() = if (featureCallbacks.isHelpEnabled()) ::onHelpClick else null
    var isInProgress: Boolean by bindField(false, BR.inProgress)

    var benefits: List<VoucherItem> by bindFields(emptyList(), BR.items, BR.benefits)

    /**
     * Balance row comes first, then the benefits header. The result is empty while the balance is
     * null and there are no benefits.
     */
    private fun buildItems(): List<DiffItem> = buildList {
        bonusBalance?.let {
            add(BalanceItem(it, stringResources.getString(StringIds.bonusBalanceTitle), stringResources.getString(StringIds.bonusHistoryButton), navigator::openBonusTransactions))
        }
        if (benefits.isNotEmpty()) {
            add(ListHeaderItem(stringResources.getString(StringIds.benefitsTitle), benefits))
        }
    }

    override fun activate() {
        super.activate()
        fetchBonusBalance()
        fetchBenefits()
    }

    private fun fetchBonusBalance() {
        isInProgress = true
        observeBonusBalanceUseCase.observeBonusBalance().disposeOnInactive({
            // A missing data or balance sets the field back to null, which drops the balance row.
            bonusBalance = it.data?.balance?.let { amount ->
                amount.toAmountUi(currencyProvider)
            }
            isInProgress = false
        }, {
            // Progress is cleared before the error dialog, so the spinner does not stay behind it.
            isInProgress = false
            showBalanceError(it)
        })
    }

    private fun fetchBenefits() {
        launchUntilOnInactive({
            // Each voucher click forwards only that item's id to the feature callbacks.
            benefits = getBonusBenefitsUseCase.getBonusList().toVoucherItems { featureCallbacks.onBenefitClick(it.id) }
        }, {
            // Benefit failures reuse the balance error path, so they also log, show the dialog and
            // leave the screen.
            showBalanceError(it)
        })
    }

    fun close() {
        navigator.navigateBack()
    }

    private fun showBalanceError(e: Throwable) {
        AppLogger.error(e, "Could not load bonus balance")
        // Tied to destroy rather than inactive, so the back navigation after dismissal still runs
        // if the screen goes inactive first.
        dialogManager.showError(e.toDisplayError()).subscribe { navigator.navigateBack() }.disposeOnDestroy()
    }

    private fun onHelpClick() {
        featureCallbacks.onHelpClick().subscribe().disposeOnInactive()
    }
}

/*
 * A screen's view model that turns two loads, the bonus balance stream and the benefit list, into
 * one list of rows for the binding. activate starts both loads for the active period, and each
 * load writes its own field. items rebuilds the rows from those fields on every read. A failure in
 * either load goes through showError, which ends in a back navigation.
 */
package injection

import app.arch.rx.toDisplayError
import app.bonus.GetBonusListUseCase
import app.bonus.ObserveBonusBalanceUseCase
import app.databinding.BR
import app.di2.DialogManager
import app.menu2.DiffItem
import app.nav.transition.BonusNavigator
import app.ui.amount.AmountUi
import app.ui.amount.toAmountUi
import app.ui.text.Strings
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import core.mvvm.bindFields
import currency.CurrencyProvider
import items.BalanceItem
import items.ListHeaderItem
import items.VoucherItem
import items.toVoucherItems
import javax.inject.Inject
import logging.AppLogger
import segmentation.FeatureCallbacks
import segmentation.StringIds

/**
 * The bonus segmentation overview of a freemium member (BonusSegmentationFreemiumOverviewFragment):
 * the bonus balance with its history link and the member's benefits (each opened by the host),
 * loaded while the screen is active; the toolbar closes it. FreemiumOverviewPresenterFactory's
 * arguments, in its order.
 */
class ToolbarBubbleViewModel @Inject constructor(
    private val navigator: BonusNavigator,
    private val observeBonusBalanceUseCase: ObserveBonusBalanceUseCase,
    private val dialogManager: DialogManager,
    private val currencyProvider: CurrencyProvider,
    private val stringResources: Strings,
    private val getBonusListUseCase: GetBonusListUseCase,
    private val featureCallbacks: FeatureCallbacks,
) : BaseViewModel<Unit>() {

    /**
     * Null until the first balance result arrives; it is bound to BR.items because items reads it.
     */
    private var bonusBalance: AmountUi? by bindFields(null, intArrayOf(BR.items))

    private var benefits: List<VoucherItem> by bindFields(emptyList(), intArrayOf(BR.items))

    var isInProgress: Boolean by bindField(false, BR.inProgress)
        private set

    val items: List<DiffItem>
        get() = buildList {
            bonusBalance?.let {
                add(BalanceItem(it, stringResources.getString(StringIds.bonusBalanceTitle),
                    stringResources.getString(StringIds.bonusHistoryButton), navigator::openBonusTransactions))
            }
            // The benefits header appears only when there is at least one benefit. With a known
            // balance and two benefits, items holds a BalanceItem and then one ListHeaderItem, so
            // two rows.
            if (benefits.isNotEmpty()) add(ListHeaderItem(stringResources.getString(StringIds.benefitsTitle), benefits))
        }

    override fun activate() {
        super.activate()
        isInProgress = true
        observeBonusBalanceUseCase.observeBonusBalance().disposeOnInactive({ result ->
            bonusBalance = result.data?.balance?.toAmountUi(currencyProvider)
            // Progress follows the balance alone: it ends on the first balance result even when
            // its data is null, and a successful benefit load never changes it.
            isInProgress = false
        }, ::showError)
        launchUntilOnInactive({
            benefits = getBonusListUseCase.getBonusList().toVoucherItems { featureCallbacks.onBenefitClick(it.id) }
        }, ::showError)
    }

    fun close() {
        navigator.navigateBack()
    }

    private fun showError(error: Throwable) {
        AppLogger.error(error, "Could not load the bonus overview")
        isInProgress = false
        // Once the error dialog completes, the screen navigates back, so a failed load ends with
        // the screen leaving.
        dialogManager.showError(error.toDisplayError()).subscribe { navigator.navigateBack() }.disposeOnDestroy()
    }
}

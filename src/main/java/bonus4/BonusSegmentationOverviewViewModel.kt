package bonus4

import app.menu2.DiffItem
import currency.CurrencyProvider
import dialogs.DialogManager
import errors.toDisplayError
import items.BalanceItem
import items.ListHeaderItem
import items.VoucherItem
import items.toVoucherItems
import kotlinx.coroutines.flow.onStart
import logging.AppLogger
import model.AmountUi
import model.toAmountUi
import core.mvvm.BaseViewModel
import mvvm.bindField
import mvvm.bindFields
import mvvm.bindProperty
import app.nav.transition.BonusNavigator
import app.databinding.BR
import segmentation.FeatureCallbacks
import segmentation.StringIds
import app.ui.text.Strings
import app.bonus.GetBonusListUseCase
import app.bonus.ObserveBonusBalanceUseCase

class BonusSegmentationOverviewViewModel(
    private val navigator: BonusNavigator,
    private val featureCallbacks: FeatureCallbacks,
    private val observeBonusBalanceUseCase: ObserveBonusBalanceUseCase,
    private val dialogManager: DialogManager,
    private val currencyProvider: CurrencyProvider,
    private val stringResources: Strings,
    private val getBonusBenefitsUseCase: GetBonusListUseCase,
) : BaseViewModel() {
    val items: List<DiffItem> get() = buildItems()
    var bonusBalance: AmountUi? by bindProperty(null, intArrayOf(), true)
    val helpClickAction: (() -> Unit)? get() = if (featureCallbacks.isHelpEnabled()) ::onHelpClick else null
    var isInProgress: Boolean by bindField(false, BR.loading)

    var benefits: List<VoucherItem> by bindFields(emptyList(), BR.bonusSegmentationItems, BR.benefits)

    private fun buildItems(): List<DiffItem> = buildList {
        bonusBalance?.let {
            add(BalanceItem(it, stringResources.getString(StringIds.bonusBalanceTitle), stringResources.getString(StringIds.bonusHistoryButton), navigator::showBonusHistoryAccount))
        }
        if (benefits.isNotEmpty()) {
            add(ListHeaderItem(stringResources.getString(StringIds.benefitsTitle), benefits))
        }
    }

    override fun deactivate() {
        super.deactivate()
        fetchBonusBalance()
        fetchBenefits()
    }

    private fun fetchBonusBalance() {
        collectUntilInactive(observeBonusBalanceUseCase.observeBonusBalance().onStart {
            isInProgress = true
        }, {
            bonusBalance = it.data?.balance?.let { amount ->
                amount.toAmountUi(currencyProvider)
            }
            isInProgress = false
        }, {
            isInProgress = false
            showBalanceError(it)
        })
    }

    private fun fetchBenefits() {
        launchCatching({
            benefits = getBonusBenefitsUseCase.getBonusList().toVoucherItems { featureCallbacks.onBenefitClick(it.id) }
        }, {
            showBalanceError(it)
        })
    }

    fun close() {
        navigator.onTriggerBackStackPop()
    }

    private fun showBalanceError(e: Throwable) {
        AppLogger.error(e, "Could not load bonus balance")
        disposeOnDestroy(dialogManager.showErrorDialog(e.toDisplayError()).subscribe { navigator.onTriggerBackStackPop() })
    }

    private fun onHelpClick() {
        disposeOnInactive(featureCallbacks.onHelpClick().subscribe())
    }
}

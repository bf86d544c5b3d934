/*
 * Loads one bonus transaction and turns it into labelled text rows with dividers for a detail
 * screen. Callers set the item id and the bonus id before activation. activate then fetches the
 * transaction, sets the progress flag while the request runs, and on success replaces items with
 * the built rows. A missing item id and a failed fetch both go to handleDataLoadingError.
 */
package bonus3

import app.bonus.GetBonusTransactionUseCase
import app.display.DateFormats
import app.extensions.formatInstant
import app.menu2.DiffItem
import app.nav.transition.BonusNavigator
import app.res.StringIds
import app.di2.DialogManager
import app.ui.text.Strings
import ui.list.TextItem
import ui.list.DividerItem
import bonus.BonusStatementItem
import bonus2.BaseBonusViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import currency.CurrencyProvider
import currency.MoneyFormatProvider
import javax.inject.Inject

class BonusStatementItemViewModel @Inject constructor(
    private val getBonusStatementItemUseCase: GetBonusTransactionUseCase,
    moneyFormatProvider: MoneyFormatProvider,
    navigator: BonusNavigator,
    currencyProvider: CurrencyProvider,
    dialogManager: DialogManager,
    stringResources: Strings
) : BaseBonusViewModel(
    moneyFormatProvider,
    navigator,
    currencyProvider,
    dialogManager,
    stringResources
) {
    /**
     * Must be set before activate; if it is null, activation reports an error instead of loading.
     */
    private var bonusItemId : Long? = null
    /**
     * Passed to the use case unchanged and may be null.
     */
    private var bonusId : Long? = null

    override val title: String get() = getStringResources().getString(StringIds.statementTitle)

    /**
     * Row order is recipient, sender and amount, then the optional details, then id, type,
     * creation time and state, with a divider before each group.
     */
    private fun buildItemList(item: BonusStatementItem): List<DiffItem> = ArrayList<DiffItem>().apply {
        add(DividerItem())
        add(TextItem(StringIds.labelTo, item.toDisplayName))
        add(TextItem(StringIds.labelFrom, item.fromDisplayName))
        // The amount is formatted with the currency's short form as its symbol; a missing amount
        // shows as an empty string.
        add(TextItem(StringIds.labelAmount, item.amount?.let {
            moneyFormatProvider.format(it.value, symbol = currencyProvider.findCurrency(it.currency).shortForm)
        } ?: ""))

        // The details block and its divider are added only when the details text is non-empty.
        if (!item.detailsDisplayName.isNullOrEmpty()) {
            add(DividerItem())
            add(TextItem(StringIds.labelDetails, item.detailsDisplayName ?: ""))
        }
        add(DividerItem())
        add(TextItem(StringIds.labelId, item.id.toString()))
        add(TextItem(StringIds.labelType, item.typeDisplayName))
        // A missing creation time shows as an empty string.
        add(TextItem(StringIds.labelCreated, item.createdAt?.let { it.formatInstant(DateFormats.dateTimeLong) } ?: ""))
        add(TextItem(StringIds.labelState, item.stateDisplayName))
    }.toList()

    /**
     * Loads the statement item for the current bonusItemId, or reports an error when no id is set.
     */
    override fun activate() {
        // Runs the base activation before starting the load, so the subscription registered here
        // via disposeOnInactive is the one that gets cleaned up on the next inactive transition.
        super.activate()

        // The subscription ends at the next inactive transition, so leaving the screen cancels a
        // load in flight, and doFinally still clears the progress flag.
        bonusItemId?.let {
            getBonusStatementItemUseCase
                    .getBonusTransaction(it, bonusId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showLoading() }
                    .doFinally { hideLoading() }
                    .subscribe(::onItemLoaded,
                        ::onItemError
                    ).disposeOnInactive()
        } ?: run {
            // Reached only when no item id is set, so the message always shows a null id.
            handleDataLoadingError(
                IllegalStateException("Can't get more information bonusItemId: " + bonusItemId)
            )
        }
    }

    private fun showLoading() { isInProgress = true }

    private fun hideLoading() { isInProgress = false }

    private fun onItemLoaded(item: BonusStatementItem) {
        val items = buildItemList(item)
        this.items = items
    }

    private fun onItemError(e: Throwable) {
        handleDataLoadingError(e)
    }

    fun setBonusItemId(id: Long?) {
        this.bonusItemId = id
    }

    fun setBonusId(id: Long?) {
        this.bonusId = id
    }
}

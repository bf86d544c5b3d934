/*
 * Loads a single bonus statement item when the view model is activated and turns it into the bound
 * item field plus a list of display rows. The caller sets the item id, and optionally the
 * transaction id, before activate runs, because activate reads both. Without an id no request is
 * made and the loading error path runs instead. While the request runs isInProgress is true, and
 * results reach showItem on the main thread.
 */
package app.di.factories

import app.bonus.GetBonusTransactionUseCase
import app.di2.DialogManager
import app.display.DateFormats
import app.extensions.formatInstant
import app.extensions.parseBoldTags
import app.menu2.DiffItem
import app.nav.transition.BonusNavigator
import app.ui.text.Strings
import bonus2.BaseBonusViewModel
import app.databinding.BR
import app.res.StringIds
import bonus.BonusStatementItem
import com.ixtafen.bonus.domain.BonusTransactionState
import core.mvvm.bindField
import io.reactivex.android.schedulers.AndroidSchedulers
import currency.CurrencyProvider
import currency.MoneyFormatProvider
import javax.inject.Inject
import ui.list.DividerItem
import ui.list.TextItem

class BonusItemDetailViewModel @Inject constructor(
    private val getBonusStatementItemUseCase: GetBonusTransactionUseCase,
    moneyFormatProvider: MoneyFormatProvider,
    navigator: BonusNavigator,
    currencyProvider: CurrencyProvider,
    dialogManager: DialogManager,
    stringResources: Strings,
) : BaseBonusViewModel(moneyFormatProvider, navigator, currencyProvider, dialogManager, stringResources) {

    private var item: BonusStatementItem? by bindField(null, BR.item)
    private var bonusItemId: Long? = null
    private var transactionId: Long? = null

    /**
     * Cancelled state wins over the sender name. Before any item loads, item is null, so the state
     * check fails and the null name falls to the default title; the forced unwrap is reached only
     * with a loaded item whose sender name is non-empty.
     */
    override val title: String get() {
        return when {
            item?.state == BonusTransactionState.CANCELLED ->
                getStringResources().getString(StringIds.titleCancelled)
            item?.fromDisplayName.isNullOrEmpty() -> getStringResources().getString(StringIds.titleDefault)
            else -> item!!.fromDisplayName
        }
    }

    override fun activate() {
        super.activate()
        val id = bonusItemId
        if (id != null) {
            // transactionId may be null and is passed to the use case as it stands.
            val disposable = getBonusStatementItemUseCase.getBonusTransaction(id, transactionId)
                .doOnSubscribe { isInProgress = true }
                .doFinally { isInProgress = false }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showItem(it) }, { handleDataLoadingError(it) })
            // The subscription is handed to disposeOnInactive, tying it to the view model's active
            // period.
            disposable.disposeOnInactive()
        } else {
            handleDataLoadingError(IllegalStateException("Can't get more information bonusItemId: $bonusItemId transactionId: $transactionId"))
        }
    }

    private fun showItem(item: BonusStatementItem) {
        // The item is stored before the rows are rebuilt, so the title and the rows describe the
        // same item.
        this.item = item
        items = buildRows(item)
    }

    /**
     * Rows come in a fixed order: recipient, sender, amount and reference, an optional details
     * block, then id, type, creation time and state, an optional cancellation block, and the
     * balance note last. A missing amount or creation time gives an empty value rather than
     * dropping the row.
     */
    private fun buildRows(item: BonusStatementItem): List<DiffItem> {
        return buildList {
            add(DividerItem())
            add(TextItem(StringIds.labelTo, item.toDisplayName))
            add(TextItem(StringIds.labelFrom, item.fromDisplayName))
            add(TextItem(StringIds.labelAmount, item.amount?.let { amount ->
                val currencySymbol = currencyProvider.findCurrency(amount.currency).shortForm
                moneyFormatProvider.format(amount.value, symbol = currencySymbol)
            } ?: ""))
            add(TextItem(StringIds.labelReference, getReferenceText(item)))
            // The details block and its divider appear only when a details name is present; null
            // and empty both skip it.
            if (!item.detailsDisplayName.isNullOrEmpty()) {
                add(DividerItem())
                add(TextItem(StringIds.labelDetails, item.detailsDisplayName ?: ""))
            }
            add(DividerItem())
            add(TextItem(StringIds.labelId, item.id.toString()))
            add(TextItem(StringIds.labelType, item.typeDisplayName))
            add(TextItem(StringIds.labelCreated, item.createdAt?.let { instant ->
                instant.formatInstant(DateFormats.dateTimeLong)
            } ?: ""))
            add(TextItem(StringIds.labelState, item.stateDisplayName))
            if (item.state == BonusTransactionState.CANCELLED) {
                add(DividerItem())
                add(TextItem(StringIds.labelCancelled, formatDate(item)))
            }
            add(DividerItem(false))
            add(DividerItem(false))
            add(TextItem(StringIds.labelBalance, formatBalance()))
        }
    }

    private fun getReferenceText(item: BonusStatementItem?): String = item?.receiptId ?: ""

    /**
     * Fills cancelledAtFormat with the item's createdAt timestamp in long date-time form, or with
     * an empty string when there is no timestamp.
     */
    private fun formatDate(item: BonusStatementItem?): String =
        getStringResources().getString(StringIds.cancelledAtFormat, item?.createdAt?.let { instant ->
            instant.formatInstant(DateFormats.dateTimeLong)
        } ?: "")

    private fun formatBalance(): CharSequence = getStringResources().getString(StringIds.balanceInfo).parseBoldTags()

    /**
     * Must be called before activate; a null id makes activate report a loading error.
     */
    fun setBonusItemId(bonusItemId: Long?) {
        this.bonusItemId = bonusItemId
    }

    fun setTransactionId(transactionId: Long?) {
        this.transactionId = transactionId
    }
}

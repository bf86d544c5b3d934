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
import money.CurrencyProvider
import money.MoneyFormatProvider

class BonusStatementItemViewModel(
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
    private var bonusItemId : Long? = null
    private var bonusId : Long? = null

    public override fun getTitle(): String = getStringResources().getString(StringIds.k)

    private fun buildItemList(item: BonusStatementItem): List<DiffItem> = ArrayList<DiffItem>().apply {
        add(DividerItem())
        add(TextItem(StringIds.g0, item.toDisplayName))
        add(TextItem(StringIds.c0, item.fromDisplayName))
        // A missing amount shows as an empty string rather than a formatted zero.
        add(TextItem(StringIds.Z, item.amount?.let {
            moneyFormatProvider.format(it.value, currencySymbol = currencyProvider.getCurrency(it.currency).symbol)
        } ?: ""))

        // The details section and its divider appear only when detailsDisplayName is non-null and
        // non-empty.
        if (!item.detailsDisplayName.isNullOrEmpty()) {
            add(DividerItem())
            add(TextItem(StringIds.b0, item.detailsDisplayName ?: ""))
        }
        add(DividerItem())
        add(TextItem(StringIds.d0, item.id.toString()))
        add(TextItem(StringIds.h0, item.typeDisplayName))
        // A missing createdAt shows as an empty string.
        add(TextItem(StringIds.a0, item.createdAt?.let { formatInstant(it, DateFormats.dateTimeLong) } ?: ""))
        add(TextItem(StringIds.f0, item.stateDisplayName))
    }.toList()

    /**
     * Loads the statement item for the current bonusItemId, or reports an error when no id is set.
     */
    override fun deactivate() {
        // Runs the base deactivation before starting the load, so the subscription registered here
        // via disposeOnInactive is the one that gets cleaned up on the next inactive transition.
        super.deactivate()

        // bonusItemId must be set through setBonusItemId before this runs; bonusId may stay null
        // and is passed through as is.
        bonusItemId?.let {
            disposeOnInactive(
                getBonusStatementItemUseCase
                    .getBonusTransaction(it, bonusId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showLoading() }
                    .doFinally { hideLoading() }
                    .subscribe(::onItemLoaded,
                        ::onItemError
                    ))
        } ?: run {
            // With no item id nothing is loaded and the error path is taken instead of the
            // spinner.
            handleError(
                IllegalStateException("Can't get more information bonusItemId: " + bonusItemId)
            )
        }
    }

    private fun showLoading() = setLoading(true)

    private fun hideLoading() = setLoading(false)

    private fun onItemLoaded(item: BonusStatementItem) {
        val items = buildItemList(item)
        setItemList(items)
    }

    private fun onItemError(e: Throwable) {
        handleError(e)
    }

    fun setBonusItemId(id: Long?) {
        this.bonusItemId = id
    }

    fun setBonusId(id: Long?) {
        this.bonusId = id
    }
}

package app.receipts2

import app.arch.coroutines.launchSafely
import app.arch.rx.GenericNetworkError
import app.di2.DialogManager
import app.listitems.MonthHeaderBuilder
import app.listitems.PagedListViewModel
import app.menu2.DiffItem
import app.receipt.navigation.ReceiptStringIds
import app.ui.text.Strings
import com.ixtafen.core.services.NetworkManager
import providers.ReceiptViewModel
import receipt.ReceiptItem
import receipts.domain.GetReceiptsUseCase

class ReceiptListViewModel(private val getReceiptsUseCase: GetReceiptsUseCase,
                           private val navigator: ReceiptViewModel,
                           private val networkManager: NetworkManager,
                           private val dialogManager2: DialogManager,
                           stringResources: Strings) : PagedListViewModel(dialogManager2) {

    private val header = MonthHeaderBuilder(stringResources.getString(ReceiptStringIds.stringTertiary))


    /**
     * Opening a receipt needs the network, so offline taps show a generic network error instead;
     * the dialog subscription is disposed when the screen goes inactive.
     */
    private fun onItemClicked(item: ReceiptItem) {
        if (networkManager.isOnline()) {
            navigator.openReceipt(item.id)
        } else {
            disposeOnInactive(dialogManager2.showError(GenericNetworkError).subscribe())
        }
    }

    /**
     * Month headers are merged in against the items already shown before appending, so a month
     * that continues across pages is not headed twice.
     */
    override fun appendItems(newItems: List<DiffItem>) {
        super.appendItems(
            header.updateItems(listItems2, newItems)
        )
        checkIfFullyLoaded(newItems.size)
    }

    override fun loadMoreItems() {
        launchSafely({
            // Each loaded receipt is wrapped with this view model's click handler before being
            // appended.
            getReceiptsUseCase.getNextPage()
                    .map { pi -> ReceiptItemViewModel(pi, this::onItemClicked) }
                    .let(this::appendItems)
        }, {
            handleLoadError(it)
        })
    }

    /**
     * Retry does not reload; it leaves the screen.
     */
    override fun retryLoad() {
        navigator.navigateBack()
    }

    fun navigateBack3() {
        navigator.navigateBack()
    }

    /**
     * The given count is ignored; the use case alone decides when paging has ended.
     */
    override fun checkIfFullyLoaded(itemCount: Int) {
        setFullyLoaded(getReceiptsUseCase.hasReachedEnd())
    }
}

/*
 * Drives the paged receipt list. loadItems fetches the next page from the use case, wraps each
 * receipt in a ReceiptItemViewModel wired to onItemClicked, and appends the rows through the month
 * header builder. Whether more pages remain comes from the use case, not from the page size.
 * Navigation calls go to the injected ReceiptViewModel.
 */
package app.receipts2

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
import javax.inject.Inject

class ReceiptListViewModel @Inject constructor(private val getReceiptsUseCase: GetReceiptsUseCase,
                           private val navigator: ReceiptViewModel,
                           private val networkManager: NetworkManager,
                           private val dialogManager2: DialogManager,
                           stringResources: Strings) : PagedListViewModel<Unit>(dialogManager2) {

    private val header = MonthHeaderBuilder(stringResources.getString(ReceiptStringIds.stringTertiary))


    private fun onItemClicked(item: ReceiptItem) {
        // Opening a receipt needs a connection; offline, a generic network error dialog is shown
        // and its subscription is disposed once the view model goes inactive.
        if (networkManager.isConnected()) {
            navigator.openReceipt(item.id)
        } else {
            dialogManager2.showError(GenericNetworkError).subscribe().disposeOnInactive()
        }
    }

    override fun appendItems(newItems: List<DiffItem>) {
        // The new items are passed with the current listItems to the header builder, and its
        // result, not newItems itself, is what gets appended.
        super.appendItems(
            header.updateItems(listItems, newItems)
        )
        checkIfFullyLoaded(newItems.size)
    }

    override fun loadItems() {
        launchUntilOnInactive({
            getReceiptsUseCase.getNextPage()
                    .map { pi -> ReceiptItemViewModel(pi, this@ReceiptListViewModel::onItemClicked) }
                    .let(this@ReceiptListViewModel::appendItems)
        }, {
            handleLoadError(it)
        })
    }

    fun retryLoad() {
        navigator.navigateBack()
    }

    override fun navigateBack() {
        navigator.navigateBack()
    }

    fun navigateBack3() {
        navigator.navigateBack()
    }

    override fun checkIfFullyLoaded(itemCount: Int) {
        isFullyLoaded = getReceiptsUseCase.hasReachedEnd()
    }
}

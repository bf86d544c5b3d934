/*
 * Presents a bonus statement as two sections: pending items, loaded once per activation, and paged
 * statement items that fill a collapsible cancelled section behind a toggle row. allItems
 * assembles the pending rows, the toggle, the cancelled rows when open, and a loading row.
 * loadItems fetches the next page and appendItems stores it. Closing the toggle pauses paging and
 * reopening it resumes, and after the first page the listener held in userData receives that
 * page's count.
 */
package app.di.factories

import app.di2.DialogManager
import app.listitems.ExpandableItem
import app.listitems.LoadingItem
import app.listitems.PagedListViewModel
import app.listitems.TextItem as TitleItem
import app.menu2.DiffItem
import app.nav.transition.BonusNavigator
import app.ui.text.Strings
import bonus2.BonusItemViewModel
import app.databinding.BR
import app.res.StringIds
import bonus.BonusStatementItem
import core.mvvm.bindField
import di.zalderio.ZaldeRioPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.AppLogger
import javax.inject.Inject

class BonusListViewModel @Inject constructor(
    dialogManager: DialogManager,
    private val repository: ZaldeRioPresenter,
    private val navigator: BonusNavigator,
    private val stringResources: Strings
) : PagedListViewModel<BonusListViewModel.CancelledCountListener>(dialogManager) {

    private val pageSize2 = 20

    /**
     * Both sections use the BR.items id, the same id notified when the toggle changes.
     */
    private var pendingItems: List<DiffItem> by bindField(emptyList(), BR.items, false)
    private var cancelledItems: List<DiffItem> by bindField(emptyList(), BR.items, false)

    private val cancelledToggle = CancelledToggleItem()

    override fun getPageSize(): Int = pageSize2

    /** While the cancelled section is closed, no further page is asked for. */
    private var pagingPaused = false

    /**
     * Retry and reopening the section both come through here, so nothing is requested while the
     * cancelled section is closed.
     */
    override fun loadMore() {
        if (!pagingPaused) super.loadMore()
    }

    override fun navigateBack() {
        navigator.navigateBack()
    }

    /**
     * The toggle appears only once the cancelled list holds something. appendItems puts a
     * placeholder header there when an open section receives an empty page, so the toggle still
     * shows in that case.
     */
    override val allItems: List<DiffItem> get() {
        val items = ArrayList<DiffItem>(itemCount)
        items.addAll(pendingItems)
        if (!cancelledItems.isEmpty()) {
            items.add(cancelledToggle)
            if (!cancelledToggle.isClosed) {
                items.addAll(cancelledItems)
            }
        }
        if (shouldShowLoadingItem()) {
            items.add(LoadingItem)
        }
        return items
    }

    /**
     * Counts one slot for the toggle whether or not it is shown. Example: 3 pending rows, an open
     * section with 20 cancelled rows and a loading row give 3 + 1 + 20 + 1 = 25.
     */
    override val itemCount: Int get() {
        return pendingItems.size + 1 +
                (if (!cancelledToggle.isClosed) cancelledItems.size else 0) +
                (if (shouldShowLoadingItem()) 1 else 0)
    }

    override fun appendItems(newItems: List<DiffItem>) {
        isInProgress = false
        // pageIndex advances only when a page is delivered, so the next request in loadItems asks
        // for the following page number.
        pageIndex++
        cancelledItems = cancelledItems + newItems
        if (!cancelledToggle.isClosed && cancelledItems.isEmpty()) {
            // An open section with no rows gets a "cancelled" header carrying the no-items text.
            cancelledItems = listOf(SectionHeaderItem("cancelled"))
        }
        checkIfFullyLoaded(newItems.size)
        if (pageIndex == 1) {
            // Reported only after the first page, as the number of cancelled items that page
            // delivered.
            userData?.onCountChanged(newItems.size)
        }
    }

    fun onHelpClicked() {
        navigator.openBonusHelp()
    }

    override fun loadItems() {
        // Pages are numbered one past pageIndex; a failed request leaves pageIndex unchanged, so a
        // retry asks for the same page.
        val pageNumber = pageIndex + 1
        val disposable = repository.getStatementPage(pageNumber, getPageSize())
            .observeOn(AndroidSchedulers.mainThread())
            .map { list -> list.map { BonusItemViewModel(it, ::onItemClicked) } }
            .subscribe(::appendItems) { handleLoadError(it) }
        disposable.disposeOnInactive()
    }

    override fun activate() {
        super.activate()
        // Pending items are fetched on every activation, independently of paging.
        val disposable = repository.getPendingItems()
            .observeOn(AndroidSchedulers.mainThread())
            .map { list -> list.map { BonusItemViewModel(it, ::onItemClicked) } }
            .subscribe({ onPendingLoaded(it) }, { handleLoadError(it) })
        disposable.disposeOnInactive()
    }

    fun onRetryLoadClick() {
        // A failed load marks the list fully loaded; the retry asks for the page again.
        isFullyLoaded = false
        loadMore()
    }

    private fun onPendingLoaded(list: List<DiffItem>) {
        // An empty result becomes a single "pending" header, so the section still shows the
        // no-items text.
        pendingItems = if (list.isEmpty()) listOf(SectionHeaderItem("pending")) else list
    }

    private fun onItemClicked(item: BonusStatementItem) {
        AppLogger.debug("Bonus item clicked: $item")
        navigator.openBonusTransaction(item.id, item.transactionId)
    }

    // Collapsing the cancelled section pauses paging; expanding it resumes loading.
    private fun onCancelledToggled(closed: Boolean) {
        if (closed) {
            pagingPaused = true
            // Notifies BR.items so the list is rebuilt from allItems without the cancelled rows.
            notifyPropertyChanged(BR.items)
        } else {
            pagingPaused = false
            // The rows already loaded show at once; loadMore asks only for a page not yet loaded.
            notifyPropertyChanged(BR.items)
            loadMore()
        }
    }

    /**
     * The single toggle row for the cancelled section. Taps are ignored while a load is in
     * progress, so the paused state cannot change mid-request.
     */
    inner class CancelledToggleItem : ExpandableItem() {

        override fun getExpandedLayoutId(): Int =
            if (isClosed) StringIds.showCancelled else StringIds.hideCancelled

        override fun toggle() {
            if (isInProgress) {
                return
            }
            isClosed = !isClosed
            onCancelledToggled(isClosed)
        }

        /**
         * There is only one toggle, so any toggle matches, and its content is always treated as
         * unchanged.
         */
        override fun isSameItemAs(other: DiffItem): Boolean = other is CancelledToggleItem

        override fun hasSameContentAs(other: DiffItem): Boolean = true
    }

    /**
     * Placeholder row showing the no-items text; the type string keeps the pending and cancelled
     * placeholders apart when rows are compared.
     */
    inner class SectionHeaderItem(private val type: String) :
        TitleItem(stringResources.getString(StringIds.noItems)) {

        override fun isSameItemAs(other: DiffItem): Boolean =
            other is SectionHeaderItem && other.type == type

        override fun hasSameContentAs(other: DiffItem): Boolean = true
    }

    /**
     * Implemented by the object held in userData, which is told the first page's item count.
     */
    interface CancelledCountListener {
        fun onCountChanged(count: Int)
    }
}

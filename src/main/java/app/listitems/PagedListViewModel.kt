/*
 * The base for paged list screens. activate calls refresh, which calls loadMore, and that calls
 * the subclass's loadItems. The subclass must then call appendItems or handleLoadError to clear
 * isInProgress. The bound flags notify data binding, and allItems adds LoadingItem at the end
 * while more pages may come.
 */
package app.listitems

import app.arch.rx.GenericDataLoadError
import app.di2.DialogManager
import app.menu2.DiffItem
import app.databinding.BR
import core.mvvm.BaseViewModel
import core.mvvm.bindFields
import timber.log.Timber

abstract class PagedListViewModel<C>(private val dialogManager: DialogManager) : BaseViewModel<C>() {
    /**
     * Counts the pages appended so far. It starts at 0, so the log in loadMore shows the number of
     * the page being requested.
     */
    protected var pageIndex = 0
    protected var isFullyLoaded: Boolean by bindFields(false, BR.fullyLoaded, BR.loadingState)
    open var isInProgress: Boolean by bindFields(false, BR.inProgress, BR.loadingState)
        protected set
    private val pageSize = 20
    protected var listItems: List<DiffItem> by bindFields(emptyList<DiffItem>(), BR.items)
    /**
     * Exposed through getPrefetchThreshold so that subclasses and callers can read or override it.
     */
    private val prefetchThreshold = 3

    companion object PagedListCompanion

    open val allItems: List<DiffItem>
        get() {
            val allItems = ArrayList<DiffItem>(itemCount)
            allItems.addAll(listItems)
            if (shouldShowLoadingItem()) allItems.add(LoadingItem)
            return allItems
        }

    protected open val itemCount: Int
        get() = listItems.size + if (shouldShowLoadingItem()) 1 else 0

    val isListEmpty: Boolean
        get() = listItems.isEmpty()

    override fun activate() {
        super.activate()
        refresh()
    }

    open fun loadMore() {
        // This guard stops duplicate requests while a page is loading, and stops all requests once
        // the end or an error is reached.
        if (isInProgress || isFullyLoaded) return
        isInProgress = true
        Timber.d("Loading more items: %s", pageIndex + 1)
        loadItems()
    }

    open fun refresh() {
        // refresh loads only when the list is empty or a load is pending, and it clears
        // isInProgress first so that the guard in loadMore lets the request through. With items
        // present and nothing loading, it does nothing.
        if (isListEmpty || isInProgress) {
            isInProgress = false
            loadMore()
        }
    }

    protected open fun appendItems(newItems: List<DiffItem>) {
        isInProgress = false
        pageIndex++
        listItems = listItems + newItems
        // For example, a page of 20 items with the default page size leaves loading open, while a
        // page of 7 items marks the list fully loaded.
        checkIfFullyLoaded(newItems.size)
    }

    protected open fun shouldShowLoadingItem(): Boolean {
        return !isFullyLoaded && !isListEmpty
    }

    protected abstract fun loadItems()

    protected abstract fun navigateBack()

    protected open fun getPageSize(): Int {
        return pageSize
    }

    open fun getPrefetchThreshold(): Int {
        return prefetchThreshold
    }

    // A page smaller than the page size means there is nothing more to load
    protected open fun checkIfFullyLoaded(loadedPageSize: Int) {
        if (loadedPageSize < getPageSize()) {
            Timber.d("Loaded $loadedPageSize<${getPageSize()} items. List is now fully loaded!")
            isFullyLoaded = true
        }
    }

    protected open fun handleLoadError(error: Throwable) {
        Timber.e(error, "List data loading failed: ")
        // Marking the list fully loaded after an error stops further loadMore calls and hides the
        // loading row.
        isFullyLoaded = true
        isInProgress = false
        if (isListEmpty) {
            // With nothing shown, the error dialog is displayed and navigateBack runs when the
            // dialog emits. The subscription is disposed with the view model.
            dialogManager.showError(GenericDataLoadError).subscribe { navigateBack() }.disposeOnDestroy()
        }
    }
}

/*
 * Drives a shopping list content screen through data-bound properties. On activate it loads
 * categories, then follows the last active list and its item stream, and rebuilds rows from each
 * item emission: category headers with open items, then a collapsible block of checked items. Item
 * view models call back here to check, delete, undo, edit or change amounts. Each of these runs a
 * use case while isInProgress is raised and reports errors through the dialog manager.
 * categoriesById must be filled before rows are built, so loadActiveList starts only from the
 * categories success callback.
 */
package shoppinglist.content

import app.databinding.BR
import app.binding.ElevationDimens
import app.binding.StaticBlob
import app.binding.navigateToList
import app.binding.trackItemChecked
import app.binding.trackItemDeleted
import app.binding.trackItemUndo
import app.binding.trackItemUnchecked
import app.binding.trackOpenSharing
import app.binding.trackShowCheckedItems
import app.di2.DialogManager
import app.menu.model.TrackingManager
import app.popup.BaseItem
import app.popup.PopupListener
import app.providers.AddItemWithUndoUseCase
import app.providers.DeleteItemUseCase
import app.providers.FetchShoppingListUseCase
import app.providers.ObserveItemsUseCase
import app.providers.ObserveShoppingListByUrlUseCase
import app.providers.ObserveShoppingListItemsUseCase
import app.providers.RemoveItemWithUndoUseCase
import app.providers.ResetShoppingListUseCase
import app.providers.UndoLastActionUseCase
import app.shoppinglist.model.ShoppingListCategory
import app.shoppinglist.model.ShoppingListItem
import app.ui.text.Dimensions
import app.ui.text.Strings
import com.ixtafen.shoppinglist.content.edit.EditShoppingListItem
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import com.ixtafen.shoppinglist.domain.models.ShoppingListItemState
import com.ixtafen.shoppinglist.navigation.ShoppingListJoinUrl
import core.mvvm.bindField
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import shoppinglist.ShoppingListRouter
import shoppinglist.showShoppingListError

/**
 * As PopupListener for the more menu, onShown lifts the toolbar to popup elevation and onDismissed
 * hides the menu and restores the scroll-based elevation.
 */
class ShoppingListContentViewModel2(
    private val amountManager: AmountEditor,
    private val getAllCategoriesUseCase: ObserveItemsUseCase,
    private val getLastActiveShoppingListUseCase: FetchShoppingListUseCase,
    private val activateShoppingListUseCase: ObserveShoppingListItemsUseCase,
    private val markShoppingListItemAsCheckedUseCase: AddItemWithUndoUseCase,
    private val markShoppingListItemAsUncheckedUseCase: RemoveItemWithUndoUseCase,
    private val deleteShoppingListItemUseCase: DeleteItemUseCase,
    private val cancelUndoItemsUseCase: UndoLastActionUseCase,
    private val joinSharedShoppingListUseCase: ObserveShoppingListByUrlUseCase,
    private val refreshShoppingListUseCase: ResetShoppingListUseCase,
    private val dimenResources: Dimensions,
    val stringResources: Strings,
    private val shoppingListNavigator: ShoppingListRouter,
    private val dialogManager: DialogManager,
    private val settingHandler: ShoppingListContentViewModel,
    private val tracker: TrackingManager
) : LifecycleViewModel<Any>(), PopupListener {

    /**
     * Whether checked items are expanded; it survives reloads, so buildListItems re-expands them
     * on every new emission.
     */
    private var showChecked = false
    private var isScrolled = false
    /**
     * Set by setActive and copied into the navigator's backEnabled on each activate.
     */
    private var isForeground = true
    /**
     * Stays -1 until the first list emission in loadActiveList; tracking calls made before then
     * pass -1.
     */
    private var shoppingListId = -1L

    var emptyState: Boolean by bindField(false, BR.emptyState, false)
        private set

    /**
     * Not a bindField delegate; setItems raises BR.displayItems by hand.
     */
    var displayItems: List<ListItem> = emptyList()
        private set

    /**
     * Rebuilt by the settings handler on every read.
     */
    val settings: List<BaseItem>
        get() = settingHandler.buildMenuItems()

    /**
     * Starts as the default title string and is replaced only by non-empty list names in
     * updateTitle.
     */
    var shoppingListName: String by bindField(stringResources.getString(StaticBlob.shoppingListTitle), BR.shoppingListName)
        private set
    var showMoreMenu: Boolean by bindField(false, BR.showMoreMenu)
        private set
    /**
     * Set to Unit by onJoinResult after a successful join; starts as null.
     */
    private var showJoinMessage: Unit? by bindField(null, BR.showJoinMessage, false)
    var isInProgress: Boolean by bindField(false, BR.inProgress)
        private set
    var isRefreshing: Boolean by bindField(false, BR.refreshing)
        private set
    var toolbarElevation: Float by bindField(0F, BR.toolbarElevation)
        private set

    private var items = emptyList<ShoppingListItem>()
    /**
     * View models for checked items without pending undo, rebuilt on each load;
     * onCheckedTitleClick adds and removes these same instances in displayItems.
     */
    private var checkedItems: List<ListItem> = emptyList()
    /**
     * Keyed by category id; open items whose category id is missing here are left out of the open
     * section.
     */
    private val categoriesById = LinkedHashMap<Long, ShoppingListCategory>()

    /**
     * Builds a new view model per item on every rebuild, with the current amount states and
     * callbacks into this class.
     */
    private val itemViewModelFactory: (item: ShoppingListItem) -> ShoppingListItemViewModel = {
        ShoppingListItemViewModel(
                amountManager.getStates(),
                it,
                ::onItemCheckClick,
                ::onItemSwiped,
                ::onUndoClick,
                ::onItemClick,
                ::onItemAmountChanged,
                ::onItemStateChanged
        )
    }

    init {
        settingHandler.bindToLifecycle(this)
    }

    override fun onDismissed() {
        showMoreMenu = false
        updateToolbarElevation()
    }

    override fun onShown() {
        toolbarElevation = dimenResources.getDimension(ElevationDimens.popupElevation)
    }

    override fun activate() {
        super.activate()
        showMoreMenu = false
        cancelUndoItemsUseCase.undo()
        // The loads run while the screen is active (subscriptions made on deactivate were disposed
        // at once with the inactive group).
        shoppingListNavigator.backEnabled = isForeground
        settingHandler.inProgress.subscribeBy(onNext = {
            isInProgress = it
        }).disposeOnInactive()
        settingHandler.shoppingListDeleted.subscribeBy(onNext = {
            refreshList(false)
        }).disposeOnInactive()
        // Progress is shown while categories load. Success replaces the map and then starts the
        // list load; an error shows a dialog, and the list is not loaded.
        getAllCategoriesUseCase.observeItems()
                .doOnSubscribe { isInProgress = true }
                .doFinally { isInProgress = false }
                .doOnSuccess {
                    // Clearing first drops categories from an earlier activation that are no
                    // longer returned.
                    categoriesById.clear()
                    categoriesById.putAll(it.map { value -> value.id to value })
                }
                .subscribeBy(onError = { showListError(it) }, onSuccess = { loadActiveList() }).disposeOnInactive()
    }

    fun setScrolled(isScrolled: Boolean) {
        this.isScrolled = isScrolled
        updateToolbarElevation()
    }

    /**
     * A successful result goes to onJoinResult and an error to showJoinError.
     */
    fun joinSharedList(shoppingListJoinUrl: ShoppingListJoinUrl) {
        joinSharedShoppingListUseCase.observeByUrl(shoppingListJoinUrl.url)
                .subscribe(::onJoinResult, ::showJoinError).disposeOnInactive()
    }

    fun navigateToAddItem() {
        shoppingListNavigator.openSortOptions()
    }

    fun navigateBack() {
        shoppingListNavigator.openMainList()
    }

    fun showRefreshing() {
        showMoreMenu = true
    }

    fun openShare() {
        shoppingListNavigator.openSettings()
    }

    fun refreshListDefault() = refreshList(true)

    fun setActive(isActive: Boolean) {
        isForeground = isActive
    }

    fun isActive(): Boolean = isForeground

    /**
     * Works on the current rows. With the collapsible title as the last row, expanding appends the
     * checked rows after it, and collapsing removes those same instances. Only expanding is
     * tracked.
     */
    private fun onCheckedTitleClick(checked: Boolean) {
        showChecked = checked
        if (checked) {
            tracker.trackShowCheckedItems(shoppingListId)
        }
        val updatedItems = displayItems.toMutableList()
        if (showChecked) {
            updatedItems.addAll(checkedItems)
        } else {
            updatedItems.removeAll(checkedItems)
        }
        setItems(updatedItems)
    }

    private fun onItemCheckClick(item: ShoppingListItem) {
        // Only UNCHECKED and CHECKED items act; any other state is ignored.
        when (item.state) {
            ShoppingListItemState.UNCHECKED -> {
                markShoppingListItemAsCheckedUseCase.addItem(item)
                        .doOnSubscribe { isInProgress = true }
                        .doFinally { isInProgress = false }
                        .subscribe({ tracker.trackItemChecked(shoppingListId) }, ::showCheckError).disposeOnInactive()
            }
            ShoppingListItemState.CHECKED -> {
                markShoppingListItemAsUncheckedUseCase.removeItem(item)
                        .doOnSubscribe { isInProgress = true }
                        .doFinally { isInProgress = false }
                        .subscribe({ tracker.trackItemUnchecked(shoppingListId) }, ::showUncheckError).disposeOnInactive()
            }
            else -> {}
        }
    }

    private fun onItemClick(item: ShoppingListItem) {
        // The last argument records only whether the item has an offer.
        shoppingListNavigator.openEditItem(EditShoppingListItem(item.id, item.name, item.categoryId,
                item.unitFullName, item.quantity, item.amount, item.offer != null))
    }

    private fun onItemSwiped(item: ShoppingListItem) {
        // The flag is raised before the launch and cleared in the third block. deleteItem throwing
        // skips the tracking line, and the error goes to the dialog.
        isInProgress = true
        launchUntilOnInactive({
            deleteShoppingListItemUseCase.deleteItem(item.id)
            tracker.trackItemDeleted(shoppingListId)
        }, {
            dialogManager.showShoppingListError(it).disposeOnInactive()
        }, {
            isInProgress = false
        })
    }

    private fun onUndoClick(item: ShoppingListItem) {
        // The extra true argument separates this call from a plain uncheck, and success is tracked
        // as an undo.
        markShoppingListItemAsUncheckedUseCase.removeItem(item, true)
                .doOnSubscribe { isInProgress = true }
                .doFinally { isInProgress = false }
                .subscribe({ tracker.trackItemUndo(shoppingListId) }, ::showUndoError).disposeOnInactive()
    }

    // The refresh indicator is only shown when isDefault is set.
    private fun refreshList(isDefault: Boolean) {
        // Errors show the list dialog; the silent call from shoppingListDeleted shows no refresh
        // indicator.
        refreshShoppingListUseCase.reset(isDefault)
                .doOnSubscribe { if (isDefault) isRefreshing = true }
                .doFinally { if (isDefault) isRefreshing = false }
                .subscribeBy(onError = { showListError(it) }).disposeOnInactive()
    }

    private fun updateTitle(value: ShoppingList) {
        // An empty name keeps the previous title.
        if (value.name.isNotEmpty()) {
            shoppingListName = value.name
        }
    }

    private fun loadActiveList() {
        // Settings, title and id update on every emission. distinctUntilChanged then lets only a
        // new id through, so tracking and item observation restart only when the list changes. For
        // ids 5, 5, 7, items are observed for 5 once, then switchMap drops that stream for 7.
        // Results reach onItemsLoaded on the main thread.
        getLastActiveShoppingListUseCase.fetch()
                .doOnNext { value ->
                    settingHandler.setShoppingList(value)
                    updateTitle(value)
                    shoppingListId = value.id
                }
                .distinctUntilChanged { value -> value.id }
                .doOnNext { tracker.navigateToList(it.id, it.itemsCount) }
                .switchMap { activateShoppingListUseCase.observe(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onItemsLoaded, ::showListError).disposeOnInactive()
    }


    private fun onItemsLoaded(value: List<ShoppingListItem>) {
        items = value
        setItems(buildListItems(value))
    }

    // Open items are grouped under their category header; checked items follow behind a collapsible title.
    private fun buildListItems(value: List<ShoppingListItem>): List<ListItem> {
        val items = mutableListOf<ListItem>()
        // Items that are unchecked or have a pending undo count as open, grouped by category and
        // ordered by category order. Groups whose category is not in categoriesById produce no
        // rows.
        val groupedItems = value.asSequence()
                .filter(UncheckedItemFilter)
                .groupBy(ShoppingListItem::categoryId)
                .map { (key, value) -> categoriesById[key] to value }
                .sortedWith(CategoryOrderComparator)
                .flatMap { (category, value) ->
                    if (category != null) {
                        // Within a category, items run newest created first.
                        sequenceOf(ListItemModel(category)) + value.sortedWith(ItemIdComparator).map(itemViewModelFactory).asSequence()
                    } else emptySequence()
                }.toList()
        // Checked items without a pending undo, newest modified first.
        checkedItems = value.sortedWith(ItemGroupComparator).asSequence().filter(CheckedItemFilter).map(itemViewModelFactory).toList()
        // With no open rows, one header stands in for the open section, flagged by whether any
        // checked items exist, and the item count is not updated. With 0 open and 3 checked, the
        // rows are the header, the title, and the 3 items if expanded.
        if (groupedItems.isEmpty()) {
            items += CheckedItemsHeader(checkedItems.isNotEmpty())
        } else {
            items.addAll(groupedItems)
            // Only item rows are counted: two categories holding 3 and 1 items give 6 rows and a
            // count of 4.
            settingHandler.setItemsCount(groupedItems.count { it is ShoppingListItemViewModel })
        }
        // Also true when every open item sits in an unknown category, since those rows are
        // dropped.
        emptyState = groupedItems.isEmpty()
        if (checkedItems.isNotEmpty()) {
            // The title row is only added when checked items exist.
            items += CollapsibleTitleItem(showChecked, stringResources, ::onCheckedTitleClick)
            if (showChecked) {
                items.addAll(checkedItems)
            }
        }
        return items
    }

    private fun updateToolbarElevation() {
        // The scrolled elevation applies only while the list is scrolled; otherwise the toolbar
        // sits flat at 0.
        toolbarElevation = if (isScrolled) dimenResources.getDimension(ElevationDimens.scrolledElevation) else 0F
    }

    private fun onJoinResult(result: Pair<ShoppingList, Boolean>) {
        val (value, isJoined) = result
        // A false flag leaves the title unchanged and shows no message.
        if (isJoined) {
            updateTitle(value)
            showJoinMessage = Unit
            tracker.trackOpenSharing(value.id)
        }
    }

    private fun showListError(error: Throwable) {
        // This helper and the four below all show the same shopping list error dialog; only the
        // source that calls them differs.
        dialogManager.showShoppingListError(error).disposeOnInactive()
    }

    private fun showCheckError(error: Throwable) {
        dialogManager.showShoppingListError(error).disposeOnInactive()
    }

    private fun showUncheckError(error: Throwable) {
        dialogManager.showShoppingListError(error).disposeOnInactive()
    }

    private fun showUndoError(error: Throwable) {
        dialogManager.showShoppingListError(error).disposeOnInactive()
    }

    private fun showJoinError(error: Throwable) {
        dialogManager.showShoppingListError(error).disposeOnInactive()
    }

    private fun onItemAmountChanged(id: Long, amount: Int) {
        // Goes to the same amount manager whose states feed every new item view model.
        amountManager.updateAmount(id, amount)
    }

    private fun onItemStateChanged(id: Long, isExpanded: Boolean) {
        amountManager.toggleExpanded(id, isExpanded)
    }

    private fun setItems(value: List<ListItem>) {
        displayItems = value
        notifyPropertyChanged(BR.displayItems)
    }

    /**
     * compareValues puts null first, so categories with no order come before ordered ones.
     */
    object CategoryOrderComparator : Comparator<Pair<ShoppingListCategory?, List<ShoppingListItem>>> {
        override fun compare(o1: Pair<ShoppingListCategory?, List<ShoppingListItem>>, o2: Pair<ShoppingListCategory?, List<ShoppingListItem>>)
                = compareValues(o1.first?.order, o2.first?.order)

    }

    object ItemGroupComparator : Comparator<ShoppingListItem> {
        /**
         * Arguments are swapped, so the newest modifiedDate sorts first.
         */
        override fun compare(o1: ShoppingListItem, o2: ShoppingListItem)
                = compareValues(o2.modifiedDate, o1.modifiedDate)
    }

    object ItemIdComparator : Comparator<ShoppingListItem> {
        /**
         * Arguments are swapped, so the newest createdDate sorts first.
         */
        override fun compare(o1: ShoppingListItem, o2: ShoppingListItem)
                = compareValues(o2.createdDate, o1.createdDate)
    }

    object UncheckedItemFilter : (ShoppingListItem) -> Boolean {
        override fun invoke(p1: ShoppingListItem): Boolean {
            // A checked item with a pending undo stays in the open section.
            return p1.state == ShoppingListItemState.UNCHECKED || p1.undoable
        }
    }

    object CheckedItemFilter : (ShoppingListItem) -> Boolean {
        override fun invoke(p1: ShoppingListItem): Boolean {
            // Not the exact inverse of the open filter: an item in neither state and without undo
            // matches neither filter and is shown nowhere.
            return p1.state == ShoppingListItemState.CHECKED && !p1.undoable
        }
    }
}

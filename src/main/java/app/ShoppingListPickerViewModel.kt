/*
 * Holds the picker's rows and their single selection. showLists builds the rows from the dialog's
 * data, and clicks on a row move the selection. confirmSelection and dismiss then report to the
 * listener set by the dialog.
 */
package app

import app.databinding.BR
import app.list.ShoppingListItemsViewModel
import app.ui.text.Strings
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import javax.inject.Inject
import core.mvvm.BaseViewModel
import core.mvvm.bindField

class ShoppingListPickerViewModel @Inject constructor(
    private val stringResources: Strings

) : BaseViewModel<Any>() {

    /**
     * Null until the dialog sets it; while null, confirm and dismiss do nothing.
     */
    var listener: ShoppingListPickerListener? = null

    var items by bindField(
        emptyList<ShoppingListItemsViewModel>(),
        BR.items
    )
        private set

    /**
     * Takes the first row flagged selected; if no row is flagged, the value is null.
     */
    private val selectedList: ShoppingList?
        get() = items.find { it.isSelected }?.shoppingList

    fun showLists(
        list: List<ShoppingList>,
        activeShoppingListId: Long
    ) {
        // Newest lists come first. For example, lists created on days 1, 3 and 2 are shown in the
        // order 3, 2, 1. Only rows whose id equals activeShoppingListId start out selected.
        items = list
            .sortedByDescending { it.createdDate }
            .map {
                ShoppingListItemsViewModel(
                    shoppingList = it,
                    stringResources = stringResources,
                    onItemChecked = ::onItemClicked,
                    isSelected = (it.id == activeShoppingListId)
                )
            }
    }

    fun confirmSelection() {
        // If no row is selected, nothing is reported.
        val selectedList = selectedList ?: return
        listener?.onListSelected(selectedList)
    }

    fun dismiss() {
        listener?.onNewListRequested()
    }

    private fun onItemClicked(shoppingList: ShoppingList) {
        // Rebuilds the list so that only rows with the clicked id are flagged; clicking id 2 among
        // rows 1, 2 and 3 leaves only row 2 selected.
        items = items.map { it.copy(isSelected = it.id == shoppingList.id) }
    }
}

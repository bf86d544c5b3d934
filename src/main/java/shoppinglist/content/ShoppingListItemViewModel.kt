/*
 * View model for one shopping list row. It derives display text, checked state and color from a
 * ShoppingListItem and forwards row actions to callbacks supplied by its owner. Amount editing
 * comes from ExpandableAmountItem, and the amount is held in a bindable field. isSameItemAs
 * compares the derived display fields, so a change in any of them produces a different item when
 * the list is diffed.
 */
package shoppinglist.content

import app.amounts.ExpandableAmountItem
import app.amounts.ItemAmountController
import app.databinding.BR
import app.binding.ItemColors
import app.format.toFraction
import app.menu2.DiffItem
import shoppinglist.content.ListItem.Defaults
import app.shoppinglist.model.ShoppingListItem
import com.ixtafen.shoppinglist.domain.models.ShoppingListItemState
import core.mvvm.bindField
import io.reactivex.Observable

class ShoppingListItemViewModel(
    amountActionState: Observable<ItemAmountController.AmountActionState>,
    private val item: ShoppingListItem,
    private val onItemChecked: (ShoppingListItem) -> Unit,
    private val onItemSwipe: (ShoppingListItem) -> Unit,
    private val onUndoClick: (ShoppingListItem) -> Unit,
    private val onItemClick: (ShoppingListItem) -> Unit,
    onAmountChanged: (itemId: Long, amount: Int) -> Unit,
    onStateChanged: (itemId: Long, announce: Boolean) -> Unit
) : ExpandableAmountItem(amountActionState, onAmountChanged, onStateChanged), ListItem {

    override val id: Long = item.id

    val name: String = item.name

    /**
     * A null quantity gives an empty string, and a null unitFullName below does the same.
     */
    private val quantity: String = item.quantity?.toFraction().orEmpty()

    private val unit: String = item.unitFullName.orEmpty()

    /**
     * The parts are joined with one space even when they are empty, so a null quantity with unit
     * "kg" gives " kg". hasQuantityAndUnit checks that both parts are present.
     */
    val summary: String = "$quantity $unit"

    val isChecked: Boolean = item.state == ShoppingListItemState.CHECKED

    private val unchecked = !isChecked

    val isUndoable: Boolean = item.undoable

    val isNoNote = !isUndoable

    /**
     * Only swipeItem sets this, and nothing resets it, so a swiped model never matches a freshly
     * built one for the same item in isSameItemAs.
     */
    private var swiped = false

    val colorRes = if (isChecked) ItemColors.CHECKED else ItemColors.UNCHECKED

    val hasQuantityAndUnit: Boolean
        get() {
            return quantity.isNotEmpty() && unit.isNotEmpty()
        }

    fun swipeItem() {
        swiped = true
        onItemSwipe(item)
    }

    fun checkItem() {
        onItemChecked(item)
    }

    fun clickItem() {
        onItemClick(item)
    }

    fun undoItem() {
        onUndoClick(item)
    }

    /**
     * Compares derived fields rather than the wrapped item. unchecked and isNoNote only mirror
     * isChecked and isUndoable, and amount takes no part in the comparison.
     */
    override fun isSameItemAs(other: DiffItem): Boolean = other is ShoppingListItemViewModel
            && id == other.id
            && name == other.name
            && swiped == other.swiped
            && isChecked == other.isChecked
            && isUndoable == other.isUndoable
            && isNoNote == other.isNoNote
            && unchecked == other.unchecked
            && summary == other.summary

    /**
     * bindField ties amount to BR.amount and starts it from item.amount.
     */
    private val amountDelegate = bindField(item.amount, BR.amount)
    override var amount: Int by amountDelegate

    /**
     * The getter reads viewType at call time, so after construction maxAmount is 1. A read during
     * superclass construction would see 0, because viewType is not yet initialized.
     */
    override val maxAmount: Int
        get() = viewType

    private val viewType = 1

    override fun onRecycled() = Defaults.onRecycled(this)
}

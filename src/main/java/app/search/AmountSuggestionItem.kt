/*
 * Wraps one ShoppingListSuggestion as an expandable list row. Its amount starts at the
 * suggestion's amount and is bound to BR.amount. Amount and expand changes go to the callbacks
 * handed to ExpandableAmountItem, keyed by this row's id.
 */
package app.search

import app.amounts.ExpandableAmountItem
import app.amounts.ItemAmountController
import app.databinding.BR
import app.menu2.DiffItem
import app.shoppinglist.model.ShoppingListSuggestion
import core.mvvm.bindField
import io.reactivex.Observable

class AmountSuggestionItem(
    amountActionState: Observable<ItemAmountController.AmountActionState>,
    shoppingListSuggestion: ShoppingListSuggestion,
    onAmountChanged: (Long, Int) -> Unit,
    onStateChanged: (Long, Boolean) -> Unit
) : ExpandableAmountItem(
    amountActionState,
    onAmountChanged,
    onStateChanged
), ShoppingListItem {
    override val id = shoppingListSuggestion.nameHash
    val name = shoppingListSuggestion.name

    override var amount: Int by bindField(
        shoppingListSuggestion.amount,
        BR.amount
    )

    /**
     * Rows match only when both the id (the name hash) and the name agree.
     */
    override fun isSameItemAs(other: DiffItem) = other is AmountSuggestionItem && other.id == id &&
            other.name == name
}

/*
 * Drives one list item whose amount can be stepped and whose expanded state follows a shared
 * stream of amount actions. Once onReleased subscribes, each emitted action recomputes isExpanded
 * and expandedFlag by comparing this item's id with the action's item id. onAddPressed disposes
 * that subscription and collapses the item. Amount steps are reported through onAmountChanged,
 * while onDecrease asks onStateChanged for the opposite expanded state.
 */
package app.amounts

import androidx.databinding.BaseObservable
import app.amounts.ItemAmountController.AmountActionState
import app.binding.AmountSwitcherController
import app.databinding.BR
import app.menu2.IdentifiableItem
import core.mvvm.bindField
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

abstract class ExpandableAmountItem(private val amountActionState: Observable<AmountActionState>,
                                    private val onAmountChanged: (itemId: Long, amount: Int) -> Unit,
                                    private val onStateChanged: (itemMenuId: Long, isExpanded: Boolean) -> Unit) : BaseObservable(), IdentifiableItem, AmountSwitcherController {

    var isExpanded: Boolean by bindField(false, BR.isExpanded)
    private var subscription: Disposable? = null
    private var expandedFlag = false

    /**
     * Every action reaches every subscribed item, so each item works out its own state by matching
     * ids.
     */
    private fun handleAmountActionState(amountActionState: AmountActionState) {
        val isMatchedItem = id == amountActionState.itemId

        when (amountActionState) {

            is AmountActionState.UpdateAmountActionState -> {
                val isPreviouslyExpanded = isExpanded

                isExpanded = isMatchedItem

                // For example, if the updated item was already expanded the flag becomes false; if
                // it was collapsed, or the action is for another item, the flag becomes true.
                expandedFlag = !isMatchedItem || !isPreviouslyExpanded
            }

            is AmountActionState.ExpandActionState -> {
                val isPreviouslyExpanded = isExpanded

                isExpanded = isMatchedItem && amountActionState.isExpanded

                // The flag is true for the target item, or for any item that was expanded before
                // this action, such as one collapsed because another item expanded.
                expandedFlag = isMatchedItem || isPreviouslyExpanded
            }
        }
    }

    override fun onAddPressed() {
        subscription?.dispose()
        isExpanded = false
        expandedFlag = false
    }

    override fun onIncrease() {
        // The new amount is checked against maxAmount, and only then applied.
        if (amount + 1 <= maxAmount) {
            val itemId = id

            amount += 1
            onAmountChanged(itemId, amount)
        }
    }

    override fun onDecrease() {
        // isExpanded is not changed here; it changes only through the stream or onAddPressed.
        onStateChanged(id, !isExpanded)
    }

    override fun onRemovePressed() {
        // The new amount is checked against minAmount, and only then applied.
        if (amount - 1 >= minAmount) {
            val itemId = id

            amount -= 1
            onAmountChanged(itemId, amount)
        }
    }

    override fun onReleased() {
        subscription = amountActionState.subscribe { handleAmountActionState(it) }
    }

    fun isExpandedFlag(): Boolean {
        return expandedFlag
    }
}

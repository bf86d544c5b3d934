/*
 * View holder for amount rows. It exposes the binding for swipe handling and ties the amount
 * switcher to the row's attachment to the window.
 */
package shoppinglist.content

import androidx.databinding.ViewDataBinding
import app.databinding2.AmountItemBinding
import app.extensions.setAttachListeners
import app.menu2.BindingViewHolder
import app.menu2.DiffItem

class ShoppingListItemViewHolder(
    binding: AmountItemBinding,
    viewModelBindingVarId: Int
) : BindingViewHolder<DiffItem, ViewDataBinding>(binding, viewModelBindingVarId) {

    val viewBinding: ViewDataBinding = binding

    init {
        // Refresh and release pair with attach and detach, so a row that scrolls back into view
        // refreshes its switcher again.
        binding.root.setAttachListeners(
            onAttached = { binding.amountSwitcher.refresh() },
            onDetached = { binding.amountSwitcher.release() }
        )
    }
}

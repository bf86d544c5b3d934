/*
 * Holds one binding and, on each bind, sets the item as its variable, then runs pending bindings
 * at once.
 */
package app.menu2

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder<VM : DiffItem, DB : ViewDataBinding>(protected val binding: DB, private val bindingVariableId: Int) : RecyclerView.ViewHolder(binding.root) {
    open fun bind(item: VM) {
        binding.setVariable(bindingVariableId, item)
        binding.executePendingBindings()
    }
}

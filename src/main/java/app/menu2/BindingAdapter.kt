/*
 * Base ListAdapter that shows DiffItem models through data binding. Subclasses supply each view
 * type's binding and the variable id. onCreateViewHolder wraps these in a BindingViewHolder, and
 * onBindViewHolder passes that holder the item at each position.
 */
package app.menu2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BindingAdapter<IVM : DiffItem, B : ViewDataBinding>(
    diffItemCallback: DiffUtil.ItemCallback<IVM> = DiffItemCallback()
) : ListAdapter<IVM, RecyclerView.ViewHolder>(diffItemCallback) {

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): B

    abstract val bindingVariableId: Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = createBinding(inflater, parent, viewType)
        return BindingViewHolder<IVM, B>(binding, bindingVariableId)
    }

    override fun getItemId(position: Int): Long {
        // Returns -1 unless stable ids are on. With stable ids, an IdentifiableItem gives its own
        // id and any other item gives its position, so a plain item at position 3 gets id 3.
        return if (!hasStableIds()) {
            -1L
        } else {
            getItem(position).takeIf { it is IdentifiableItem }?.let { item ->
                (item as IdentifiableItem).id
            } ?: position.toLong()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        (holder as BindingViewHolder<IVM, B>).bind(getItem(position))
    }
}

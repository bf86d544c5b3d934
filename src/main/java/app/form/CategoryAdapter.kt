/*
 * Builds list rows for category items. Each row reuses or inflates a data-binding layout, binds
 * the item at its position, and keeps the binding in the row's tag for the next reuse.
 */
package app.form

import android.view.View
import android.view.ViewGroup
import app.databinding.BR
import app.extensions.getLayoutInflater
import app.databinding2.EditCategoryItemBinding

class CategoryAdapter : BaseItemAdapter<CategoryItem>() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view carries its binding in the tag
        val binding = convertView?.let { it.tag as EditCategoryItemBinding }
            ?: EditCategoryItemBinding.inflate(parent.context.getLayoutInflater(), parent, false)
        binding.setVariable(BR.item, getItem(position))
        // Applies the binding now, so the returned row already shows this item.
        binding.executePendingBindings()
        binding.root.tag = binding
        return binding.root
    }

    companion object {

        @JvmStatic
        fun create() = CategoryAdapter()
    }
}

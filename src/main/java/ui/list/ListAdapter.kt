/*
 * Picks a data-bound layout for each row by its item class, and each binding receives its item
 * through the model variable.
 */
package ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.BR
import app.menu2.BindingAdapter
import app.menu2.DiffItem
import app.ui.bindings.AmountTextBinding
import app.ui.bindings.ModelBinding

class ListAdapter internal constructor() : BindingAdapter<DiffItem, ViewDataBinding>()
{
    override val bindingVariableId: Int = BR.model

    /**
     * View type 0 inflates AmountTextBinding and view type 1 inflates ModelBinding; these numbers
     * must stay in step with getItemViewType.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding
    {
        return when(viewType)
        {
            0 -> AmountTextBinding.inflate(inflater, parent, false)
            1 -> ModelBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }

    /**
     * TextItem rows map to 0 and DividerItem rows map to 1; any other DiffItem subtype throws, so
     * a new row class needs a case both here and in createBinding.
     */
    override fun getItemViewType(position: Int): Int
    {
        return when(getItem(position))
        {
            is TextItem -> 0
            is DividerItem -> 1
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }

    companion object
    {
        @JvmStatic
        fun create(): ListAdapter = ListAdapter()
    }
}

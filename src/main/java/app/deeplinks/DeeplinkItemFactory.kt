/*
 * Supplies the adapter for link rows: every row, whatever its view type, is inflated from the text
 * input layout.
 */
package app.deeplinks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.menu2.BindingAdapter
import app.menu2.DiffItem
import app.databinding.BR
import app.ui.binding3.TextInputBinding

class DeeplinkItemFactory : BindingAdapter<DiffItem, ViewDataBinding>() {

    companion object {

        @JvmStatic
        fun newInstance(): DeeplinkItemFactory = DeeplinkItemFactory()
    }

    /**
     * Each row binds its link item as the row layout's view model.
     */
    override val bindingVariableId: Int = BR.viewModel

    /**
     * Passing false leaves attaching the row to the list; the parent only supplies layout
     * parameters.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): TextInputBinding {
        return TextInputBinding.inflate(inflater, parent, false)
    }
}

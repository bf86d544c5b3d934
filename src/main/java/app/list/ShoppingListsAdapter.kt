/*
 * Adapts ShoppingListItemsViewModel rows to ShoppingListsItemBinding layouts on top of the generic
 * BindingAdapter. It supplies the inflation step and BR.item as the binding variable id, and
 * create offers a static factory for Java or binding callers.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.BR
import app.databinding2.ShoppingListsItemBinding
import app.menu2.BindingAdapter

class ShoppingListsAdapter
  : BindingAdapter<ShoppingListItemsViewModel, ShoppingListsItemBinding>() {

  override val bindingVariableId = BR.item

  override fun createBinding(
      inflater: LayoutInflater,
      parent: ViewGroup,
      viewType: Int
  ) = ShoppingListsItemBinding.inflate(inflater, parent, false)

  companion object {
    @JvmStatic
    fun create(): ShoppingListsAdapter {
      return ShoppingListsAdapter()
    }
  }
}

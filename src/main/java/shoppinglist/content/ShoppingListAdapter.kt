/*
 * RecyclerView adapter that maps each ListItem subclass to a view type from 0 to 3 and inflates
 * the matching data binding for that type. getItemViewType and createBinding must use the same
 * numbering. Type 0 gets a ShoppingListItemViewHolder built in onCreateViewHolder, and the other
 * types go through the BindingAdapter base. Every row binds its item through the BR.viewModel
 * variable, and each recycled holder that still has a position calls its item's onRecycled hook.
 */
package shoppinglist.content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BR
import app.databinding2.AmountItemBinding
import app.databinding2.CheckedItemsHeaderBinding
import app.databinding2.ItemLayoutBinding
import app.databinding2.TitleBinding
import app.extensions.getLayoutInflater
import app.menu2.BindingAdapter

class ShoppingListAdapter : BindingAdapter<ListItem, ViewDataBinding>() {

  /**
   * This is the binding variable that every row layout must declare, and bindingVariableId returns
   * it.
   */
  private val listViewType = BR.viewModel

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    super.onViewRecycled(holder)
    // A holder already removed from the adapter has no position to look up, so its item's hook is
    // skipped.
    if (holder.adapterPosition != RecyclerView.NO_POSITION) {
      getItem(holder.adapterPosition).onRecycled()
    }
  }

  override val bindingVariableId: Int get() = listViewType

  override fun getItemViewType(position: Int): Int {
    // For example, a CheckedItemsHeader at any position yields 3, which createBinding maps to
    // CheckedItemsHeaderBinding. Any other ListItem subclass throws.
    return when (val item = getItem(position)) {
      is ShoppingListItemViewModel -> 0
      is ListItemModel -> 1
      is CollapsibleTitleItem -> 2
      is CheckedItemsHeader -> 3
      else -> throw UnsupportedOperationException("Invalid view model type")
    }
  }

  override fun createBinding(
    inflater: LayoutInflater,
    parent: ViewGroup,
    viewType: Int
  ): ViewDataBinding {

    return when (viewType) {
      0 -> AmountItemBinding.inflate(inflater, parent, false)

      1 -> ItemLayoutBinding.inflate(inflater, parent, false)
      2 -> TitleBinding.inflate(inflater, parent, false)
      3 -> CheckedItemsHeaderBinding.inflate(inflater, parent, false)
      else -> throw UnsupportedOperationException("Invalid view type")
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    return when (viewType) {
      // Amount rows need a ShoppingListItemViewHolder so that its attach listeners run and
      // SwipeUndoCallback can reach viewBinding. That is why the binding is inflated here and not
      // through the base class.
      0 -> {
        val context = parent.context
        val binding = AmountItemBinding.inflate(
          context.getLayoutInflater(),
          parent,
          false
        )
        ShoppingListItemViewHolder(binding, bindingVariableId)
      }
      else -> super.onCreateViewHolder(parent, viewType)
    }
  }

  companion object {
    @JvmStatic
    fun createAdapter(): ShoppingListAdapter = ShoppingListAdapter()
  }

}

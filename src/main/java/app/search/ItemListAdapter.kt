/*
 * Shows ShoppingListItem entries in a RecyclerView. getItemViewType maps NewItemSuggestion to type
 * 1, a ToolbarBinding row, and AmountSuggestionItem to type 2, a StoreCardItemBinding row; any
 * other item throws. onCreateViewHolder builds an ItemViewHolder for type 2 and leaves other types
 * to the base adapter. ItemViewHolder ties the row's amount switcher to window attachment.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BR
import app.databinding2.StoreCardItemBinding
import app.databinding2.ToolbarBinding
import app.extensions.getLayoutInflater
import app.extensions.setAttachListeners
import app.menu2.BindingAdapter
import app.menu2.BindingViewHolder

class ItemListAdapter : BindingAdapter<ShoppingListItem, ViewDataBinding>() {
	companion object {
		@JvmStatic
		fun create(): ItemListAdapter {
			return ItemListAdapter()
		}
	}

	/**
	 * Binding variable id that the base adapter and ItemViewHolder both use to bind each item.
	 */
	private val layoutId = BR.items

	override val bindingVariableId: Int get() = layoutId
	override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
		return when (viewType) {
			1 -> ToolbarBinding.inflate(inflater, parent, false)
			2 -> StoreCardItemBinding.inflate(inflater, parent, false)
			else -> throw UnsupportedOperationException("Invalid view type")
		}
	}

	override fun getItemViewType(position: Int): Int {
		return when (getItem(position)) {
			is NewItemSuggestion -> 1
			is AmountSuggestionItem -> 2
			else -> throw UnsupportedOperationException("Invalid view model type")
		}
	}

	/**
	 * Type 2 rows skip createBinding here, so they get an ItemViewHolder with attach hooks.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
		if (viewType == 2) {
			ItemViewHolder(parent.context.getLayoutInflater().run {
				StoreCardItemBinding.inflate(this, parent, false)
			})
		} else {
			super.onCreateViewHolder(parent, viewType)
		}

	inner class ItemViewHolder(binding: StoreCardItemBinding) :
		BindingViewHolder<AmountSuggestionItem, StoreCardItemBinding>(binding, bindingVariableId) {
		init {
			// Refreshes the amount switcher each time the row attaches and releases it on each
			// detach.
			binding.root.setAttachListeners(
				onAttached = {
					binding.amountSwitcher.refresh()
				}, onDetached = {
					binding.amountSwitcher.release()
				})
		}
	}
}

/*
 * Adapts a list of voucher view models to a RecyclerView, with two row layouts. getItemViewType
 * picks layout 1 for assigned vouchers and 0 for the rest. onCreateViewHolder then inflates the
 * matching binding through createBinding and wraps it in the matching holder. Each holder binds
 * its view model through the BR.viewModel variable. Stable ids are switched on at construction.
 */
package voucher.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BR
import app.gifts.loadImage
import app.menu2.BindingAdapter
import app.menu2.BindingViewHolder
import app.menu2.IdentifiableItem
import app.stores.databinding.StoreItemBinding as VoucherItemBinding
import app.stores.databinding.CardItemBinding as VoucherWrappedItemBinding

class VoucherListAdapter constructor() :
    BindingAdapter<IdentifiableItem, ViewDataBinding>() {

    init {
        // Stable ids let RecyclerView keep and animate views by item id across list updates.
        setHasStableIds(true)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding = when (viewType) {
        0 -> VoucherItemBinding.inflate(inflater, parent, false)
        1 -> VoucherWrappedItemBinding.inflate(inflater, parent, false)
        else -> throw UnsupportedOperationException("Invalid view type")
    }

    override val bindingVariableId: Int
        get() = BR.viewModel

    /**
     * Returns -1 when no current item has the given id, because indexOfFirst does.
     */
    fun indexOfItemId(id: Long) = currentList.indexOfFirst { it.id == id }

    /**
     * Each item must be a VoucherItemViewModel, since the cast throws for any other
     * IdentifiableItem. For example, an assigned voucher gives 1 and the wrapped card layout.
     */
    override fun getItemViewType(position: Int): Int = (getItem(position) as VoucherItemViewModel)
        .let { if (it.voucher.isAssigned) 1 else 0 }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view type chosen here must agree with createBinding, so that each cast to the
        // concrete binding class holds.
        return when (viewType) {
            0 -> VoucherItemViewHolder(
                binding = createBinding(layoutInflater, parent, viewType) as VoucherItemBinding,
                viewModelBindingVarId = bindingVariableId
            )
            1 -> VoucherWrappedItemViewHolder(
                binding = createBinding(layoutInflater, parent, viewType) as VoucherWrappedItemBinding,
                viewModelBindingVarId = bindingVariableId
            )
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }

    class VoucherItemViewHolder(
        binding: VoucherItemBinding,
        viewModelBindingVarId: Int
    ) : BindingViewHolder<VoucherItemViewModel, VoucherItemBinding>(binding, viewModelBindingVarId) {

        /**
         * Stays 0 until the logo image has loaded. Then it holds minus the logo height: a 120 px
         * logo gives -120f.
         */
        var offset = 0f
            private set

        override fun bind(item: VoucherItemViewModel) {
            super.bind(item)
            with(binding.logoImage) {
                // Once the top image is loaded, shift the bottom image up by its height
                loadImage(item.meta, item.badgeCount) {
                    offset = -binding.logoImage.height.toFloat()
                    binding.coverImage.translateY = offset
                }
            }
            binding.coverImage.loadImage(item.meta, item.badgeCount) {}
        }
    }

    class VoucherWrappedItemViewHolder(
        binding: VoucherWrappedItemBinding,
        viewModelBindingVarId: Int
    ) : BindingViewHolder<VoucherItemViewModel, VoucherWrappedItemBinding>(binding, viewModelBindingVarId)

    companion object {

        /**
         * Static factory, callable from Java as VoucherListAdapter.create().
         */
        @JvmStatic
        fun create(): VoucherListAdapter {

            return VoucherListAdapter()
        }
    }
}

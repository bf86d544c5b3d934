/*
 * Single-type binding adapter for voucher rows, with item as the binding variable id.
 * getItemViewType returns the one constant for VoucherItem, and createBinding inflates the voucher
 * item layout for it.
 */
package items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding2.VoucherItemBinding
import app.menu2.BindingAdapter
import app.menu2.DiffItem
import app.databinding.BR

class VouchersAdapter: BindingAdapter<DiffItem, ViewDataBinding>() {

    override val bindingVariableId: Int = BR.item

    companion object {

        private const val VOUCHER = 0

        @JvmStatic
        fun newInstance(): VouchersAdapter {
            return VouchersAdapter()
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): VoucherItemBinding {
        return when (viewType) {
            VOUCHER -> VoucherItemBinding.inflate(inflater, parent, false)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Any other DiffItem throws, so this adapter must only receive VoucherItem rows.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is VoucherItem -> VOUCHER
            else -> throw IllegalArgumentException("Invalid view model type")
        }
    }
}

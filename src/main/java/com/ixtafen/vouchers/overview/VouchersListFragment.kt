/*
 * Hosts the voucher list in a RecyclerView and answers the VouchersListViewModel's
 * VoucherSelection callbacks by mapping a voucher id to an adapter position or view holder. Each
 * callback does nothing, or returns null, when the adapter is not a VoucherListAdapter or the id
 * is not in it. The parent fragment's enter transition is postponed when the view is created and
 * resumed only in onVoucherCleared, so the parent appears only once that callback arrives.
 */
package com.ixtafen.vouchers.overview

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigator
import androidx.navigation.fragment.navArgs
import app.databinding.BR
import app.gifts.Layouts
import app.gifts.Screens
import app.injection.Injector
import app.menu.model.TrackingPage
import app.navigation3.findNavigator
import app.stores.databinding.ListScreenBinding
import com.ixtafen.core.arch.BaseFragment
import javax.inject.Inject
import javax.inject.Provider
import voucher.overview.VoucherListAdapter
import voucher.overview.VouchersListFragmentArgs
import voucher.overview.VouchersListViewModel
import voucher.overview.awaitScrollToPosition

class VouchersListFragment : BaseFragment<VouchersListViewModel, ListScreenBinding>(), VouchersListViewModel.VoucherSelection {
    @Inject
    lateinit var viewModelProvider: Provider<VouchersListViewModel>

    override val trackingInfo: TrackingPage
        get() = Screens.vouchersList

    override fun onAttach(context: Context) {
        Injector.inject(this)
        createViewModel(Layouts.VOUCHERS_LIST_SCREEN, BR.viewModel) {
            viewModelProvider.get().apply {
                val args: VouchersListFragmentArgs by navArgs()
                showToolbar = args.showToolbar
            }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentFragment?.postponeEnterTransition()
    }

    private fun findPosition(voucherId: Long): Int? {
        return (binding.recyclerView.adapter as? VoucherListAdapter)?.indexOfItemId(voucherId)
    }

    override fun getVoucherDisplay(voucherId: Long): Navigator.Extras? {
        val position = findPosition(voucherId) ?: return null
        // findViewByPosition returns null for a position not currently laid out, such as an
        // off-screen row, and then no navigator extras are returned.
        val view = binding.recyclerView.layoutManager?.findViewByPosition(position)
        return view?.findNavigator()
    }

    override fun getVoucherProgress(voucherId: Long): Float? {
        // This looks up the row by stable item id rather than by position, and it yields null when
        // no view holder for that id is currently bound.
        val viewHolder = binding.recyclerView.findViewHolderForItemId(voucherId)
        return (viewHolder as? VoucherListAdapter.VoucherItemViewHolder)?.offset
    }

    override suspend fun confirmVoucherAction(voucherId: Long) {
        findPosition(voucherId)?.let {
            binding.recyclerView.awaitScrollToPosition(it)
        }
    }

    override fun markVoucherSelected(voucherId: Long) {
        findPosition(voucherId)?.let {
            // Only the matching row is rebound, so it can redraw its selected state without
            // refreshing the whole list.
            binding.recyclerView.adapter?.notifyItemChanged(it)
        }
    }

    override fun onVoucherCleared(voucherId: Long) {
        findPosition(voucherId)?.let {
            binding.recyclerView.scrollToPosition(it)
        }
        // This runs even when the id is not found, so the parent's postponed transition is not
        // left waiting.
        parentFragment?.startPostponedEnterTransition()
    }


    companion object

}

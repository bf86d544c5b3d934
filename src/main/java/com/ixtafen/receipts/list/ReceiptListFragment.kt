/*
 * Receipt list screen built on BaseFragment. Dagger fills in a provider, the provider supplies the
 * ReceiptListViewModel bound to the secondary layout, and the screen reports a fixed tracking
 * page.
 */
package com.ixtafen.receipts.list

import android.content.Context
import com.ixtafen.core.arch.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import app.databinding4.ToolbarListBinding
import app.receipts2.ReceiptListViewModel
import app.databinding.BR
import app.receipt.navigation.ReceiptLayoutIds
import app.receipt.navigation.ReceiptScreenDefinitions
import app.menu.model.TrackingPage

class ReceiptListFragment : BaseFragment<ReceiptListViewModel, ToolbarListBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<ReceiptListViewModel>

    override val trackingInfo: TrackingPage
        get() = ReceiptScreenDefinitions.receiptListScreen

    override fun onAttach(context: Context) {
        // Injection must come before createViewModel, because the bound reference
        // viewModelProvider::get reads the lateinit field at once and would throw if the field
        // were still unset.
        AndroidSupportInjection.inject(this)
        createViewModel(ReceiptLayoutIds.layoutSecondary, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }
}

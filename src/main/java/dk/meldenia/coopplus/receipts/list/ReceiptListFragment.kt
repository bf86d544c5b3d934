/*
 * Registers the receipt list screen with its base fragment at attach time, taking the view model
 * from an injected provider, and supplies the screen's module configuration from a factory call.
 */
package dk.meldenia.coopplus.receipts.list

import android.content.Context
import dk.meldenia.coopplus.core.arch.ArchFragment
import injection.Injector
import javax.inject.Inject
import modules.Module
import providers.ViewModelProvider
import receiptbindings.ReceiptListBinding
import receipts.ReceiptsIds
import receipts.ReceiptsKeys
import receipts.ReceiptsModules
import receiptviewmodels.ReceiptListViewModel

class ReceiptListFragment : ArchFragment<ReceiptListViewModel, ReceiptListBinding>() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<ReceiptListViewModel>

    override fun onAttach(context: Context) {
        // Must run first: the bound reference viewModelProvider::get below reads the lateinit
        // field when it is created, and an unset field throws
        // UninitializedPropertyAccessException.
        Injector.inject(this)
        registerScreen(
            id = ReceiptsIds.RECEIPT_LIST,
            module = ReceiptsKeys.DEFAULT,
            viewModel = viewModelProvider::get
        )
        super.onAttach(context)
    }

    override fun createScreenConfig(): Module = ReceiptsModules.Default.create()
}

/*
 * Shows one receipt in a web view and passes its id from the navigation arguments to the view
 * model. onAttach injects dependencies and registers the factory before calling super. The web
 * view is set up once the view exists.
 */
package dk.meldenia.coopplus.receipts.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import bindings.WebFragmentBinding
import injection.Injector
import javax.inject.Inject
import modules.Module
import providers.ViewModelProvider
import receiptdetails.ReceiptDetailsFragmentArgs
import receiptdetails.ReceiptDetailsViewModel
import receiptsres.ReceiptsIds
import receiptsres.ReceiptsModules
import receiptsres.ReceiptsTags
import webui.BaseWebFragment

class ReceiptDetailsFragment : BaseWebFragment<ReceiptDetailsViewModel, WebFragmentBinding>() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<ReceiptDetailsViewModel>

    /**
     * The toolbar module is built once per fragment instance and returned by provideModule.
     */
    private val toolbarConfig: Module = ReceiptsModules.ScreenModule.getToolBar()
    override val supportsBack: Boolean = true

    override fun provideModule(): Module = toolbarConfig

    override fun onAttach(context: Context) {
        Injector.inject(this)
        // Navigation arguments are read only when the factory runs. navArgs throws if the fragment
        // has no arguments.
        registerViewModel(ReceiptsIds.receiptsScreen, ReceiptsTags.viewModel) {
            viewModelProvider.get().apply {
                val args: ReceiptDetailsFragmentArgs by navArgs()
                receiptId = args.receiptId
            }
        }
        return super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so that binding is ready.
        setupWebView(binding.base.webView)
    }
}

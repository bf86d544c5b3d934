/*
 * Shows the card provider's page as a web screen. On attach it is injected, reads its endpoint
 * argument and registers a presenter factory that sets that endpoint, all before the base attach.
 * Once the view exists, the binding's web view goes to the base setup.
 */
package com.ixtafen.paymentsettings.creditcard

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding4.ToolbarWrapperBinding
import app.creditcard.CreditCardFragmentArgs
import app.creditcard.CreditCardWebPresenter
import app.databinding.BR
import app.store.contract.Injector
import app.web.BaseWebFragment
import com.ixtafen.core.arch.ArchViewIds
import javax.inject.Inject
import javax.inject.Provider

/**
 * Payment settings' credit card screen: the card provider's web page that adds a card or changes
 * it, as the navigation argument (CreditCardFragmentArgs) says.
 */
class CreditCardFragment : BaseWebFragment<CreditCardWebPresenter, ToolbarWrapperBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<CreditCardWebPresenter>

    override fun onAttach(context: Context) {
        // Runs first because the factory below reads viewModelProvider, a lateinit field that
        // stays unset until injection.
        Injector.inject(this, context)
        val endpoint = CreditCardFragmentArgs.fromBundle(requireArguments()).endpoint
        createViewModel(ArchViewIds.genericWebViewScreen, BR.viewModel) {
            viewModelProvider.get().also { it.endpoint = endpoint }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView(binding.toolbarCard.webView)
    }
}

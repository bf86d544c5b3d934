/*
 * Shows the payment-complete screen, whose top-bar close action forwards to the view model.
 * Dependencies are injected in onAttach, and the view model comes from the injected provider.
 */
package dk.meldenia.coopplus.payment.complete

import android.content.Context
import android.os.Bundle
import android.view.View
import paymentmodule.PaymentCompleteModuleFactory
import paymentviewmodel.PaymentCompleteViewModel
import modules.Module
import providers.ViewModelProvider
import paymentbinding.PaymentCompleteBinding
import basefragment.BaseFragment
import injection.Injector

class PaymentCompleteFragment : BaseFragment<PaymentCompleteViewModel>() {

    lateinit var viewModelProvider: ViewModelProvider<PaymentCompleteViewModel>

    private val closeActionEnabled = true

    override fun createModule(): Module = PaymentCompleteModuleFactory.create()

    override fun createViewModel(): PaymentCompleteViewModel = viewModelProvider.get()

    override fun isCloseActionEnabled(): Boolean = closeActionEnabled

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelProvider is set before the base class
        // may need it. Reading it earlier throws UninitializedPropertyAccessException.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding() as PaymentCompleteBinding).topBar.setOnCloseAction { viewModel().onCloseClicked() }
    }
}

/*
 * Hosts the payment processing screen, creating its ProcessingViewModel from an injected provider
 * and tying it to the processing module from PaymentDestinations.
 */
package dk.meldenia.coopplus.payment.processing

import android.content.Context
import base.BaseViewModelFragment
import injection.Injector
import javax.inject.Inject
import paymentfeature.PaymentDestinations
import paymentprocessing.ProcessingViewModel
import provider.ViewModelProvider

class PaymentProcessingFragment : BaseViewModelFragment<ProcessingViewModel>() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<ProcessingViewModel>

    override fun getModule() = PaymentDestinations.processingModule()

    override fun createViewModel() = viewModelProvider.get()

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the provider is set when the base class goes on.
        Injector.inject(this)

        super.onAttach(context)
    }
}

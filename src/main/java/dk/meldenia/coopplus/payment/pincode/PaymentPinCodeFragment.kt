/*
 * Shows the PIN code screen, bound to the pin_code layout with a PinCodeViewModel from an injected
 * provider and tied to the pin code module from PaymentDestinations.
 */
package dk.meldenia.coopplus.payment.pincode

import android.content.Context
import databinding.PinCodeBinding
import dk.meldenia.coopplus.core.arch.ArchFragment
import injection.Injector
import javax.inject.Inject
import paymentfeature.BR
import paymentfeature.PaymentDestinations
import paymentfeature.R
import paymentpincode.PinCodeViewModel
import provider.ViewModelProvider

class PaymentPinCodeFragment : ArchFragment<PinCodeViewModel, PinCodeBinding>() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<PinCodeViewModel>

    override val enabled = true

    override fun getModule() = PaymentDestinations.pinCodeModule()

    override fun onAttach(context: Context) {
        Injector.inject(this)

        // viewModelProvider::get is a bound reference, so the provider is read right here; the
        // injection above must already have run.
        bindViewModel(R.layout.pin_code, BR.viewModel, viewModelProvider::get)

        super.onAttach(context)
    }
}

/*
 * Shows the payment options screen, tied to the options module from PaymentDestinations and
 * declared enabled. onAttach injects the provider, then registers a factory that builds the
 * PaymentOptionsViewModel and copies the addCard and createPin navigation arguments into it.
 */
package dk.meldenia.coopplus.payment.options

import android.content.Context
import androidx.navigation.fragment.navArgs
import databinding.PaymentOptionsBinding
import dk.meldenia.coopplus.core.arch.ArchFragment
import injection.Injector
import javax.inject.Inject
import paymentfeature.BR
import paymentfeature.PaymentDestinations
import paymentfeature.R
import paymentoptions.PaymentOptionsFragmentArgs
import paymentoptions.PaymentOptionsViewModel
import provider.ViewModelProvider

class PaymentOptionsFragment : ArchFragment<PaymentOptionsViewModel, PaymentOptionsBinding>() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<PaymentOptionsViewModel>

    override val enabled = true

    override fun getModule() = PaymentDestinations.optionsModule()

    override fun onAttach(context: Context) {
        // Injection comes first so the lateinit viewModelProvider is set before the factory or
        // super.onAttach can reach it.
        Injector.inject(this)

        bindViewModel(R.layout.payment_options, BR.viewModel) {
            viewModelProvider.get().apply {
                val args: PaymentOptionsFragmentArgs by navArgs()
                shouldAddCard = args.addCard
                shouldCreatePin = args.createPin
            }
        }

        super.onAttach(context)
    }
}

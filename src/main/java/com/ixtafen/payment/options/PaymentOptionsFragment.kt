/*
 * Hosts the payment options screen, which is configured from navigation arguments. On attach the
 * fragment is injected and gives the base class a factory that takes a PaymentOptionsViewModel
 * from the provider and copies addCard and createPin into shouldAddCard and pinPending. Tracking
 * reports the paymentOptions page with parameters taken from the view model.
 */
package com.ixtafen.payment.options

import android.content.Context
import androidx.navigation.fragment.navArgs
import com.ixtafen.core.arch.BaseFragment
import app.store.contract.Injector
import app.ui.binding.ScreenBinding
import javax.inject.Inject
import javax.inject.Provider
import app.databinding.BR
import app.payment2.PaymentScreens
import payment.R
import payment.externalselector.PaymentOptionsArgs
import payment.externalselector.PaymentOptionsViewModel
import app.menu.model.TrackingPage

internal class PaymentOptionsFragment : BaseFragment<PaymentOptionsViewModel, ScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<PaymentOptionsViewModel>

    override fun onAttach(context: Context) {
        Injector.inject(this, context)

        createViewModel(R.layout.fragment_payment_options, BR.viewModel) {
            viewModelProvider.get().apply {
                val args: PaymentOptionsArgs by navArgs()
                shouldAddCard = args.addCard
                pinPending = args.createPin
            }
        }
        super.onAttach(context)
    }

    override val trackingInfo: TrackingPage get() = PaymentScreens.paymentOptions
    /**
     * Because this is a getter, getPaymentParams runs on every read, so the parameters follow the
     * view model's current state.
     */
    override val trackingParams: Map<String, String> get() = viewModel.getPaymentParams()
    val isFullScreen = true
}

/*
 * Shows the payment PIN entry screen in the fragment_payment_pin_code layout with a PinViewModel
 * from the injected provider. Tracking reports the enterPin page and uses the view model's headers
 * as its parameters.
 */
package com.ixtafen.payment.pincode

import android.content.Context
import com.ixtafen.core.arch.BaseFragment
import app.store.contract.Injector
import app.ui.binding.PinCodeBindingBase
import javax.inject.Inject
import javax.inject.Provider
import app.databinding.BR
import app.payment2.PaymentScreens
import payment.R
import app.di.payment.PinViewModel
import app.menu.model.TrackingPage

internal class PaymentPinCodeFragment : BaseFragment<PinViewModel, PinCodeBindingBase>() {

    @Inject
    lateinit var viewModelProvider: Provider<PinViewModel>

    override fun onAttach(context: Context) {
        Injector.inject(this, context)
        // The bound reference viewModelProvider::get reads the lateinit field right here, so
        // injection on the line above must already have run or this line throws.
        createViewModel(R.layout.fragment_payment_pin_code, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override val trackingInfo: TrackingPage get() = PaymentScreens.enterPin
    override val trackingParams: Map<String, String> get() = viewModel.headers
    val isFullScreen = true
}

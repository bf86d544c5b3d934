/*
 * Shows the screen that waits for a payment to be processed. Its view model is an
 * AwaitPaymentScreen from the injected provider, and it reports the paymentProcessing page for
 * tracking; injection runs in onAttach before the base class attaches.
 */
package com.ixtafen.payment.processing

import android.content.Context
import base.BaseViewModelFragment
import app.store.contract.Injector
import javax.inject.Inject
import javax.inject.Provider
import app.payment2.PaymentScreens
import app.payment.screens.AwaitPaymentScreen
import app.menu.model.TrackingPage

class PaymentProcessingFragment : BaseViewModelFragment<AwaitPaymentScreen>() {

    @Inject
    lateinit var viewModelProvider: Provider<AwaitPaymentScreen>

    override fun onAttach(context: Context) {
        Injector.inject(this, context)
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage get() = PaymentScreens.paymentProcessing
    override fun provideViewModel(): AwaitPaymentScreen = viewModelProvider.get()
}

/*
 * Shows a full-screen payment loading screen backed by a PaymentFlowViewModel, which the base
 * class obtains through provideViewModel from the injected provider.
 */
package com.ixtafen.payment.loading

import android.content.Context
import base.BaseViewModelFragment
import app.store.contract.Injector
import javax.inject.Inject
import javax.inject.Provider
import app.payment.flow.PaymentFlowViewModel

internal class PaymentLoadingFragment : BaseViewModelFragment<PaymentFlowViewModel>() {

    @Inject
    lateinit var viewModelProvider: Provider<PaymentFlowViewModel>

    override fun onAttach(context: Context) {
        // Injection must come first; reading the lateinit provider before it is set throws.
        Injector.inject(this, context)
        super.onAttach(context)
    }

    override fun provideViewModel(): PaymentFlowViewModel = viewModelProvider.get()
    override val isFullScreen: Boolean get() = true
}

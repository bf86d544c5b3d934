/*
 * Shows the payment-completed screen. The view model comes from an injected provider, and the
 * toolbar's close action forwards to that view model. For tracking, the screen reports the
 * payment-completed page with parameters taken from the view model.
 */
package com.ixtafen.payment.complete

import app.payment2.PaymentScreens
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding3.ToolbarAnimationBinding
import fragment.BaseBindingFragment
import app.store.contract.Injector
import javax.inject.Inject
import javax.inject.Provider
import app.menu.model.TrackingPage
import viewmodel.PaymentCompleteViewModel

class PaymentCompleteFragment : BaseBindingFragment<PaymentCompleteViewModel>() {

    @Inject lateinit var viewModelProvider: Provider<PaymentCompleteViewModel>

    override fun onAttach(context: Context) {
        // Injection must run first because it fills the lateinit viewModelProvider, which
        // createViewModel reads; reading it while unset throws
        // UninitializedPropertyAccessException.
        Injector.inject(this, context)

        super.onAttach(context)
    }

    /**
     * The method casts binding to ToolbarAnimationBinding, so any other binding type throws
     * ClassCastException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as ToolbarAnimationBinding).toolbar.onCloseAction = { viewModel.onClose() }
    }

    override val trackingPage: TrackingPage
        get() = PaymentScreens.paymentCompleted
    override val isBackAllowed: Boolean
        get() = true

    override val pages: Map<String, String>
        get() = viewModel.getTrackingParams()

    override fun createViewModel(): PaymentCompleteViewModel {
        return viewModelProvider.get()
    }
}

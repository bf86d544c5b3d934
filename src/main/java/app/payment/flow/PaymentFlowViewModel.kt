/*
 * Gives the checkout screen its toolbar title. On creation it cancels through the navigator when
 * no payment session is active. Otherwise it starts the session's payment, keeping that
 * subscription until the view model is destroyed.
 */
package app.payment.flow

import app.di.service.PaymentFlowViewModel as AppNavigator
import app.payment.R
import app.payment4.PaymentSessionController
import app.ui.toolbar.ToolbarViewModel
import core.mvvm.BaseViewModel
import javax.inject.Inject

/**
 * Starts the payment when the [PaymentSessionController] has an active session, otherwise
 * leaves the flow.
 */
internal class PaymentFlowViewModel @Inject constructor(
    paymentFlowManager: PaymentSessionController,
    navigator: AppNavigator
) : BaseViewModel<Nothing>(),
        ToolbarViewModel {

    override fun getTitleRes(): Int {
        return R.string.checkout
    }

    init {
        if (!paymentFlowManager.isSessionActive) {
            navigator.onCancelled()
        } else {
            paymentFlowManager.initializePayment()
                .subscribe()
                .disposeOnDestroy()
        }
    }
}

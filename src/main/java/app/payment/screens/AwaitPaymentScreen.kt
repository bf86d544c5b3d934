/*
 * When a payment session is active, each activation starts waiting for payment completion. The
 * screen uses the shared payment layout.
 */
package app.payment.screens

import app.payment2.PaymentResourceIdsC
import app.payment4.PaymentSessionController
import app.ui.toolbar.ToolbarViewModel
import core.mvvm.BaseViewModel
import javax.inject.Inject

class AwaitPaymentScreen @Inject constructor(private val paymentFlowManager: PaymentSessionController) : BaseViewModel<Any>(),
    ToolbarViewModel {
    override fun activate() {
        super.activate()
        if (!paymentFlowManager.isSessionActive) {
            return
        }
        // This subscription is kept until destroy rather than dropped when the screen goes
        // inactive, so a repeat activate() adds another one.
        paymentFlowManager.awaitPaymentCompletion()
            .subscribe()
            .disposeOnDestroy()
    }

    override fun getLayoutRes(): Int {
        return PaymentResourceIdsC.paymentLayout
    }

}

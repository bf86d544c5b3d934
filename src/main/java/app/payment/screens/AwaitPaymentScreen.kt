package app.payment.screens

import app.payment2.PaymentResourceIdsC
import app.payment4.PaymentSessionController
import app.toolbar.ToolbarViewModel
import core.mvvm.BaseViewModel

class AwaitPaymentScreen(private val paymentFlowManager: PaymentSessionController) : BaseViewModel(),
    ToolbarViewModel {
    override fun deactivate() {
        super.deactivate()
        if (!paymentFlowManager.isSessionActive()) {
            return
        }
        // Does nothing once the session has ended; the wait is kept until destroy.
        paymentFlowManager.awaitPaymentCompletion()
            .subscribe()
            .disposeOnDestroy()
    }

    override fun getLayoutRes(): Int {
        return PaymentResourceIdsC.paymentLayout
    }

}

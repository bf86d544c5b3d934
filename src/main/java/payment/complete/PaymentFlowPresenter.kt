/*
 * Drives the completion step of a payment flow. It supplies the toolbar's title, description,
 * layout and step index from payment resources, and it exposes the session controller's mechanism
 * parameters. When the navigator invokes the close handler registered in onCreate, the presenter
 * notifies the feature callbacks and then resets and clears the session.
 */
package payment.complete

import app.di.service.PaymentFlowCallbacks
import app.di.service.PaymentFlowViewModel
import app.payment2.PaymentResourceIds
import app.payment2.PaymentStrings
import app.payment2.mechanismParams
import app.payment4.PaymentSessionController
import app.ui.text.TextResource
import auth.ToolbarViewModel
import core.mvvm.BaseViewModel

internal class PaymentFlowPresenter(
    private val paymentFlowManager: PaymentSessionController,
    private val navigator: PaymentFlowViewModel,
    private val featureCallbacks: PaymentFlowCallbacks,
) : BaseViewModel(), ToolbarViewModel {

    override fun getStepIndex(): Int = 0

    override fun getTitle(): TextResource {
        return TextResource.fromRes(PaymentStrings.completionTitle)
    }

    override fun getDescription(): TextResource {
        return TextResource.fromRes(PaymentStrings.completionDescription)
    }

    fun getFlowParameters(): Map<String, String> {
        // The map comes from the mechanismParams extension on the controller.
        return paymentFlowManager.mechanismParams()
    }

    override fun getLayoutRes(): Int = PaymentResourceIds.completionLayout

    override fun onCreate() {
        super.onCreate()
        // Completes the flow whenever the navigator invokes the handler.
        disposeOnInactive(
            navigator.addCloseHandler {
                completeFlow()
                true
            }
        )
    }

    fun completeFlow() {
        // The callbacks fire before reset and clearSession, while the session still holds its
        // state.
        featureCallbacks.onFlowCompleted()
        paymentFlowManager.reset()
        paymentFlowManager.clearSession()
    }
}

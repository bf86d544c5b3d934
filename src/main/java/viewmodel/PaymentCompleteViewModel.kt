package viewmodel

import app.di.service.PaymentFlowCallbacks
import app.di.service.PaymentFlowViewModel
import app.payment2.mechanismParams
import app.payment4.PaymentSessionController
import app.ui.text.TextResource
import core.mvvm.BaseViewModel
import javax.inject.Inject
import ro.quarevio.store.R
import app.ui.toolbar.ToolbarViewModel as ScreenViewModel

/**
 * Pay in store's last screen: the payment is complete. Closing it ends the flow: the session is
 * dismissed and cleared (Idle), so the flow's navigator leaves the flow.
 */
class PaymentCompleteViewModel @Inject constructor(
    private val paymentFlowManager: PaymentSessionController,
    private val navigator: PaymentFlowViewModel,
    private val featureCallbacks: PaymentFlowCallbacks,
) : BaseViewModel<Any>(), ToolbarViewModel, ScreenViewModel {

    override val title: TextResource? = TextResource.string(R.string.payment_complete_title)
    override val titleText: TextResource? = TextResource.string(R.string.payment_complete_title)
    override val subtitleText: TextResource? = TextResource.string(R.string.payment_complete_text)
    override val buttonText: TextResource? = null
    override val closeAction: (() -> Unit)? = ::onClose
    override val animationRes: Int = R.raw.payment_complete
    override val repeatCount: Int = 0

    override fun getLayoutRes(): Int = R.layout.fragment_payment_complete

    /** Back, like the close button, completes the flow. */
    override fun activate() {
        super.activate()
        navigator.registerBackPressedListener { onClose(); true }.disposeOnInactive()
    }

    override fun onClose() {
        featureCallbacks.dismiss()
        paymentFlowManager.finishPayment()
    }

    fun getTrackingParams(): Map<String, String> = paymentFlowManager.mechanismParams()
}

/*
 * Success screen that goes to payment methods either when back is pressed or when a three-second
 * timer fires. On each activate it registers both the back handler and the timer, and disposes of
 * them when the screen goes inactive, so leaving early cancels the pending navigation. It also
 * supplies the toolbar id and footer text, and returns 0 for the menu resource.
 */
package pincode.ui

import app.ui.text.TextResource
import core.mvvm.BaseViewModel
import factories.presenters.PaymentSettingsRouter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import paymentsettings.PaymentSettingsResourceIds
import paymentsettings.PaymentSettingsStrings
import toolbar.ToolbarViewModel
import java.util.concurrent.TimeUnit

class PinCodeSuccessViewModel(private val navigator: PaymentSettingsRouter) : BaseViewModel(),
    ToolbarViewModel {

    companion object {

        private const val FINISH_DELAY_SEC: Long = 3
    }


    override fun activate() {
        super.activate()

        setupBackClickListener()
        setupAutoClose()
    }

    private fun setupBackClickListener() {
        disposeOnInactive(navigator.registerBackHandler {
            close()
            // Returning true marks the back press as handled after close has navigated away.
            true
        })
    }

    private fun setupAutoClose() {
        // The timer emits on the main thread, so close runs there after FINISH_DELAY_SEC seconds.
        disposeOnInactive(Completable.timer(FINISH_DELAY_SEC,
                TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe { onAutoCloseTimer() })
    }

    private fun onAutoCloseTimer() {
        close()
    }

    fun close() {
        navigator.openPaymentMethods()
    }

    override fun getToolbarId(): Int = PaymentSettingsResourceIds.paymentSettingsId

    override fun getFooterText(): TextResource = TextResource.fromResId(PaymentSettingsStrings.pinCodeSavedText)

    override fun getMenuResId(): Int = 0
}

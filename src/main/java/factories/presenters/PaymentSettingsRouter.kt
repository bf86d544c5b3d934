package factories.presenters

import android.os.Bundle
import androidx.navigation.NavGraph
import app.arch.rx.DisplayableError
import app.navigation3.BackStackResultHost
import com.ixtafen.paymentsettings.creditcard.CreditCardEndpoint
import com.ixtafen.paymentsettings.pin.PinCodeType
import paymentsettings.PaymentSettingsScreens

/**
 * Navigates between payment settings screens and hands results back to the previous back stack
 * entry.
 */
class PaymentSettingsRouter(private val featureCallbacks: PaymentSettingsCallbacks) : BackStackResultHost() {
    /**
     * The router leads two nested graphs of the pay flow (the PIN screen's and the credit card
     * screen's), each entered at its own start destination; none of its directions names another.
     */
    override fun applyStartDestination(navGraph: NavGraph, argument: Bundle?) = Unit

    fun openPaymentMethods() {
        navigate(PaymentSettingsScreens.paymentSettingsScreen())
    }

    fun openPinCodeScreen(pinCodeType: PinCodeType) {
        navigate(PaymentSettingsScreens.changePinCodeScreen(pinCodeType))
    }

    fun setChangePinCodeResult(resultCode: Int, displayableError: DisplayableError? = null) {
        // Read back through getChangePinCodeResult, which must use the same key string.
        setResultForKey("PaymentSettings.KEY_CHANGE_PIN_CODE_RESULT", resultCode, displayableError)
    }

    /**
     * The default of false switches the new card option off when called without an argument.
     */
    fun onNewCardChanged(isNewCard: Boolean = false) {
        featureCallbacks.setNewCardEnabled(isNewCard)
    }

    fun openCreditCardList() {
        navigate(PaymentSettingsScreens.cardsScreen())
    }

    fun openCreditCardScreen(endpoint: CreditCardEndpoint) {
        navigate(PaymentSettingsScreens.creditCardScreen(endpoint))
    }
}

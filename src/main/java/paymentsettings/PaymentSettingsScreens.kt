/*
 * Builds Navigation-component directions into the payment settings screens. The two screens
 * without arguments use ActionOnlyNavDirections with only their action id. The other two wrap
 * their value in a private data class. Its getArguments puts that value in a new Bundle under a
 * fixed key on every call. It chooses putParcelable or putSerializable by checking the argument's
 * declared class at run time.
 */
package paymentsettings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixtafen.paymentsettings.creditcard.CreditCardEndpoint
import com.ixtafen.paymentsettings.pin.PinCodeType
import java.io.Serializable

/**
 * Navigation actions of the payment settings feature, with their arguments and argument serialization.
 */
class PaymentSettingsScreens {

    /**
     * Creates the navigation actions of the payment settings feature.
     */
    companion object ScreenFactory {
        fun paymentSettingsScreen(): NavDirections = ActionOnlyNavDirections(R.id.toPaymentSettingsScreen)
        fun changePinCodeScreen(pinCodeType: PinCodeType): NavDirections = ToChangePinCodeScreen(pinCodeType)
        fun creditCardScreen(endpoint: CreditCardEndpoint): NavDirections = ToCreditCardScreen(endpoint)
        fun cardsScreen(): NavDirections = ActionOnlyNavDirections(R.id.toCardsScreen)
    }

    private data class ToChangePinCodeScreen(val pinCodeType: PinCodeType) : NavDirections {
        override fun getActionId(): Int = R.id.toChangePinCodeScreen
        override fun getArguments(): Bundle = Bundle().apply {
                // The check uses the declared class, not the instance, so every call takes the
                // same branch; an enum type is Serializable and takes the second branch.
                if (Parcelable::class.java.isAssignableFrom(PinCodeType::class.java)) {
                    putParcelable("pinCodeType", pinCodeType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PinCodeType::class.java)) {
                    putSerializable("pinCodeType", pinCodeType as Serializable)
                } else {
                    // The failure appears when something reads the arguments, not when the
                    // direction is created.
                    throw UnsupportedOperationException(PinCodeType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    private data class ToCreditCardScreen(val endpoint: CreditCardEndpoint) : NavDirections {
        override fun getActionId(): Int = R.id.toCreditCardScreen
        override fun getArguments(): Bundle = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(CreditCardEndpoint::class.java)) {
                    // Same selection as the PIN screen, stored under the key endpoint.
                    putParcelable("endpoint", endpoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CreditCardEndpoint::class.java)) {
                    putSerializable("endpoint", endpoint as Serializable)
                } else {
                    throw UnsupportedOperationException(CreditCardEndpoint::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

}

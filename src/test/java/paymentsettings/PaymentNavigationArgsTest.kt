/*
 * Checks the payment and payment-settings navigation directions. Each factory should yield the
 * expected action id and a bundle that the destination's Args class reads back to the same values.
 * A bundle missing a required argument is rejected. The external method selector's array of
 * PaymentMethod is also checked after a full Parcel round trip.
 */
package paymentsettings

import android.os.Bundle
import android.os.Parcel
import app.creditcard.CreditCardFragmentArgs
import app.payment2.PaymentNavigation
import app.payment2.SlotPosition
import com.ixtafen.core.model.data.AmountModel
import com.ixtafen.payment.data.Card
import com.ixtafen.payment.data.PaymentMethod
import com.ixtafen.payment.data.card.CardType
import com.ixtafen.paymentsettings.creditcard.CreditCardEndpoint
import com.ixtafen.paymentsettings.pin.PinCodeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import payment.externalselector.ExternalMethodSelectorArgs
import payment.externalselector.ToExternalMethodSelectorDirections
import pincode.ui.ChangePinCodeFragmentArgs
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

/**
 * The payment and payment-settings routes: each action carries its arguments under the keys that
 * the destination's Args read back.
 */
// ProfiApp is not in the build yet, so the tests run on a plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentNavigationArgsTest {

    @Test
    fun paymentOptionsRouteCarriesItsFlags() {
        val directions = PaymentNavigation.toPaymentOptions(addCard = true)
        assertEquals(SlotPosition.paymentOptions, directions.actionId)
        // getBoolean also returns false for an absent key, so the createPin check passes whether
        // the flag is written as false or left out.
        assertTrue(directions.arguments.getBoolean("addCard"))
        assertFalse(directions.arguments.getBoolean("createPin"))
        assertEquals(SlotPosition.enterPin, PaymentNavigation.toEnterPin().actionId)
    }

    @Test
    fun pinAndCardRoutesAreReadBackByTheirScreens() {
        val pin = PaymentSettingsScreens.changePinCodeScreen(PinCodeType.CHANGE)
        assertEquals(R.id.toChangePinCodeScreen, pin.actionId)
        // The enum comes back through the Args class, which shows the direction writes it under
        // the key the Args read.
        assertEquals(PinCodeType.CHANGE, ChangePinCodeFragmentArgs.fromBundle(pin.arguments).pinCodeType)

        val card = PaymentSettingsScreens.creditCardScreen(CreditCardEndpoint.ADD)
        assertEquals(R.id.toCreditCardScreen, card.actionId)
        assertEquals(CreditCardEndpoint.ADD, CreditCardFragmentArgs.fromBundle(card.arguments).endpoint)
    }

    @Test(expected = IllegalArgumentException::class)
    fun changePinScreenRefusesABundleWithoutTheType() {
        // An empty bundle lacks the required type, and fromBundle throws IllegalArgumentException
        // rather than filling in a value.
        ChangePinCodeFragmentArgs.fromBundle(Bundle())
    }

    @Test
    fun externalMethodsSurviveTheParcelToTheSelector() {
        // One method has a card and no balance, the other a balance and no card, so each nullable
        // field is tried both null and non-null.
        val methods = arrayOf(
            PaymentMethod("pm-card", "Card", PaymentMethod.Type.CARD, Card("4571000000001234", CardType.VISA_DANKORT), null, true),
            PaymentMethod("pm-mp", "MobilePay", PaymentMethod.Type.MOBILE_PAY, null, AmountModel("RON", 12.5f), false)
        )
        val arguments = ToExternalMethodSelectorDirections.toExternalMethods(methods).arguments
        val parcel = Parcel.obtain()
        // Writing to a Parcel and reading back, rather than reusing the bundle, forces each
        // PaymentMethod to be parcelled and rebuilt.
        arguments.writeToParcel(parcel, 0)
        // Without resetting the position to 0, reading would start where the writing ended.
        parcel.setDataPosition(0)
        val restored = Bundle.CREATOR.createFromParcel(parcel)
        // Recycled only after the bundle has been rebuilt from it.
        parcel.recycle()

        val read = ExternalMethodSelectorArgs.fromBundle(restored).availableMethods.toList()
        assertEquals(methods.toList(), read)
        // An absent balance reads as zero, a present one keeps its value.
        assertEquals(0f, read[0].availableBalance.value)
        assertEquals(12.5f, read[1].availableBalance.value)
    }
}

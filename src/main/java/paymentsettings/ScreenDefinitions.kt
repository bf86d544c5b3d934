/*
 * Supplies tracking page values, each pairing a key with a display name.
 */
package paymentsettings

import app.menu.model.TrackingPage

object ScreenDefinitions {

    fun paymentSettingsScreenKey() = TrackingPage("payment_settings", "Betalingskort")

    fun changePinScreenKey() = TrackingPage("change_pin", "Change PIN code")

}

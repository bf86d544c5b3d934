/*
 * Lists tracking pages for the payment screens and is visible only inside this module. Each getter
 * builds a new TrackingPage from two fixed strings, the first of which is a snake_case identifier.
 */
package app.payment2

import app.menu.model.TrackingPage

internal object PaymentScreens {

    val paymentCompleted: TrackingPage
        get() = TrackingPage("payment_completed", "Betaling gennemf\u00f8rt")

    val paymentOptions: TrackingPage
        get() = TrackingPage("payment_options", "V\u00e6lg betalingsform")

    val enterPin: TrackingPage
        get() = TrackingPage("enter_pin", "Indtast PIN kode")

    val paymentProcessing: TrackingPage
        get() = TrackingPage("payment_processing", "Betalingsbehandling")
}

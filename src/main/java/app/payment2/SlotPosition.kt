/*
 * Holds the payment flow's navigation action ids as static fields, one per screen the flow moves
 * to: loading, processing, PIN entry, options, the method selectors, and the error, success and
 * cancel outcomes.
 */
package app.payment2

import ro.quarevio.store.R

/**
 * Resource ids of this feature, named for the places that read them.
 */
object SlotPosition {
    @JvmField val loading = R.id.payment_to_loading
    @JvmField val error = R.id.payment_to_error
    @JvmField val success = R.id.payment_to_success
    @JvmField val cancel = R.id.payment_to_cancel
    @JvmField val paymentOptions = R.id.payment_to_options
    @JvmField val processing = R.id.payment_to_processing
    @JvmField val enterPin = R.id.payment_to_enter_pin
    @JvmField val toExternalMethodSelectorScreen = R.id.to_external_method_selector_screen
    @JvmField val toMethodSelector = R.id.to_method_selector
}

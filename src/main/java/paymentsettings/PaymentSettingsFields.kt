package paymentsettings

import app.databinding.BR

/**
 * Bindable field ids of the payment settings view models (the PIN screen's title, button text,
 * PIN code and progress), as the PIN screen's binding (PinCodeToolbarBindingImpl) observes them.
 */
object PaymentSettingsFields {
    const val title: Int = BR.title
    const val buttonText: Int = BR.buttonText
    const val pinCode: Int = BR.pinCode
    const val inProgress: Int = BR.inProgress
}

package paymentsettings

import app.databinding.BR

/**
 * Bindable field ids of the credit card web screen's view model (app.creditcard.CreditCardWebPresenter):
 * its start url and the headers it is loaded with, as the web screen's binding
 * (app.binding4.ToolbarScreenBinding) observes them.
 */
object PaymentSettingsIds {
    const val url: Int = BR.startUrl
    const val headers: Int = BR.extraHeaders
}

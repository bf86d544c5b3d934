/*
 * Callbacks through which payment settings code shows messages and toggles new-card entry.
 */
package factories.presenters

interface PaymentSettingsCallbacks {
    fun showMessage(message: String)
    fun setNewCardEnabled(isEnabled: Boolean)
}

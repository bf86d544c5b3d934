/*
 * Callbacks a card dialog's view model fires for user actions.
 */
package app.bonus.inject

interface DialogListener {
    fun onConfirm()
    fun onDismiss()
    fun onRetry()
}

/*
 * Single-method contract, bound in PaymentModule to PaymentCardsInteractor.
 */
package app.injection.providers

interface SessionStore {
    fun onAction()
}

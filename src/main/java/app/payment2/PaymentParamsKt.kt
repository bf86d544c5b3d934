/*
 * Builds a one-entry map that puts the session manager's getStatus() result under the key
 * mechanism.
 */
package app.payment2

import app.payment4.PaymentSessionController

fun PaymentSessionController.mechanismParams() = mapOf(
    "mechanism" to sessionManager.getStatus()
)

/*
 * Builds structured remote log events for the payment flow: each logger extension opens a log
 * block and sets a three-part event id and a message, and may also set a level, extra properties,
 * an error or an exception. Session-state logging goes through stateName and paymentStatus, which
 * map each SessionState to a label and, where the state carries one, to the remote payment status.
 * putPaymentState and addPaymentProperties both turn these into a "payment" map.
 * addPaymentProperties enriches an existing log from the controller only while a session is
 * active, and never replaces a "payment" map already present. No state is kept between calls, so
 * each function can be called on its own.
 */
package app.injection.providers

import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.logging.extraPropertyNullable
import com.ixtafen.payment.data.managers.PaymentSessionManager
import app.arch.rx.DisplayableError
import app.extensions.decapitalize
import app.extensions.toCamelCase
import sk.PaymentStatus as RemotePaymentStatus
import app.payment4.PaymentSessionController
import app.payment4.PaymentSessionController.SessionState.Cancelled
import app.payment4.PaymentSessionController.SessionState.Completed
import app.payment4.PaymentSessionController.SessionState.ExternalOrAddCardPaymentOptions
import app.payment4.PaymentSessionController.SessionState.Finished
import app.payment4.PaymentSessionController.SessionState.Idle
import app.payment4.PaymentSessionController.SessionState.InsertingPin
import app.payment4.PaymentSessionController.SessionState.LabeledState
import app.payment4.PaymentSessionController.SessionState.Waiting
import app.payment4.PaymentSessionController.SessionState.WaitingForCapture
import app.payment4.PaymentSessionController.SessionState.WaitingForMobilePayPayment
import app.payment4.PaymentSessionInfo

/**
 * Enriches a log built elsewhere: when no session is active it returns without touching the log,
 * otherwise it adds a "payment" map unless one exists and always sets receipt_id to the session's
 * paymentId.
 */
fun PaymentSessionController.addPaymentProperties(log: RemoteLog) {
    if (!isSessionActive) {
        return
    }

    val sessionState = getCurrentState()
    // Skipping when "payment" is already set keeps a richer map, such as the one putPaymentState
    // writes with payment_status, from being replaced by this shorter one.
    if (!log.hasExtraProperty("payment")) {
        log.extraProperty("payment", buildMap<String, Any> {
            put("state", stateName(sessionState))
            put("id", getSessionInfo().paymentId)
            paymentStatus(sessionState)?.let {
                put("remote_state", it.state)
            }
        })
    }
    log.extraProperty("receipt_id", getSessionInfo().paymentId)
}

/**
 * The when is used as an expression without an else branch, so each new SessionState needs a
 * branch here or the file will not compile; LabeledState supplies its own label.
 */
private fun stateName(state: PaymentSessionController.SessionState): String {
    return when (state) {
        Idle -> "Inactive"
        Finished -> "Initializing"
        Waiting -> "ChoosingPaymentOptions"
        is ExternalOrAddCardPaymentOptions -> "ExternalOrAddCardPaymentOptions"
        is InsertingPin -> "InsertingPin"
        is WaitingForMobilePayPayment -> "WaitingForMobilePayPayment"
        is WaitingForCapture -> "WaitingForCapture"
        is Completed -> "Completed"
        is Cancelled -> "Cancelled"
        is LabeledState -> state.label
    }
}

/**
 * Only the four states that carry a paymentStatus return it; all other states give null, and
 * callers then leave remote_state out of the map.
 */
private fun paymentStatus(state: PaymentSessionController.SessionState): RemotePaymentStatus? {
    return when (state) {
        Idle, Finished, Waiting, is ExternalOrAddCardPaymentOptions, is InsertingPin -> null
        is WaitingForMobilePayPayment -> state.paymentStatus
        is WaitingForCapture -> state.paymentStatus
        is Completed -> state.paymentStatus
        is Cancelled -> state.paymentStatus
        is LabeledState -> null
    }
}

/**
 * Unlike addPaymentProperties, it writes the "payment" map without checking for an existing one
 * and also stores the whole status object under payment_status; it returns the same log, and
 * logPaymentStateUpdated ignores that value.
 */
private fun putPaymentState(
    log: RemoteLog,
    sessionInfo: PaymentSessionInfo,
    state: PaymentSessionController.SessionState,
): RemoteLog {
    log.extraProperty("payment", buildMap<String, Any> {
        put("state", stateName(state))
        put("id", sessionInfo.paymentId)
        paymentStatus(state)?.let {
            put("remote_state", it.state)
            put("payment_status", it)
        }
    })
    return log
}

/**
 * Unrecognized callback URLs are logged in full as warnings under the paymentCard callback event
 * id.
 */
fun RemoteLogger.logUnknownCallback(url: String) {
    log {
        eventId("paymentCard", "callback", "info")
        message("Unknown callback $url")
        level(RemoteLog.Level.WARNING)
    }
}

/**
 * A callback URL that came back with an error (not a cancellation): logged with the whole URL, which
 * carries the error the web flow returned.
 */
fun logDeepLinkFailure(remoteLogger: RemoteLogger, url: String) {
    remoteLogger.log {
        eventId("paymentCard", "callback", "error")
        message("Callback with error $url")
        level(RemoteLog.Level.ERROR)
    }
}

fun RemoteLogger.logMobilePayCancelled() {
    log {
        eventId("payment", "mobilePay", "cancelled")
        message("MobilePay payment cancelled")
    }
}

fun RemoteLogger.logMobilePayConfirmedByOrder(orderId: String) {
    log {
        eventId("payment", "mobilePay", "confirmed")
        message("MobilePay payment confirmed")
        extraProperty("order_id", orderId)
    }
}

/**
 * The error code becomes part of the event id, so code 42 gives the suffix "error.42" and each
 * code is logged as its own event.
 */
fun RemoteLogger.logMobilePayError(errorCode: Int, message: String, orderId: String) {
    log {
        eventId("payment", "mobilePay", "error.$errorCode")
        message("MobilePay payment error: $message")
        level(RemoteLog.Level.ERROR)
        extraProperty("mobile_pay", mapOf("order_id" to orderId))
    }
}

/**
 * With a null paymentId, extraPropertyNullable receives null instead of a map; when present, the
 * id is stored under the payment_id key.
 */
fun RemoteLogger.logMobilePayFailed(paymentId: String?) {
    log {
        eventId("payment", "mobilePay", "error")
        message("MobilePay payment error")
        level(RemoteLog.Level.ERROR)
        extraPropertyNullable("mobile_pay", paymentId?.let { orderId ->
            mapOf("payment_id" to orderId)
        })
    }
}

fun RemoteLogger.logMobilePayStarted(deepLink: String) {
    log {
        eventId("payment", "mobilePay", "started")
        message("Initializing MobilePay payment")
        extraProperty("mobile_pay", mapOf("deep_link" to deepLink))
    }
}

/**
 * Shares the started event id with logMobilePayStarted; the two events differ only in what the
 * mobile_pay map holds.
 */
fun RemoteLogger.logMobilePayStartedDetails(
    merchantId: String,
    orderId: String,
    amount: Float,
) {
    log {
        eventId("payment", "mobilePay", "started")
        message("Initializing MobilePay payment")
        extraProperty(
                "mobile_pay",
                mapOf(
                        "merchant_id" to merchantId,
                        "order_id" to orderId,
                        "amount" to amount
                )
        )
    }
}

fun RemoteLogger.logMobilePayConfirmedByPayment(paymentId: String?) {
    log {
        eventId("payment", "mobilePay", "confirmed")
        message("MobilePay payment confirmed")
        extraPropertyNullable("payment_id", paymentId)
    }
}

/**
 * The reason's toString supplies both the camel-cased event suffix and the readable message text.
 */
fun RemoteLogger.logCancellation(
    cancellationReason: PaymentSessionManager.CancellationReason,
) {
    log {
        eventId("payment", "cancel", cancellationReason.toString().toCamelCase())
        message("Cancelling payment due to: $cancellationReason")
    }
}

fun RemoteLogger.logPaymentOptionsConfirmed(
    options: PaymentOptions,
) {
    log {
        eventId("payment", "confirm", "start")
        // With two ids in paymentMethodIds, the message reads "User confirmed payment with 2
        // selected methods"; a pin of "1234" is attached as "***", while a null pin stays null.
        message("User confirmed payment with ${options.paymentMethodIds.size} selected methods")
        // The PIN is masked before the options are attached to the log
        extraProperty(
                "options",
                options.copy(pin = options.pin.let { if (it != null) "***" else null })
        )
    }
}

fun RemoteLogger.logRetryRejected(action: String) {
    log {
        eventId("payment", action.toCamelCase(), "retryRejected")
        message("User rejected retry of $action")
    }
}

fun RemoteLogger.logServerCheckFailed(action: String) {
    log {
        eventId("payment", action.toCamelCase(), "serverCheckFailed")
        message("Server-side state does not match intended state: $action failed")
        level(RemoteLog.Level.WARNING)
    }
}

/**
 * The server-check events share the camel-cased action as the middle id segment, so the started,
 * successful, failed and unknown outcomes for one action group together; failed is logged at
 * WARNING, unknown at ERROR, and the other two leave the level unset.
 */
fun RemoteLogger.logServerCheckStarted(action: String, error: DisplayableError) {
    log {
        eventId("payment", action.toCamelCase(), "serverCheckStarted")
        message("Checking server-side state for failed $action operation")
        error(error)
    }
}

fun RemoteLogger.logServerCheckSucceeded(action: String) {
    log {
        eventId("payment", action.toCamelCase(), "serverCheckSuccessful")
        message("Server-side state matches intended state: $action succeeded")
    }
}

fun RemoteLogger.logServerStateUnknown(action: String) {
    log {
        eventId("payment", action.toCamelCase(), "serverStateUnknown")
        message("Failed to fetch server-side state: result of $action is unknown")
        level(RemoteLog.Level.ERROR)
    }
}

fun RemoteLogger.logPaymentStateUpdated(
    sessionInfo: PaymentSessionInfo,
    state: PaymentSessionController.SessionState,
) {
    log {
        // The event suffix is the decapitalized state label, so each state name produces its own
        // event id.
        eventId("payment", "state", stateName(state).decapitalize())
        message("Payment flow state updated to: ${stateName(state)}")
        // Here this is the log being built, so the "payment" map is attached to this event.
        putPaymentState(this, sessionInfo, state)
    }
}

/**
 * Attaches the throwable and always logs at ERROR.
 */
fun RemoteLogger.logUnexpectedError(action: String, t: Throwable) {
    log {
        eventId("payment", action.toCamelCase(), "unexpectedError")
        message("Unexpected error while performing $action operation")
        exception(t)
        level(RemoteLog.Level.ERROR)
    }
}

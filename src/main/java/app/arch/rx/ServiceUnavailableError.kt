/*
 * Fallback singleton with the service-unavailable title and body; orDefault replaces it with the
 * caller's default.
 */
package app.arch.rx

import core.serialization.StringIds

object ServiceUnavailableError : DefaultResourceError(
    titleResId = StringIds.serviceUnavailableTitle,
    bodyResId = StringIds.serviceUnavailableBody
), FallbackError {
    override fun toString(): String = "ServiceUnavailableError"
}

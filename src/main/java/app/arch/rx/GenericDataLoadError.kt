/*
 * Fallback singleton that reuses the generic API error title and body, without the extra info
 * suffix.
 */
package app.arch.rx

import core.serialization.StringIds

object GenericDataLoadError : DefaultResourceError(
    titleResId = StringIds.genericApiErrorTitle,
    bodyResId = StringIds.genericApiErrorBody
), FallbackError {
    override fun toString(): String = "GenericDataLoadError"
}

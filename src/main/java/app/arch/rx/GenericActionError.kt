/*
 * Singleton fallback error with the generic action title and body, returned for unrecognised
 * throwables.
 */
package app.arch.rx

import core.serialization.StringIds

object GenericActionError : DefaultResourceError(
    titleResId = StringIds.genericActionErrorTitle,
    bodyResId = StringIds.genericActionErrorBody
), FallbackError {
    override fun toString(): String = "GenericActionError"
}

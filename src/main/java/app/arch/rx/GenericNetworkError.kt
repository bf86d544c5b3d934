/*
 * Network failure error; it is not a FallbackError, so orDefault keeps it instead of replacing it.
 */
package app.arch.rx

import core.serialization.StringIds

object GenericNetworkError : DefaultResourceError(
    titleResId = StringIds.genericNetworkErrorTitle,
    bodyResId = StringIds.genericNetworkErrorBody
) {
    override fun toString(): String = "GenericNetworkError"
}

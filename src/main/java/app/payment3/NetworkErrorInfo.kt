/*
 * Shared instance pairing the network error title with its message.
 */
package app.payment3

import app.arch.rx.DefaultResourceError
import app.injection.providers.ErrorStrings

object NetworkErrorInfo : DefaultResourceError(ErrorStrings.network_error_title, ErrorStrings.network_error_message)

/*
 * Single shared instance carrying the generic error strings.
 */
package app.payment3

import app.arch.rx.DefaultResourceError
import app.injection.providers.ErrorStrings

object GenericErrorInfo : DefaultResourceError(ErrorStrings.generic_error_title, ErrorStrings.generic_error_message)

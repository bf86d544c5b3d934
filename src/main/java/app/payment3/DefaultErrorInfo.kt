/*
 * Generic error title and message; each construction makes a new instance.
 */
package app.payment3

import app.arch.rx.DefaultResourceError
import app.injection.providers.ErrorStrings

class DefaultErrorInfo : DefaultResourceError(ErrorStrings.generic_error_title, ErrorStrings.generic_error_message)

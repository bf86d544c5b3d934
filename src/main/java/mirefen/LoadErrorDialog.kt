/*
 * Error that the chain screen hands to the dialog manager when loading chains fails, carrying the
 * load-error title and message.
 */
package mirefen

import app.arch.rx.DefaultResourceError
import injection.storefinder.WeldeTorMessages

class LoadErrorDialog : DefaultResourceError(WeldeTorMessages.chainsLoadErrorTitle, WeldeTorMessages.chainsLoadErrorMessage)

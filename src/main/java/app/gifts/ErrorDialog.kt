/*
 * Shows error dialogs through a DialogManager and suspends on the acknowledgement call. The dialog
 * is either a generic one with fixed texts or one chosen from the thrown exception.
 */
package app.gifts

import app.di2.DialogManager
import app.di2.errorDialog
import app.di2.errorDialogBuilderFor
import app.errorhandling.showError
import app.ui.text.TextResource
import com.ixtafen.vouchers.domain.VoucherException

suspend fun DialogManager.showError() {
    showAcknowledgement(
        errorDialog {
            primary = TextResource.string(StringIds.errorTitle)
            secondary = TextResource.string(StringIds.errorMessage)
        }
    )
}

suspend fun DialogManager.showErrorFor(t: Throwable) {
    showAcknowledgement(buildErrorDialog(t))
}

/**
 * Voucher failures get their own title and message, and any other throwable is handed to the
 * shared showError builder.
 */
private fun buildErrorDialog(throwable: Throwable) =
    errorDialogBuilderFor(throwable) { t ->
        when (t) {
            is VoucherException -> {
                primary = TextResource.string(StringIds.voucherErrorTitle)
                secondary = TextResource.string(StringIds.voucherErrorMessage)
            }
            else -> showError(t)
        }
    }

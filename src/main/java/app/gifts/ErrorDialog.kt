package app.gifts

import app.di2.DialogManager
import app.di2.errorDialog
import app.di2.errorDialogBuilderFor
import app.errors.applyDefaultError
import app.ui.text.TextResource
import com.ixtafen.vouchers.domain.VoucherException

/**
 * Generic error with fixed texts, used where no throwable is available to pick a message from.
 */
suspend fun DialogManager.showError() {
    showAcknowledgement(
        errorDialog {
            setPrimary(TextResource.fromRes(StringIds.errorTitle))
            setSecondary(TextResource.fromRes(StringIds.errorMessage))
        }
    )
}

suspend fun DialogManager.showErrorFor(t: Throwable) {
    showAcknowledgement(buildErrorDialog(t))
}

/**
 * Only VoucherException gets the voucher-specific text; every other throwable falls through to the
 * shared default error content.
 */
private fun buildErrorDialog(throwable: Throwable) =
    errorDialogBuilderFor(throwable) { t ->
        when (t) {
            is VoucherException -> {
                setPrimary(TextResource.fromRes(StringIds.voucherErrorTitle))
                setSecondary(TextResource.fromRes(StringIds.voucherErrorMessage))
            }
            else -> applyDefaultError(this, t)
        }
    }

/*
 * Extension functions pair a writer and a reader for each payment settings result key, so a screen
 * posts its outcome for the previous destination and that destination later reads it back as a
 * Bundle.
 */
package factories.presenters

import android.os.Bundle
import androidx.core.os.bundleOf
import app.arch.rx.DisplayableError
import app.navigation3.BackStackResultHost
import com.ixtafen.core.arch.createErrorResult

fun BackStackResultHost.getChangePinCodeResult(): Bundle? {
    return getPreviousResult("PaymentSettings.KEY_CHANGE_PIN_CODE_RESULT")
}

fun PaymentSettingsRouter.setCreditCardResult(resultCode: Int, displayableError: DisplayableError? = null) {
    setResultForKey("PaymentSettings.KEY_CREDIT_CARD_RESULT", resultCode, displayableError)
}

fun BackStackResultHost.getCreditCardResult(): Bundle? {
    return getPreviousResult("PaymentSettings.KEY_CREDIT_CARD_RESULT")
}

/**
 * The credit card writer here and the router's PIN writer both go through this; for example, code
 * 0 with an error stores only the code and drops the error.
 */
internal fun PaymentSettingsRouter.setResultForKey(
    resultKey: String,
    resultCode: Int,
    displayableError: DisplayableError?
) {
    // Result code 1 with an error delivers the error itself instead of the plain result code
    val result: Bundle = if (resultCode == 1 && displayableError != null) {
        createErrorResult(displayableError)
    } else {
        bundleOf("key_args_result_code" to resultCode)
    }
    setResultForPreviousDestination(resultKey, result)
}

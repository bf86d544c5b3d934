package providers

import androidx.core.os.bundleOf
import com.ixtafen.core.arch.createErrorResult
import app.arch.rx.DisplayableError

fun ReceiptViewModel.setResultForKey(
    key: String,
    resultCode: Int,
    error: DisplayableError?,
) {
    // Result code 1 with an error sends the error; anything else only sends the code.
    setResultForPreviousDestination(
        key = key,
        result = if (resultCode == 1 && error != null) {
            // A null error with code 1 falls through to the plain result-code bundle.
            createErrorResult(error)
        } else {
            bundleOf("key_args_result_code" to resultCode)
        }
    )
}

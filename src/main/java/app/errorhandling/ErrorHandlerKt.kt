package app.errorhandling

import app.di2.StateSetTriple
import app.ui.text.TextResource
import com.ixtafen.core.arch.ErrorTexts
import com.ixtafen.core.error.exception.ApiException
import com.ixtafen.core.exception.NetworkException

/**
 * Sets the primary and secondary texts by error type. Any throwable that is neither
 * NetworkException nor ApiException gets the generic texts.
 */
fun StateSetTriple.showError(t: Throwable) {
    when (t) {
        is NetworkException -> {
            setPrimary(TextResource.from(ErrorTexts.networkErrorPrimary))
            setSecondary(TextResource.from(ErrorTexts.networkErrorSecondary))
        }
        is ApiException -> {
            setPrimary(TextResource.from(ErrorTexts.apiErrorPrimary))
            setSecondary(TextResource.from(ErrorTexts.apiErrorSecondary))
        }
        else -> {
            setPrimary(TextResource.from(ErrorTexts.genericErrorPrimary))
            setSecondary(TextResource.from(ErrorTexts.genericErrorSecondary))
        }
    }
}

/*
 * Defines a single error whose title and body string resources fulfil ErrorPresentation.
 */
package dk.meldenia.coopplus.devicebinding.domain

import androidx.annotation.Keep
import devicebindingres.SignatureErrorRes
import errors.ErrorPresentation

@Keep
enum class SignatureError(override val titleResId: Int, override val bodyResId: Int) :
    ErrorPresentation {
    SIGNATURE_ERROR(SignatureErrorRes.signatureErrorTitle, SignatureErrorRes.signatureErrorBody)
}

/*
 * The single signature error, which gives biometric string resource ids for its title and body
 * through ResourceError. @Keep protects it from being stripped or renamed.
 */
package com.ixtafen.devicebinding.domain

import app.arch.rx.ResourceError
import app.biometric.BiometricResources
import androidx.annotation.Keep

@Keep
enum class SignatureError(
    override val titleResId: Int,
    override val bodyResId: Int,
) : ResourceError {
    SIGNATURE_ERROR(
        titleResId = BiometricResources.signatureErrorTitle,
        bodyResId = BiometricResources.signatureErrorBody,
    ),
}

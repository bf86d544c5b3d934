package app.biometric

import ro.quarevio.store.R

/**
 * String resources of the device-binding and biometric screens.
 */
object BiometricResources {
    val signatureErrorTitle: Int = R.string.device_binding_signature_error_title
    val signatureErrorBody: Int = R.string.device_binding_signature_error_body
}

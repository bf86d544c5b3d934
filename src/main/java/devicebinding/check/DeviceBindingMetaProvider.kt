/*
 * Builds the binding metadata by reading the user id and creation time stored under the handler's
 * key alias, plus whether a key pair exists.
 */
package devicebinding.check

import app.biometric.BindingCallbacks
import app.biometric.KeyPairStore
import app.biometric.UserDeviceBindingMeta
import org.threeten.bp.Instant

/**
 *  Provides the device binding information. Checks the preferences and keystore
 */
class DeviceBindingMetaProvider(
    private val cryptographyHandler: BindingCallbacks,
    private val preferences: KeyPairStore
) {
    fun getBindingMeta(): UserDeviceBindingMeta = UserDeviceBindingMeta(
        userId = preferences.getString(cryptographyHandler.getKeyAlias()),
        createdAt = preferences.getNumber(cryptographyHandler.getKeyAlias())?.toLong()?.let {
            // The stored number is taken as epoch milliseconds; with none stored, createdAt is
            // null.
            Instant.ofEpochMilli(it)
        },
        hasKeyPair = cryptographyHandler.hasKeyPair()
    )
}

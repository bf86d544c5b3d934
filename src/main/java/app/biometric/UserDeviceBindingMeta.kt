package app.biometric

import org.threeten.bp.Instant

/**
 * Metadata of the key bound to this device.
 */
data class UserDeviceBindingMeta(

    internal val userId: String?,

    internal val createdAt: Instant?,

    internal val hasKeyPair: Boolean
)

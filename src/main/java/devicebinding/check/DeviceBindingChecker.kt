package devicebinding.check

/**
 *  Checks if user-device binding has been previously done or not
 */
class DeviceBindingChecker(
    private val getUserDeviceBindingMeta: DeviceBindingMetaProvider
) {
    /**
     * Bound only when the key pair exists and a non-empty user id is stored; either alone counts
     * as unbound.
     */
    fun isDeviceBound(): Boolean {
        val deviceBindingMeta = getUserDeviceBindingMeta.getBindingMeta()

        return deviceBindingMeta.hasKeyPair &&
                !deviceBindingMeta.userId.isNullOrEmpty()
    }
}

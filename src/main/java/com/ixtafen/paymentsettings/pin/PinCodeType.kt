package com.ixtafen.paymentsettings.pin

/**
 * Which PIN flow the change-PIN screen runs: creating the first PIN, or changing an existing one.
 * An enum, so navigation arguments carry it as a Serializable.
 */
enum class PinCodeType {
    CREATE,
    CHANGE
}

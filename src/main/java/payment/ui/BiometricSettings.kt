/*
 * Exposes a fixed availability flag and stores the biometric on/off choice as the expanded state
 * of an Expandable.
 */
package payment.ui

import settings.Expandable

class BiometricSettings(
    private val isAvailable: Boolean,
    private val biometricPreferences: Expandable
) {
    fun isAvailable() = isAvailable

    fun isBiometricEnabled(): Boolean {
        return biometricPreferences.isExpanded()
    }

    fun setBiometricEnabled(value: Boolean) {
        biometricPreferences.setExpanded(value)
    }
}

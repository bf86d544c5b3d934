/*
 * Combines four checks into one answer on whether the biometric PIN path may be offered.
 */
package biometric

import javax.inject.Inject
import com.ixtafen.biometric.domain.BiometricPinFeature
import feature.access.FeatureAccess
import settings.Expandable
import settings.Selectable
import settings.Toggleable

class BiometricPinGate @Inject constructor(
    private val featureManager: FeatureAccess,
    private val biometricConfig: Selectable,
    private val biometricPreferences: Expandable,
    private val cryptographyManager: Toggleable,
) {
    /**
     * Short-circuits left to right, so each later check runs only when all earlier ones returned
     * true, and any false makes the result false.
     */
    fun isAvailable(): Boolean =
        featureManager.isAvailable(BiometricPinFeature) &&
            biometricConfig.isSelectable() &&
            biometricPreferences.isExpanded() &&
            cryptographyManager.isToggled()
}

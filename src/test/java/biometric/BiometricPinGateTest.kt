package biometric

import app.flags.FlagFactory
import com.ixtafen.core.features.Feature
import feature.access.FeatureAccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * Biometrics: whether the PIN may be given by fingerprint/face, with the biometric config, the
 * user's preference and the key store state this build provides (app.flags, through its
 * FirstConfigProvider/SecondConfigProvider/ThirdConfigProvider).
 */
class BiometricPinGateTest {

    private val allFeaturesOn = object : FeatureAccess {
        override fun getStatus(feature: Feature) = Feature.Status.AVAILABLE
        override fun isReady(): Flow<Boolean> = flowOf(true)
    }

    @Test
    fun thisBuildNeverOffersTheBiometricPinEvenWhenTheFeatureIsOnAndTheUserTurnsItOn() {
        val flags = FlagFactory()
        val preference = flags.createMutableFlag()
        val gate = PresenterFactory.newInstance(allFeaturesOn, flags.createReadOnlyFlag(), preference, flags.createToggleFlag())
        preference.setExpanded(true)
        assertFalse(gate.isAvailable())
    }
}

package feature.access

import com.ixtafen.core.features.Feature
import kotlinx.coroutines.flow.Flow

/**
 * Provides the status of features.
 */
interface FeatureAccess {
    /**
     * Returns the status of provided feature.
     */
    fun getStatus(feature: Feature): Feature.Status

    /**
     * Returns `true` if the status of this feature is [Feature.Status.AVAILABLE]
     */
    fun isAvailable(feature: Feature): Boolean =
        getStatus(feature) == Feature.Status.AVAILABLE

    /**
     * Emits whether feature statuses can be read yet; calls to getStatus before it emits true may
     * not reflect the final state.
     */
    fun isReady(): Flow<Boolean>
}

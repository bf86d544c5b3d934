/*
 * A source of feature status, config and readiness, where null means this store has no answer.
 */
package features

import com.ixtafen.core.features.Feature
import kotlinx.coroutines.flow.Flow

interface FeatureStore {
    fun getStatus(feature: Feature): Feature.Status?
    fun getConfig(feature: Feature): Map<String, Any>?

    fun isReady(): Flow<Boolean>
}

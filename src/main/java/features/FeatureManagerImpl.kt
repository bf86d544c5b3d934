/*
 * Decides each feature's status by asking every FeatureStore in set order and taking the first
 * non-null answer; a MockFeatureManager override replaces that answer when one exists. At
 * construction, a collector is launched on GlobalScope over the combined readiness flow. On each
 * emission, whether true or false, it rebuilds the mock manager's overrides with every known
 * feature's current real status and config. A feature that no store answers for throws, except in
 * staging non-debuggable builds, where it is logged and treated as DISABLED.
 */
package features

import javax.inject.Inject
import app.core2.AppInfo
import app.dispatch.DispatcherProvider
import logging.AppLogger
import com.ixtafen.core.features.Feature
import com.ixtafen.core.flagging.FeatureFlagNotHandled
import feature.access.FeatureAccess
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FeatureManagerImpl @Inject constructor(
    appDispatchers: DispatcherProvider,
    private val allFeatures: Set<@JvmSuppressWildcards Feature>,
    private val featureProviders: Set<@JvmSuppressWildcards FeatureStore>,
    private val mockFeatureProvider: MockFeatureManager,
) : FeatureAccess {

    private fun configFor(feature: Feature): Map<String, Any>? {
        // The first store in set iteration order that returns a non-null config wins, and later
        // stores are not queried.
        return featureProviders.asSequence().mapNotNull { it.getConfig(feature) }.firstOrNull()
    }

    private fun statusFor(feature: Feature): Feature.Status? {
        return featureProviders.asSequence().mapNotNull { it.getStatus(feature) }.firstOrNull()
    }

    private fun syncDortaRa() {
        mockFeatureProvider.setOverrides(allFeatures.map { feature ->
            MockFeature(
                feature,
                realStatus = statusFor(feature),
                realConfig = configFor(feature)
            )
        })
    }

    init {
        // This runs on every emission, so the overrides are rebuilt even while some stores still
        // report false.
        this.isReady().flowOn(appDispatchers.defaultDispatcher()).onEach { syncDortaRa() }
            .launchIn(GlobalScope)
    }

    override fun getStatus(feature: Feature): Feature.Status {
        fun err(): Feature.Status {
            val ex = FeatureFlagNotHandled(feature)
            // The exception is thrown unless the build is both staging and non-debuggable.
            if (AppInfo.instance.isNotStaging || AppInfo.instance.isDebuggable) {
                throw ex
            } else {
                AppLogger.instance.log(ex)

                return Feature.Status.DISABLED
            }
        }

        // A mock status is consulted only when some store has a real status. A feature unknown to
        // all stores reaches err() even if a mock exists for it.
        return statusFor(feature)?.let { realStatus ->
            mockFeatureProvider.getStatus(feature) ?: realStatus
        } ?: err()
    }

    // Ready once every provider reports ready.
    override fun isReady(): Flow<Boolean> {
        return combine(featureProviders.map { it.isReady() }) { values -> values.all { it } }
    }
}

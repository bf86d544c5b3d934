/*
 * Tracks mock feature overrides in two places: a declared list held in memory, and entries
 * persisted through FeaturePreferences that carry a chosen status or config. Set and reset calls
 * find the persisted entry, falling back to the declared one, and store a copy with the new value.
 * getStatus and getConfig read only persisted entries, so a declared override changes nothing
 * until a value is set for it.
 */
package features

import javax.inject.Inject
import app.di.AppScope
import com.ixtafen.core.features.Feature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@AppScope
class MockFeatureManager @Inject constructor(private val mockFeaturePreferences: FeaturePreferences) : FeatureStore {
    private var overrides: List<MockFeature> = emptyList()

    override fun isReady(): Flow<Boolean> = flowOf(true)

    // Overrides with the status and config currently stored for each feature
    fun snapshot(): List<MockFeature> = overrides.map { override ->
        val storedWrapper = findEntry(storedFeatures, override.feature)

        override.copy(
            mockStatus = storedWrapper?.mockStatus,
            mockConfig = storedWrapper?.mockConfig
        )
    }

    fun setOverrides(overrides: List<MockFeature>) {
        this.overrides = overrides
    }

    fun setStatus(feature: Feature, newStatus: Feature.Status) {
        // Features with neither a stored entry nor a declared override are ignored.
        val entry = findFeature(feature) ?: return

        // Removing then appending keeps one stored entry per feature; an entry found only in the
        // declared overrides is absent from the stored list, so it is simply appended.
        storedFeatures = storedFeatures - entry + entry.copy(mockStatus = newStatus)
    }

    fun resetStatus(feature: Feature) {
        val entry = findFeature(feature) ?: return

        storedFeatures = storedFeatures - entry + entry.copy(mockStatus = null)
    }

    fun setConfig(feature: Feature, newConfig: Map<String, Any?>) {
        val entry = findFeature(feature) ?: return

        storedFeatures = storedFeatures - entry + @Suppress("UNCHECKED_CAST") entry.copy(mockConfig = newConfig as Map<String, Any>)
    }

    fun resetConfig(feature: Feature) {
        val entry = findFeature(feature) ?: return

        storedFeatures = storedFeatures - entry + entry.copy(mockConfig = null)
    }

    // Stored entries take precedence over the overrides
    private fun findFeature(feature: Feature) = findEntry(storedFeatures, feature) ?: findEntry(overrides, feature)

    /**
     * Every access goes to preferences, and each update rewrites the whole list.
     */
    private var storedFeatures: List<MockFeature>
        get() = mockFeaturePreferences.getDortaRa()
        set(value) = mockFeaturePreferences.setDortaRa(value)

    override fun getStatus(feature: Feature) = findEntry(storedFeatures, feature)?.mockStatus
    override fun getConfig(feature: Feature) = findEntry(storedFeatures, feature)?.mockConfig


    /**
     * Clears only stored entries; declared overrides remain, so snapshot shows them with null
     * status and config.
     */
    fun reset() {
        storedFeatures = emptyList()
    }

    private fun findEntry(list: List<MockFeature>, feature: Feature) = list.firstOrNull { it.feature == feature }
}

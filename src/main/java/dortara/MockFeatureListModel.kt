/*
 * Keeps the sorted list of mock-feature rows in step with MockFeatureManager. Each row callback
 * writes one change to the manager, and then rebuildItems replaces every item from a fresh
 * snapshot, since items cache their status when they are built.
 */
package dortara

import app.databinding.BR
import com.ixtafen.core.features.Feature
import core.mvvm.BaseViewModel
import core.mvvm.bindFields
import features.MockFeature
import features.MockFeatureManager
import features.featureName
import kotlinx.serialization.json.Json
import javax.inject.Inject

class MockFeatureListModel @Inject constructor(
    private val json: Json,
    private val mockFeatureProvider: MockFeatureManager
) : BaseViewModel<Any>() {

    /**
     * hasOverrides derives from this list, so its id is bound along with it.
     */
    var features: List<MockFeatureItem> by bindFields(emptyList<MockFeatureItem>(), BR.features, BR.hasOverrides)

    private fun onFeatureStatusCleared(feature: Feature) {
        mockFeatureProvider.resetStatus(feature)
        rebuildItems()
    }

    private fun rebuildItems() {
        // Sorting ignores case, so "beta" follows "Alpha", and names that are equal apart from
        // case keep their snapshot order because sortedWith is stable.
        val items = mockFeatureProvider.snapshot().sortedWith(FeatureNameComparator()).map {
            MockFeatureItem(
                json,
                mockFeature = it,
                onStatusChanged = ::onFeatureStatusChanged,
                onStatusCleared = ::onFeatureStatusCleared,
                onConfigChanged = ::onFeatureConfigChanged,
                onConfigCleared = ::onFeatureConfigCleared,
            )
        }
        features = items
    }

    private fun onFeatureConfigChanged(feature: Feature, config: Map<String, Any>) {
        mockFeatureProvider.setConfig(feature, config)
        rebuildItems()
    }

    private fun onFeatureConfigCleared(feature: Feature) {
        mockFeatureProvider.resetConfig(feature)
        rebuildItems()
    }

    private fun onFeatureStatusChanged(feature: Feature, status: Feature.Status) {
        mockFeatureProvider.setStatus(feature, status)
        rebuildItems()
    }

    fun resetAll() {
        // Lets the manager reset its state, then rebuilds the rows from it.
        mockFeatureProvider.reset()
        rebuildItems()
    }

    override fun activate() {
        super.activate()
        // Rebuilding on activate refreshes the list with the manager's current state.
        rebuildItems()
    }

    /**
     * Since an item's config text falls back to the real config, a feature with only a real config
     * also counts here.
     */
    fun hasOverrides(): Boolean = features.any { it.hasOverride() || it.hasMockConfig() }

    class FeatureNameComparator : Comparator<MockFeature> {

        override fun compare(o1: MockFeature, o2: MockFeature): Int {
            val v1 = o1.feature.featureName.lowercase()
            val v2 = o2.feature.featureName.lowercase()
            return v1.compareTo(v2)
        }

    }

}

/*
 * Persists mock feature overrides as one JSON list under the "features" key of a dedicated shared
 * preferences file. getDortaRa decodes that list into MockFeature objects and setDortaRa encodes
 * it back. Only the feature name, the mock status as a nullable boolean and the mock config are
 * stored, so realStatus and realConfig come back null after a round trip.
 */
package features

import javax.inject.Inject
import android.content.Context
import app.extensions.getSharedPrefs
import app.prefs.PreferenceStore
import com.ixtafen.core.features.Feature
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
private data class MockFeatureModel(
    val featureName: String,
    val isFeatureAvailable: Boolean?,
    val config: Map<String, @Contextual Any>?
)

class FeaturePreferences @Inject constructor(
    private val allFeatures: Set<@JvmSuppressWildcards Feature>,
    context: Context,
    private val json: Json
) : PreferenceStore(context.getSharedPrefs("preferences.flagging")) {
    private var featuresPrefs by stringPreference("features")

    /**
     * first throws NoSuchElementException if a stored name matches no feature in allFeatures.
     */
    private fun toMockFeature(value: MockFeatureModel) =
        MockFeature(
            feature = allFeatures.first { it.featureName == value.featureName },
            mockStatus = value.isFeatureAvailable?.let { isFeatureAvailable ->
                if (isFeatureAvailable) Feature.Status.AVAILABLE else Feature.Status.DISABLED
            },
            mockConfig = value.config
        )

    private fun toModel(value: MockFeature) =
        MockFeatureModel(
            featureName = value.feature.featureName,
            isFeatureAvailable = value.mockStatus?.let { it == Feature.Status.AVAILABLE },
            config = value.mockConfig
        )

    fun getDortaRa(): List<MockFeature> {
        // An unset preference yields an empty list rather than a decode attempt.
        return featuresPrefs?.let {
            json.decodeFromString<List<MockFeatureModel>>(it).map {
                toMockFeature(it)
            }
        } ?: emptyList()
    }

    fun setDortaRa(value: List<MockFeature>) {
        featuresPrefs =
            json.encodeToString<List<MockFeatureModel>>(value.map { toModel(it) })
    }

    companion object
}

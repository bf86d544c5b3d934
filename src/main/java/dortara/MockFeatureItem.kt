/*
 * Backs one row of the mock-feature list by deriving its display values from a MockFeature
 * snapshot once, at construction, and keeping only the config text editable. User actions do not
 * change the item's own status. They go out through the four callbacks, which the list model
 * answers by rebuilding every item from fresh state.
 */
package dortara

import androidx.databinding.BaseObservable
import app.menu2.DiffItem
import app.databinding.BR
import com.ixtafen.core.features.Feature
import com.ixtafen.core.features.KeyFeature
import core.mvvm.bindFields
import features.MockFeature
import features.featureName
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class MockFeatureItem(
    private val json: Json,
    private val mockFeature: MockFeature,
    private val onStatusChanged: (feature: Feature, status: Feature.Status) -> Unit,
    private val onStatusCleared: (feature: Feature) -> Unit,
    private val onConfigChanged: (feature: Feature, config: Map<String, Any>) -> Unit,
    private val onConfigCleared: (feature: Feature) -> Unit,
) : BaseObservable(), DiffItem {

    private val featureKey: String = mockFeature.feature.featureName

    private val keyFeature: Boolean = mockFeature.feature is KeyFeature

    /**
     * Starts as the mock config, else the real config, else an empty string; hasMockConfig reads
     * this text, so its id is passed to bindFields as well.
     */
    var mockConfig by bindFields(initialMockConfig(), BR.mockConfig, BR.hasMockConfig)

    private val hasOverride = mockFeature.mockStatus != null

    /**
     * A mock status wins over the real one, so mock DISABLED with real AVAILABLE gives false.
     */
    private val available = mockFeature.mockStatus?.let { it == Feature.Status.AVAILABLE } ?: (mockFeature.realStatus == Feature.Status.AVAILABLE)

    private fun initialMockConfig(): String =
        mockFeature.mockConfig?.let { encodeConfig(it) } ?: mockFeature.realConfig?.let { encodeConfig(it) } ?: ""

    override fun hasSameContentAs(other: DiffItem): Boolean = other is MockFeatureItem && mockFeature.feature == other.mockFeature.feature

    override fun isSameItemAs(other: DiffItem): Boolean = other is MockFeatureItem && mockFeature == other.mockFeature

    fun getFeatureKey(): String = featureKey

    fun isKeyFeature(): Boolean = keyFeature

    fun hasMockConfig(): Boolean = mockConfig.isNotEmpty()

    fun isAvailable(): Boolean = available

    fun hasOverride(): Boolean = hasOverride

    fun resetConfig() {
        // The text shows the real config at once, before the callback clears the mock one.
        mockConfig = mockFeature.realConfig?.let { encodeConfig(it) } ?: ""
        onConfigCleared.invoke(mockFeature.feature)
    }

    fun notifyStatusCleared() {
        onStatusCleared.invoke(mockFeature.feature)
    }

    fun notifyConfigChanged() {
        onConfigChanged.invoke(mockFeature.feature, decodeConfig(mockConfig))
    }

    fun setAvailable(value: Boolean) {
        // Only a real change reaches the callback, and the cached available value stays as it is
        // until the items are rebuilt.
        if (value == available) return
        val targetStatus = if (value) Feature.Status.AVAILABLE else Feature.Status.DISABLED
        onStatusChanged.invoke(mockFeature.feature, targetStatus)
    }

    // A config holding only a "config" entry is shown as its plain value.
    private fun encodeConfig(config: Map<String, Any>): String {
        // For example {config=5} shows as 5, while {a=1, b=2} becomes a JSON object.
        if (config.size == 1 && config.containsKey("config")) {
            return config["config"].toString()
        }
        return json.encodeToString(config)
    }

    // Edited text is read as a boolean, a number or a JSON object; anything else is kept as a plain string.
    private fun decodeConfig(s: String): Map<String, Any> {
        return when {
            // Order matters: "42" stops at Long before Double, while "4.5" and "1e3" reach Double.
            // Text such as "hello", or an empty string, fails JSON parsing and becomes
            // {config=...} holding the text itself.
            s.toBooleanStrictOrNull() != null -> mapOf("config" to s.toBooleanStrict())
            s.toLongOrNull() != null -> mapOf("config" to s.toLong())
            s.toDoubleOrNull() != null -> mapOf("config" to s.toDouble())
            else -> {
                runCatching {
                    json.decodeFromString<Map<String, Any>>(s)
                }.getOrDefault(mapOf("config" to s))
            }
        }
    }

}

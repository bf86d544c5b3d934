/*
 * Pairs a feature with its real values and optional mock overrides, where null means unset.
 */
package features

import com.ixtafen.core.features.Feature

data class MockFeature(
    val feature: Feature,
    val realStatus: Feature.Status? = null,
    val mockStatus: Feature.Status? = null,
    val realConfig: Map<String, Any>? = null,
    val mockConfig: Map<String, Any>? = null
)

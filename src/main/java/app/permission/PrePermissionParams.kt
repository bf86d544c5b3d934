/*
 * Holds the resource ids for a pre-permission screen's image and texts, plus an optional tracking
 * page and parameters.
 */
package app.permission

import app.menu.model.TrackingPage

data class PrePermissionParams(
    val imageResId: Int,
    val titleResId: Int,
    val bodyResId: Int,
    val confirmTextResId: Int,
    val cancelTextResId: Int,
    val trackingPage: TrackingPage? = null,
    val trackingParams: Map<String, String> = emptyMap()
)
